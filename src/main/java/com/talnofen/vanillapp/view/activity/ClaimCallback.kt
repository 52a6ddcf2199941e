package com.talnofen.vanillapp.view.activity

/**
 * Ends the claim cycle of a purchase found on resume, whichever way the claim dialog was left.
 */
class ClaimCallback(override val activity: BaseSubscriptionActivity) : DialogResultListener {
    override fun onClaimSubscriptionResult(isClaimed: Boolean) {
        activity.hasCompletedCycle = true
        activity.currentState = BaseSubscriptionActivity.IDLE_STATE
    }
}
