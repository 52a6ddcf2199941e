/*
 * Decides whether a purchase still has to be claimed by comparing its product id with the
 * subscription type saved in preferences. When they differ, it asks the view model for the status
 * of the purchase token and hands the result to StatusCallback. When they match, it posts a
 * SubscriptionStartedEvent only while the activity's hasPendingCheck flag is unset, then sets the
 * flag so later runs do not post again.
 */
package com.talnofen.vanillapp.view.activity

import android.util.Log
import androidx.lifecycle.Observer
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.talnofen.vanillapp.PremiumSubscription
import com.talnofen.vanillapp.util.AppPreferences
import event.SubscriptionStartedEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Coroutine task to handle the "claimable vs already claimed" logic.
 */
internal class ClaimPurchaseTask(
    private val activity: BaseSubscriptionActivity,
    private val purchase: Purchase,
    private val consumeParams: ConsumeParams
) {

    suspend fun run() {
        val subscriptionType = AppPreferences.getPremiumSubscriptionType(activity)
        val productId = subscriptionType?.productId
        val purchaseProductIdList = mutableListOf<String>()

        val payloadJson = JSONObject(purchase.originalJson)
        // Multi-product purchases list their ids under "productIds", and only the first of them is
        // compared below.
        if (payloadJson.has("productIds")) {
            val pids = payloadJson.optJSONArray("productIds")
            if (pids != null) {
                for (i in 0 until pids.length()) {
                    purchaseProductIdList.add(pids.optString(i))
                }
            }
        } else if (payloadJson.has("productId")) {
            purchaseProductIdList.add(payloadJson.optString("productId"))
        }

        // With no saved type, productId is null and any parsed id differs, so the claim path runs.
        // If no id was parsed as well, null equals null and the else branch does nothing, because
        // subscriptionType is null.
        val claimNeeded = productId != purchaseProductIdList.firstOrNull()
        if (claimNeeded) {
            Log.d("BaseSubActivity", "Claiming subscription...")
            val token = consumeParams.purchaseToken
            activity.subscriptionViewModel
                .statusUserSubscription(token)
                .observe(activity, Observer(StatusCallback(activity, token)))
        } else {
            if (!activity.hasPendingCheck && subscriptionType != null) {
                activity.hasPendingCheck = true
                val prodType = PremiumSubscription.SubscriptionType.byProductId[subscriptionType.productId] as PremiumSubscription.SubscriptionType?
                EventBus.getDefault().post(SubscriptionStartedEvent(prodType))
            }
        }
    }
}
