// Stand-in for socialview (com.hendraanggrian, not served): a mention suggestion (its Mention class) under the name the code uses.
package se;

/**
 * A user offered after '@': the username to insert and an optional photo (a URL string or a
 * drawable resource). toString is the username, which the adapter filters on.
 */
public class MentionItem {
    private final String text;
    private final Object photoUrl;

    public MentionItem(String text, Object photoUrl) {
        this.text = text;
        this.photoUrl = photoUrl;
    }

    public String getText() {
        return text;
    }

    public Object getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String toString() {
        return text;
    }
}
