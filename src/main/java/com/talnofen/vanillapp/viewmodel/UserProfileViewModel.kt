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
     * Work starts only once the returned LiveData is observed, and each call emits a single
     * result.
     */
    fun createConversationRequest(requestUserId: Int, message: String) = liveData(Dispatchers.IO) {
        val result = safeCall({
            api.createConversationRequest(requestUserId, message, null, appInformation.userId)
        }, null)
        emit(result)
    }

    fun createFollowRequest(requestUserId: Int) = liveData(Dispatchers.IO) {
        val result = safeCall({
            // Named arguments keep the followed user and the current user from being swapped.
            api.createFollowRequest(following = requestUserId, userId = appInformation.userId)
        }, null)
        emit(result)
    }

}
