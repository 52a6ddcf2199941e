/*
 * Handles the outcome of a rewarded ad load for UserConversationActivity. A failure clears the
 * activity's ad and reports it unavailable; a success stores the ad and shows it at once.
 */
package com.talnofen.vanillapp.view.activity;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.talnofen.vanillapp.util.CommonUtils;

public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final UserConversationActivity activity;

    public RewardedAdLoadCallback(UserConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("UserConversation", loadAdError.getMessage());
        // The field is cleared before onAdUnavailable runs, so that method finds no loaded ad on
        // the activity.
        this.activity.rewardedAd = null;
        this.activity.onAdUnavailable();
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        CommonUtils.checkParameterNotNull(rewardedAd, "rewardedAd");
        Log.d("UserConversation", "Ad was loaded");
        this.activity.rewardedAd = rewardedAd;
        AdEventCallback adEventCallback = new AdEventCallback(this.activity);
        // The event callback is attached before the ad is shown below.
        rewardedAd.setFullScreenContentCallback(adEventCallback);
        // Showing is skipped when the activity is already destroyed, which leaves the ad stored
        // but unshown; HostActivity is passed as the reward listener.
        if (!this.activity.isDestroyed()) {
            RewardedAd loadedAd = this.activity.rewardedAd;
            if (loadedAd != null) {
                loadedAd.show(this.activity, new HostActivity(this.activity));
            }
        }
    }
}
