package com.talnofen.vanillapp.view.activity;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnofen.vanillapp.util.AppPreferences;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * Handles the result of loading an interstitial ad for a UserProfileActivity by writing the loaded
 * ad, or null on failure, into the activity's interstitialAd field. On success, and only while the
 * activity is not destroyed, it stores the current UTC time under the "lastSeenAdsDate" preference
 * key and then shows the ad. If the activity is already destroyed, the ad stays in the field but
 * is neither shown nor recorded.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final UserProfileActivity activity;

    public AdLoadCallback(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("UserProfileActivity", loadAdError.getMessage());
        // Clearing the field means a later read of interstitialAd finds no ad rather than an older
        // one.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd ad2 = ad;
        Log.d("UserProfileActivity", "Ad was loaded.");
        this.activity.interstitialAd = ad2;
        // A destroyed activity cannot host the ad, so both the timestamp write and show are
        // skipped.
        if (!this.activity.isDestroyed()) {
            String str = null;
            try {
                // Formats as year-month-day hours:minutes:seconds in UTC; if this throws, str
                // stays null and null is what gets stored.
                str = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(new DateTime().withZone(DateTimeZone.UTC).toLocalDateTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppPreferences.putString2(this.activity, "lastSeenAdsDate", str);
            // The ad is read back from the activity field, so show uses whatever that field holds
            // at this point.
            InterstitialAd loadedAd = this.activity.interstitialAd;
            if (loadedAd != null) {
                loadedAd.show(this.activity);
            }
        }
    }
}
