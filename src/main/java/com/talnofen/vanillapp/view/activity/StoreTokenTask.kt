/*
 * Reads the purchase token from the purchase JSON, wraps it in ConsumeParams and runs
 * HandlePurchaseTask with it on the IO dispatcher.
 */
package com.talnofen.vanillapp.view.activity

import android.util.Log
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Coroutine task that runs for each purchase. Extracts "purchaseToken" and
 * then delegates to [HandlePurchaseTask].
 */
internal class StoreTokenTask(
    private val activity: BaseSubscriptionActivity,
    private val purchase: Purchase
) {

    suspend fun run() {
        Log.d("BaseSubActivity", "Handling purchase...")
        val payload = JSONObject(purchase.originalJson)
        // The "token" key is read first; "purchaseToken" is used only when "token" is absent or
        // null.
        val token = payload.optString("token", payload.optString("purchaseToken"))

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build()

        // HandlePurchaseTask launches the claim on lifecycleScope, whose default dispatcher is the
        // main one, so only the state check runs on IO.
        withContext(Dispatchers.IO) {
            HandlePurchaseTask(activity, purchase, consumeParams).run()
        }
    }
}
