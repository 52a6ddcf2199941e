package com.talnofen.vanillapp.view.activity

import android.content.Context
import com.talnofen.vanillapp.util.AppPreferences

/**
 * Purchase tokens from Google Play whose claim with the server did not finish. They are kept in
 * the preferences so the claim is offered again the next time a subscription screen resumes.
 */
object GooglePreviewClaimed {
    private const val KEY = "notClaimedSubscriptions"

    fun getNotClaimedSubscriptions(context: Context): List<String> =
        AppPreferences.getPreferences(context).getStringSet(KEY, null)?.toList() ?: emptyList()

    fun addNotClaimedSubscription(context: Context, purchaseToken: String) {
        val tokens = getNotClaimedSubscriptions(context).toMutableSet()
        tokens.add(purchaseToken)
        AppPreferences.getPreferences(context).edit().putStringSet(KEY, tokens).apply()
    }

    fun removeNotClaimedSubscription(context: Context, purchaseToken: String) {
        val tokens = getNotClaimedSubscriptions(context).toMutableSet()
        if (tokens.remove(purchaseToken)) {
            AppPreferences.getPreferences(context).edit().putStringSet(KEY, tokens).apply()
        }
    }
}
