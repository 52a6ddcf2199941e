package com.talnofen.vanillapp.view.activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Hands the conversation screen to the location map (its send button sends through it) and
 * receives the reward of the rewarded ad shown before a video call.
 */
public final class HostActivity implements OnUserEarnedRewardListener {
    public final UserConversationActivity activity;

    public HostActivity(UserConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.rewardEarned = true;
    }
}
