package com.talnofen.vanillapp.model.user.subscription;

import com.talnofen.vanillapp.model.BaseResponse;

import td.b_2;

/**
 * The status is a bare int. An unset value reads 0, the same as a status of 0.
 */
public final class StatusUserSubscriptionResponse extends BaseResponse {

    @b_2("user_subscription_status")
    private int userSubscriptionStatus;

    public final int getUserSubscriptionStatus() {
        return userSubscriptionStatus;
    }

    public final void setUserSubscriptionStatus(int userSubscriptionStatus) {
        this.userSubscriptionStatus = userSubscriptionStatus;
    }
}
