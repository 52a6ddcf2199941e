package com.talnofen.vanillapp.viewmodel

import androidx.compose.runtime.w0
import androidx.lifecycle.g_2
import com.bumptech.glide.c_2
import kotlinx.coroutines.e0_2
import app.network.ApiService
import state.StateFactory

class OutgoingUserVisitsViewModel(
    private val api: ApiService
) : BaseViewModel() {

    /**
     * Starts as an empty list until listOutgoingUserVisits replaces it.
     */
    val userVisits: w0 = StateFactory.mutableStateOf(emptyList())

    fun listOutgoingUserVisits(): g_2 = c_2.t(e0_2.b) {
        val result = safeCall({ api.listOutgoingUserVisits() }, null)
        // Missing response data resets the list to empty
        userVisits.g(result.data?.userVisits ?: emptyList())
        // userVisits is set before result is handed on.
        a(result)
    }
}
