/*
 * Loads and saves a user's subscription settings through the API, sharing one Compose state
 * between both calls. updatePartially sends whatever that state holds, so it needs an earlier
 * retrieve or edit, and each call emits its wrapped result once as LiveData.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.liveData
import app.network.ApiService
import com.talnofen.vanillapp.model.user_subscription_settings.RetrieveUserSubscriptionSettingsResponse
import com.talnofen.vanillapp.model.user_subscription_settings.UpdateUserSubscriptionSettings
import com.talnofen.vanillapp.model.user_subscription_settings.UserSubscriptionSettings
import kotlinx.coroutines.Dispatchers

class UserSubscriptionSettingsViewModel(
    private val api: ApiService) :  BaseViewModel() {

    /**
     * Becomes null whenever a call's result has no data.
     */
    val settingsState = mutableStateOf<UserSubscriptionSettings?>(null)

    fun retrieve() = liveData(Dispatchers.IO) {
        val userSubscriptionSetting =
            safeCall({  api.getUserSubscriptionSettings() }, null)
        settingsState.value = (userSubscriptionSetting.data as RetrieveUserSubscriptionSettingsResponse?)?.userSubscriptionSettings
        emit(userSubscriptionSetting)
    }

    fun updatePartially() = liveData(Dispatchers.IO) {
        val updateUserSubscriptionSettings =
            safeCall({  api.updateUserSubscriptionSettings(settingsState.value) }, null)
        // Replaced by the settings in the server's reply, not kept as sent.
        settingsState.value = (updateUserSubscriptionSettings.data as UpdateUserSubscriptionSettings?)?.userSubscriptionSettings
        emit(updateUserSubscriptionSettings)
    }
}
