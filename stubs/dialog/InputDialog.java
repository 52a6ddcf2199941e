// Stand-in for socialview (com.hendraanggrian, not served): the SocialView interface under the name the code uses.
package dialog;

/**
 * A text view that finds mentions, hashtags and hyperlinks in its text; clicked ones are passed to
 * a {@link TextInputListener}.
 */
public interface InputDialog {
    CharSequence getText();
}
