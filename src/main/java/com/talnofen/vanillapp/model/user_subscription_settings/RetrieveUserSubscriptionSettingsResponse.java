package com.talnofen.vanillapp.model.user_subscription_settings;

import td.b_2;

/**
 * Unlike the other responses here, this class does not extend BaseResponse. Its settings read null
 * until set.
 */
public final class RetrieveUserSubscriptionSettingsResponse {

    @b_2("user_subscription_settings")
    private UserSubscriptionSettings userSubscriptionSettings;

    public final UserSubscriptionSettings getUserSubscriptionSettings() {
        return userSubscriptionSettings;
    }

    public final void setUserSubscriptionSettings(UserSubscriptionSettings userSubscriptionSettings) {
        this.userSubscriptionSettings = userSubscriptionSettings;
    }
}
