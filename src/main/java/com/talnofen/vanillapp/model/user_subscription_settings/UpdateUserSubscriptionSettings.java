package com.talnofen.vanillapp.model.user_subscription_settings;

import td.b_2;

/**
 * Same shape as RetrieveUserSubscriptionSettingsResponse, and also not a BaseResponse.
 */
public final class UpdateUserSubscriptionSettings {

    @b_2("user_subscription_settings")
    private UserSubscriptionSettings userSubscriptionSettings;

    public final UserSubscriptionSettings getUserSubscriptionSettings() {
        return userSubscriptionSettings;
    }

    public final void setUserSubscriptionSettings(UserSubscriptionSettings userSubscriptionSettings) {
        this.userSubscriptionSettings = userSubscriptionSettings;
    }
}
