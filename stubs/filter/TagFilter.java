// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package filter;

/** Keeps only locations whose provider name holds the tag. */
public final class TagFilter {
    public final String tag;

    public TagFilter(String tag) {
        this.tag = tag;
    }

    public boolean accepts(String provider) {
        return tag.isEmpty() || (provider != null && provider.contains(tag));
    }
}
