package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnofen.vanillapp.util.AppPreferences;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * Google Mobile Ads for the app's screens. Ads are shown only to users without a premium
 * subscription ("no ads" perk).
 */
public final class AdHelper {
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private AdHelper() {
    }

    public static boolean isAdsEnabled(Context context) {
        return AppPreferences.getPremiumSubscriptionType(context) == null;
    }

    /**
     * Loads a banner into container. A banner that fails to load is removed again.
     */
    public static void loadBannerAd(Context context, String adUnitId, final ViewGroup container) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AdHelper", "Banner not loaded: " + loadAdError.getMessage());
                container.removeView(adView);
                adView.destroy();
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial ad and shows it once loaded, when ads are enabled. The time it is shown
     * is kept under lastSeenAdsDate.
     */
    public static void showInterstitialAd(final Activity activity) {
        if (!isAdsEnabled(activity)) {
            return;
        }
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (activity.isDestroyed()) {
                    return;
                }
                String date = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(new DateTime().withZone(DateTimeZone.UTC).toLocalDateTime());
                AppPreferences.putString2(activity, "lastSeenAdsDate", date);
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AdHelper", "Interstitial not loaded: " + loadAdError.getMessage());
            }
        });
    }
}
