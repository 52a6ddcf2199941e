/*
 * Wraps the UserSubscriptionSettings found under the user_subscription_settings key. Unlike the
 * response classes that extend BaseResponse, it maps only this one key, and the field is null when
 * the key is absent.
 */
package com.talnofen.vanillapp.model.user_subscription_settings;

import com.google.gson.annotations.SerializedName;

public final class RetrieveUserSubscriptionSettingsResponse {

    @SerializedName("user_subscription_settings")
    private UserSubscriptionSettings userSubscriptionSettings;

    public final UserSubscriptionSettings getUserSubscriptionSettings() {
        return userSubscriptionSettings;
    }

    public final void setUserSubscriptionSettings(UserSubscriptionSettings userSubscriptionSettings) {
        this.userSubscriptionSettings = userSubscriptionSettings;
    }
}
