/*
 * Runs the notifications request on the IO dispatcher and hands its wrapped result to observers as
 * LiveData.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class NotificationsViewModel(
    private val api: ApiService
) : BaseViewModel() {

    fun getNotifications(updateReadDate: Boolean) = liveData(Dispatchers.IO) {
        // updateReadDate is passed unchanged to the API call.
        val result = safeCall({ api.listNotifications(updateReadDate) }, null)
        emit(result)
    }
}
