package com.talnofen.vanillapp.view.activity

/**
 * Told by ClaimSubscriptionDialog whether the user left it after a claimed subscription
 * (continue) or without one (skip).
 */
interface DialogResultListener {
    val activity: BaseSubscriptionActivity

    fun onClaimSubscriptionResult(isClaimed: Boolean)
}
