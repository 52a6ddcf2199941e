/*
 * Response body for a subscription claim. It holds the UserSubscription under user_subscription
 * next to the BaseResponse fields, and that field is null when the JSON omits the key.
 */
package com.talnofen.vanillapp.model.user.subscription;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ClaimUserSubscriptionResponse extends BaseResponse {

    @SerializedName("user_subscription")
    private UserSubscription userSubscription;

    public final UserSubscription getUserSubscription() {
        return userSubscription;
    }

    public final void setUserSubscription(UserSubscription userSubscription) {
        this.userSubscription = userSubscription;
    }
}
