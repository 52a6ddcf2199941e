// Stand-in for socialview (com.hendraanggrian, not served): a hashtag suggestion (its Hashtag class) under the name the code uses.
package hashtag;

public class HashtagItem {
    private final String id;

    public HashtagItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
