/*
 * Handles the result of a subscription claim for its dialog. A response whose subscription has
 * status 1 is saved to preferences, removed from the unclaimed purchases, shown as success and
 * announced to the listener's activity and the event bus. A missing body or subscription, any
 * other status, or an error makes the dialog retry or show failure.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.util.Log
import android.view.View
import com.talnofen.vanillapp.PremiumSubscription.SubscriptionType
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.user.subscription.ClaimUserSubscriptionResponse
import com.talnofen.vanillapp.util.AppPreferences
import event.SubscriptionStartedEvent
import app.network.Resource
import com.talnofen.vanillapp.api.Status
import com.talnofen.vanillapp.view.activity.GooglePreviewClaimed
import org.greenrobot.eventbus.EventBus

class ClaimUserSubscriptionCallback(private val dialog: ClaimSubscriptionDialog) : (Resource<*>) -> Unit {


    override fun invoke(resource: Resource<*>) {
        // Any status other than SUCCESS and ERROR leaves the dialog as it is.
        when (resource.status) {
            Status.SUCCESS -> {
                val response = resource.data as ClaimUserSubscriptionResponse?
                Log.d("CLAIM_SUB_DG", "Claiming subscription...")
                val userSubscription = response?.userSubscription
                if (userSubscription != null) {
                    if (userSubscription.status == 1) { // Success case
                        AppPreferences.putString2(dialog.context, "activeSubscriptionUniqueId", userSubscription.uniqueIdentifier)
                        AppPreferences.putString2(dialog.context, "activeSubscription", userSubscription.itemId)
                        GooglePreviewClaimed.removeNotClaimedSubscription(dialog.requireContext(), dialog.purchaseToken)
                        dialog.binding.apply {
                            subscriptionStatusText.text = dialog.getString(R.string.you_are_subscribed)
                            initialContent.visibility = View.GONE
                            failureContent.visibility = View.GONE
                            successContent.visibility = View.VISIBLE
                        }
                        // Without a listener the view still switches to success, but no subscribed
                        // flag is set and no event is posted.
                        dialog.listener?.apply {
                            activity.isSubscribed = true
                            // A null item id becomes an empty key, and the cast to a nullable type
                            // lets a null lookup result through to the event.
                            EventBus.getDefault().post(SubscriptionStartedEvent(SubscriptionType.byProductId[userSubscription.itemId ?: ""] as SubscriptionType?))
                        }
                    } else {
                        dialog.retryClaimOrShowFailure()
                    }
                } else {
                    dialog.retryClaimOrShowFailure()
                }
            }
            Status.ERROR -> {
                dialog.retryClaimOrShowFailure()
            }
            else -> {}
        }
    }
}
