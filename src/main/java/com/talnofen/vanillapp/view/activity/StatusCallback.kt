/*
 * Reacts to each resource emitted by the status observer registered in ClaimPurchaseTask. On
 * SUCCESS, it stores the new ClaimSubscriptionDialog as the activity's progressDialog, handing it
 * the purchase token and a ClaimCallback. Statuses other than SUCCESS and ERROR are ignored.
 */
package com.talnofen.vanillapp.view.activity

import android.util.Log
import com.talnofen.vanillapp.model.user.subscription.StatusUserSubscriptionResponse
import com.talnofen.vanillapp.view.dialogfragment.ClaimSubscriptionDialog
import app.network.Resource
import com.talnofen.vanillapp.api.Status

/**
 * Handles the subscription status for a purchase token: on success shows the
 * claim dialog unless the user subscription is reported as not active,
 * on error logs the message.
 */
internal class StatusCallback(
    private val activity: BaseSubscriptionActivity,
    private val uniqueIdentifier: String
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val statusResponse = resource.data as StatusUserSubscriptionResponse?
                val localId = uniqueIdentifier
                Log.d("BaseSubActivity", "Checking subscription status...")
                // A null response does not stop the flow, so the dialog is still shown. Only a
                // non-null response whose status is not 1 returns early.
                if (statusResponse != null) {
                    if (statusResponse.userSubscriptionStatus != 1) {
                        Log.d("BaseSubActivity", "User subscription is not active, skipping...")
                        return
                    }
                }

                val progressDlg = activity.progressDialog
                // A new dialog is created only when none is stored or the stored one is not added,
                // so a repeated SUCCESS emission while the dialog is showing does not open a
                // second one.
                if (progressDlg == null || !progressDlg.isAdded) {
                    activity.progressDialog = ClaimSubscriptionDialog(
                        localId,
                        ClaimCallback(activity)
                    ).apply {
                        show(this@StatusCallback.activity.supportFragmentManager, "CLAIM_SUB_DG")
                    }
                }
            }
            Status.ERROR -> {
                Log.d("BaseSubActivity", resource.message ?: "")
            }
            else -> {}
        }
    }
}
