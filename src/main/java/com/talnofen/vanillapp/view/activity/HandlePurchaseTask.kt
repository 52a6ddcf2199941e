/*
 * Branches on the purchase state. Pending and unspecified purchases are only logged, while a
 * purchased one starts ClaimPurchaseTask in a new coroutine on the activity's lifecycle scope.
 */
package com.talnofen.vanillapp.view.activity

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

/**
 * Coroutine task to handle the logic of processing a purchase.
 */
internal class HandlePurchaseTask(
    private val activity: BaseSubscriptionActivity,
    private val purchase: Purchase,
    private val consumeParams: ConsumeParams
) {

    suspend fun run(): Boolean {
        Log.d("BaseSubActivity", "Purchase order: ${purchase.orderId}")
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING ->
                Log.d("BaseSubActivity", "purchaseState: PENDING")
            Purchase.PurchaseState.PURCHASED -> {
                // launch returns at once, so run does not wait for the claim and returns true for
                // every state. The launched claim is cancelled if the activity's lifecycle is
                // destroyed first.
                activity.lifecycleScope.launch {
                    ClaimPurchaseTask(activity, purchase, consumeParams).run()
                }
            }
            Purchase.PurchaseState.UNSPECIFIED_STATE ->
                Log.d("BaseSubActivity", "purchaseState: UNSPECIFIED_STATE")
        }
        return true
    }
}
