package com.talnofen.vanillapp.view.activity;

import android.util.Log;

import com.talnofen.vanillapp.util.AppPreferences;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Receives interstitial ad load results for UserProfileActivity.
 */
public final class AdLoadCallback extends n9.b_2 {
    public final UserProfileActivity activity;

    public AdLoadCallback(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final void e(d9.i_2 loadAdError) {
        Log.d("UserProfileActivity", (String) loadAdError.X);
        // A failed load clears any previously stored ad.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void f(Object ad) {
        n9.a_2 ad2 = (n9.a_2) ad;
        Log.d("UserProfileActivity", "Ad was loaded.");
        this.activity.interstitialAd = ad2;
        // The ad is stored even when the activity is destroyed, but it is then neither recorded
        // nor shown.
        if (!this.activity.isDestroyed()) {
            String str = null;
            // If formatting throws, null is stored under lastSeenAdsDate.
            try {
                str = org.joda.time.format.a_2.a("yyyy-MM-dd HH:mm:ss").e(new DateTime().g(DateTimeZone.V).f());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppPreferences.putString2(this.activity, "lastSeenAdsDate", str);
            n9.a_2 loadedAd = this.activity.interstitialAd;
            if (loadedAd != null) {
                loadedAd.b(this.activity);
            }
        }
    }
}
