/*
 * Response body that reports a subscription status as a bare int from user_subscription_status.
 * The meaning of each value is not defined here, and an absent key reads as 0.
 */
package com.talnofen.vanillapp.model.user.subscription;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class StatusUserSubscriptionResponse extends BaseResponse {

    @SerializedName("user_subscription_status")
    private int userSubscriptionStatus;

    public final int getUserSubscriptionStatus() {
        return userSubscriptionStatus;
    }

    public final void setUserSubscriptionStatus(int userSubscriptionStatus) {
        this.userSubscriptionStatus = userSubscriptionStatus;
    }
}
