// Stand-in for Google Mobile Ads' InterstitialAd (not served). There is no ad server, so load never
// yields an ad: it reports a failed load (no fill) to the callback on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config: Google Mobile Ads is not available.",
                        "com.google.android.gms.ads")));
    }

    public abstract void show(Activity activity);
}
