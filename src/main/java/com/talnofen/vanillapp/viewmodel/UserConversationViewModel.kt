/*
 * Wraps conversation and subscription-settings API calls in LiveData builders that run on the IO
 * dispatcher and emit the safeCall result once. Subscription settings are also kept in Compose
 * state for readers outside the LiveData.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.liveData
import com.talnofen.vanillapp.model.user_subscription_settings.RetrieveUserSubscriptionSettingsResponse
import com.talnofen.vanillapp.model.user_subscription_settings.UserSubscriptionSettings
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class UserConversationViewModel(
    val api: ApiService
) : BaseViewModel() {

    @JvmField
    val subscriptionSettings = mutableStateOf<UserSubscriptionSettings?>(null)

    /**
     * Passes oldestId with a fixed count of 20 to the message listing call.
     */
    fun getMessages(receiverUserId: String?, oldestId: Int, conversationId: String?) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.listConversationMessages(receiverUserId, conversationId, oldestId, 20) }))
    }

    fun retrieveUserSubscriptionSettings() = liveData(Dispatchers.IO) {
        val res = safeCall({ api.getUserSubscriptionSettings() })

        // Cache the settings (or null when the call returned no body) before emitting
        subscriptionSettings.value = (res.data as RetrieveUserSubscriptionSettingsResponse?)?.userSubscriptionSettings
        emit(res)
    }

    fun updateConversationReadDate(receiverUserId: String?, conversationId: String?) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.updateConversationReadDate(receiverUserId, conversationId) }))
    }
}
