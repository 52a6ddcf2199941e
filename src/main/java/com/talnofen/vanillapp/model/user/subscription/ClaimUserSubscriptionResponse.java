package com.talnofen.vanillapp.model.user.subscription;

import com.talnofen.vanillapp.model.BaseResponse;

import td.b_2;

/**
 * Adds only userSubscription to BaseResponse; it reads null until set.
 */
public final class ClaimUserSubscriptionResponse extends BaseResponse {

    @b_2("user_subscription")
    private UserSubscription userSubscription;

    public final UserSubscription getUserSubscription() {
        return userSubscription;
    }

    public final void setUserSubscription(UserSubscription userSubscription) {
        this.userSubscription = userSubscription;
    }
}
