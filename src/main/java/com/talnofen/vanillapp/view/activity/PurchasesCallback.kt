package com.talnofen.vanillapp.view.activity

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

/**
 * Receives the fetched purchases and handles each one in the activity's lifecycle scope.
 */
internal class PurchasesCallback(
    private val activity: BaseSubscriptionActivity
) : (List<Purchase>?) -> Unit {

    override fun invoke(purchases: List<Purchase>?) {
        // A null list is ignored. Each purchase gets its own coroutine, so there is no ordering
        // between them.
        if (purchases != null) {
            for (p in purchases) {
                activity.lifecycleScope.launch {
                    StoreTokenTask(activity, p).run()
                }
            }
        }
    }
}
