package com.talnofen.vanillapp.view.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Events of the rewarded ad shown before a video call: once it closes the call may start, and an
 * ad that cannot be shown does not hold the call back.
 */
public final class AdEventCallback extends FullScreenContentCallback {
    public final UserConversationActivity activity;

    public AdEventCallback(UserConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.rewardedAd = null;
        activity.onAdUnavailable();
    }
}
