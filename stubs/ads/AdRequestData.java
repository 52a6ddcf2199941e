// Stand-in for Google Mobile Ads SDK internals (ad request building): not served, so the app's code runs against this plain replacement.
package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What an ad request carries before it is turned into a parcel. */
public final class AdRequestData {
    public Date birthday;
    public int gender = -1;
    public final Set<String> keywords = new HashSet<>();
    public final Set<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
    public boolean isDesignedForFamilies;
    public int childDirectedTag = -1;
    public String contentUrl;
    public final Set<String> categoryExclusions = new HashSet<>();
    public final List<String> neighboringUrls = new ArrayList<>();
    public String requestAgent;
}
