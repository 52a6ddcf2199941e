/*
 * Invoked with any Resource, it shows loading and retints the adTypes image from the view model's
 * stored subscription settings, not from the resource passed in.
 */
package com.talnofen.vanillapp.view.activity

import app.network.Resource
import com.talnofen.vanillapp.R
import androidx.core.content.ContextCompat

// Highlights the invisible-read button in premium colour when that setting is enabled
class RetrieveUserSubscriptionSettingsCallback(private val activity: UserConversationActivity) :
    ((Resource<*>) -> Unit) {
    override fun invoke(p1: Resource<*>) {
        activity.showLoading(true)
        // Null settings, or a flag other than 1, fall to the primary colour.
        activity.binding.adTypes.imageTintList =
            (if (activity.viewModel.subscriptionSettings.value?.invisibleConversationRead == 1) {
                ContextCompat.getColorStateList(activity, R.color.color_premium)
            } else {
                ContextCompat.getColorStateList(activity, R.color.colorPrimary)
            })
    }

}
