/*
 * Exposes two profile actions as LiveData; each runs an ApiService call on the IO dispatcher
 * inside BaseViewModel's safeCall, passing the app's version code, and emits the result.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import di.AppInformation
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class UserProfileViewModel(
    val api: ApiService,
    val appInformation: AppInformation
) : BaseViewModel() {

    /**
     * Each call builds a new LiveData whose block starts only once it is observed, so the request
     * is not sent when this method returns.
     */
    fun createConversationRequest(requestUserId: Int, message: String) = liveData(Dispatchers.IO) {
        val result = safeCall({
            api.createConversationRequest(requestUserId, message, null, appInformation.versionCode)
        }, null)
        emit(result)
    }

    fun createFollowRequest(requestUserId: Int) = liveData(Dispatchers.IO) {
        val result = safeCall({
            // The second field is the app version, as in every request that carries "version".
            api.createFollowRequest(requestUserId, appInformation.versionCode)
        }, null)
        emit(result)
    }

}
