// Stand-in for Google Mobile Ads SDK internals (ad request building): not served, so the app's code runs against this plain replacement.
package ads;

import java.util.ArrayList;
import java.util.List;

/** Process-wide state of the ads SDK: the request configuration set by the app. */
public final class MobileAdsState {
    private static final MobileAdsState INSTANCE = new MobileAdsState();

    public final Configuration configuration = new Configuration();

    public static MobileAdsState getInstance() {
        return INSTANCE;
    }

    public static final class Configuration {
        public final List<String> testDeviceIds = new ArrayList<>();
        public int childDirectedTag = -1;
        public int underAgeTag = -1;
        public String maxContentRating;
    }
}
