package com.talnofen.vanillapp.model.user.subscription

import td.b_2

class UserSubscription {

    companion object {
        const val STATUS_INACTIVE = 0
        const val STATUS_ACTIVE = 1
        const val STATUS_CANCELLED = 2
    }

    @b_2("user_subscription_id")
    var userSubscriptionId: Int = 0

    @b_2("userId")
    var userId: Int = 0

    @b_2("item_id")
    var itemId: String? = null

    @b_2("unique_identifier")
    var uniqueIdentifier: String? = null

    @b_2("purchase_time")
    var purchaseTime: Int = 0

    @b_2("expires_at")
    var expiresAt: String? = null

    @b_2("order_id")
    var orderId: String? = null

    /**
     * Holds a STATUS constant; the default 0 equals STATUS_INACTIVE, so an object never given a
     * status reads as inactive, not active or cancelled.
     */
    @b_2("status")
    var status: Int = 0

}
