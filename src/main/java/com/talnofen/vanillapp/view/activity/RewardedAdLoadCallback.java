package com.talnofen.vanillapp.view.activity;

import android.util.Log;

import com.google.android.gms.internal.ads.so;
import com.talnofen.vanillapp.util.CommonUtils;

public final class RewardedAdLoadCallback extends ads.AdLoadCallback {
    public final UserConversationActivity activity;

    public RewardedAdLoadCallback(UserConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(adcore.LoadError loadAdError) {
        // The ad reference is cleared before onAdUnavailable runs, so that callback sees no ad.
        Log.d("UserConversation", (String) loadAdError.message);
        this.activity.rewardedAd = null;
        this.activity.onAdUnavailable();
    }

    @Override
    public final void onAdLoaded(Object o) {
        so rewardedAd = (so) o;
        CommonUtils.checkParameterNotNull(rewardedAd, "rewardedAd");
        Log.d("UserConversation", "Ad was loaded");
        this.activity.rewardedAd = rewardedAd;
        AdEventCallback adEventCallback = new AdEventCallback(this.activity);
        // The event callback is attached before the ad is handed to b below.
        rewardedAd.c.V = adEventCallback;
        // A destroyed activity keeps the ad but never has it shown.
        if (!this.activity.isDestroyed()) {
            so loadedAd = this.activity.rewardedAd;
            if (loadedAd != null) {
                loadedAd.b(this.activity, new HostActivity(this.activity));
            }
        }
    }
}
