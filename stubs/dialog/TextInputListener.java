// Stand-in for socialview (com.hendraanggrian, not served): SocialView's click listener under the name the code uses.
package dialog;

/**
 * Receives a clicked mention, hashtag or hyperlink without its leading '@' or '#'.
 */
public interface TextInputListener {
    void onInput(InputDialog view, CharSequence text);
}
