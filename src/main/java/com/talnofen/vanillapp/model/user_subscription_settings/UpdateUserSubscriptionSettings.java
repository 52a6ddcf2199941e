/*
 * Same shape as RetrieveUserSubscriptionSettingsResponse: a single UserSubscriptionSettings under
 * user_subscription_settings. When Gson serializes it, the settings are written nested under that
 * key.
 */
package com.talnofen.vanillapp.model.user_subscription_settings;

import com.google.gson.annotations.SerializedName;

public final class UpdateUserSubscriptionSettings {

    @SerializedName("user_subscription_settings")
    private UserSubscriptionSettings userSubscriptionSettings;

    public final UserSubscriptionSettings getUserSubscriptionSettings() {
        return userSubscriptionSettings;
    }

    public final void setUserSubscriptionSettings(UserSubscriptionSettings userSubscriptionSettings) {
        this.userSubscriptionSettings = userSubscriptionSettings;
    }
}
