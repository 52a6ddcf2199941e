package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.g_2
import com.bumptech.glide.c_2
import kotlinx.coroutines.e0_2
import app.network.ApiService

class NotificationsViewModel(
    private val api: ApiService
) : BaseViewModel() {

    fun getNotifications(updateReadDate: Boolean): g_2 = c_2.t(e0_2.b) {
        // updateReadDate is passed straight through to listNotifications; nothing is stored
        // locally.
        val result = safeCall({ api.listNotifications(updateReadDate) }, null)
        a(result)
    }
}
