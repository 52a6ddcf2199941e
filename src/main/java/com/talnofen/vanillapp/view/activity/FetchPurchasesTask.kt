package com.talnofen.vanillapp.view.activity

/**
 * Coroutine task that fetches the purchases through the view model.
 */
internal class FetchPurchasesTask(
    private val activity: BaseSubscriptionActivity
) {

    /**
     * Only delegates; whatever fetchPurchases produces is not returned from here.
     */
    suspend fun run() {
        activity.subscriptionViewModel.fetchPurchases()
    }
}
