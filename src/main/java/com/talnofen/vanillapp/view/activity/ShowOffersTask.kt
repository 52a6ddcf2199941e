/*
 * Fetches product details through the view model and picks the one whose id matches SUB_1. It then
 * shows that product in the activity's billing dialog, building the dialog on the first call and
 * reusing it afterwards. Nothing is shown when the list is null or holds no match.
 */
package com.talnofen.vanillapp.view.activity

import ui.adapter.SubscriptionOfferAdapter
import com.talnofen.vanillapp.PremiumSubscription
import dialogs.DialogController

/**
 * Shows the subscription dialog with the offers of SUB_1, creating the dialog on first use.
 */
internal class ShowOffersTask(
    private val activity: BaseSubscriptionActivity,
    private val promotionText: String?
) {

    suspend fun run() {
        val response = activity.subscriptionViewModel.fetchProductDetails()
        val desiredType = PremiumSubscription.SubscriptionType.SUB_1

        val desiredOffer = response.productDetailsList?.firstOrNull { it.productId == desiredType.productId }

        if (desiredOffer != null) {
            // The dialog context is built from the first matching product found; later calls only
            // replace offer and the adapter.
            if (activity.billingDialog == null) {
                val ctx = OfferDialogContext(activity, desiredOffer)
                activity.billingDialog = DialogController(activity, ctx)
            }
            activity.billingDialog?.apply {
                show()
                offer = desiredOffer
                // A product without subscription offers gets an adapter over an empty list instead
                // of a null one.
                binding.sub.adapter = SubscriptionOfferAdapter(desiredOffer.subscriptionOfferDetails?.toList().orEmpty())
                if (promotionText != null) {
                    promo(promotionText)
                }
            }
        }
    }
}
