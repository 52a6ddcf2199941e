// Stand-in for Google Mobile Ads SDK internals (ad request building): not served, so the app's code runs against this plain replacement.
package ads;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Orders content ratings from least to most restrictive; unknown or empty ratings come first. */
public final class RatingComparator implements Comparator<String> {
    public static final RatingComparator INSTANCE = new RatingComparator();

    private static final List<String> ORDER = Arrays.asList("", "G", "PG", "T", "MA");

    @Override
    public int compare(String first, String second) {
        return Integer.compare(rank(first), rank(second));
    }

    private static int rank(String rating) {
        return rating == null ? -1 : ORDER.indexOf(rating);
    }
}
