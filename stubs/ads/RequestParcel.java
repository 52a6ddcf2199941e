// Stand-in for Google Mobile Ads SDK internals (ad request building): not served, so the app's code runs against this plain replacement.
package ads;

import android.os.Bundle;

import java.util.List;

/** The ad request as it is handed to the ad service, field by field in constructor order. */
public final class RequestParcel {
    public final Object[] fields;
    public final int version;
    public final long birthday;
    public final Bundle extras;
    public final String caller;
    public final String maxContentRating;

    public RequestParcel(int version, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice,
                         int childDirectedTag, boolean manualImpressions, String publisherProvidedId, Object searchParams,
                         Object location, String contentUrl0, Bundle networkExtras, String contentUrl,
                         List<String> categoryExclusions, String requestPackage, String caller, boolean designedForFamilies,
                         Object adInfo, int underAgeTag, String maxContentRating, List<String> neighboringUrls,
                         String requestAgent, String adString) {
        this.version = version;
        this.birthday = birthday;
        this.extras = extras;
        this.caller = caller;
        this.maxContentRating = maxContentRating;
        this.fields = new Object[]{version, birthday, extras, gender, keywords, isTestDevice, childDirectedTag,
                manualImpressions, publisherProvidedId, searchParams, location, contentUrl0, networkExtras, contentUrl,
                categoryExclusions, requestPackage, caller, designedForFamilies, adInfo, underAgeTag, maxContentRating,
                neighboringUrls, requestAgent, adString};
    }
}
