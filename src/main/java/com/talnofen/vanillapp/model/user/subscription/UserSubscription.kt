/*
 * Gson-mapped record of one subscription purchase, with its item, order, timing and a numeric
 * status code.
 */
package com.talnofen.vanillapp.model.user.subscription

import com.google.gson.annotations.SerializedName

class UserSubscription {

    companion object {
        const val STATUS_INACTIVE = 0
        const val STATUS_ACTIVE = 1
        const val STATUS_CANCELLED = 2
    }

    @SerializedName("user_subscription_id")
    var userSubscriptionId: Int = 0

    /**
     * Its JSON key is camelCase, unlike the snake_case keys of the other fields.
     */
    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("item_id")
    var itemId: String? = null

    @SerializedName("unique_identifier")
    var uniqueIdentifier: String? = null

    @SerializedName("purchase_time")
    var purchaseTime: Int = 0

    @SerializedName("expires_at")
    var expiresAt: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    /**
     * Nothing here limits it to the companion's three codes.
     */
    @SerializedName("status")
    var status: Int = 0

}
