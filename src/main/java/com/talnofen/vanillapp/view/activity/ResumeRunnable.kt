package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.view.dialogfragment.ClaimSubscriptionDialog

/**
 * The delayed purchase check of a resumed subscription screen: unclaimed subscriptions are offered
 * for claiming first; only when none remain is the purchase data fetched again.
 */
internal class ResumeRunnable(private val activity: BaseSubscriptionActivity) : Runnable {
    override fun run() {
        if (ClaimSubscriptionDialog.isDialogShown) {
            return
        }
        val notClaimed = GooglePreviewClaimed.getNotClaimedSubscriptions(activity)
        if (notClaimed.isNotEmpty()) {
            ClaimSubscriptionDialog.showIfNotShown(
                activity, notClaimed,
                onCancel = { activity.hasCompletedCycle = false }
            )
        } else {
            activity.currentState = 1
            activity.hasPendingCheck = true
            activity.fetchGooglePurchaseData()
        }
    }
}
