package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.g_2
import com.bumptech.glide.c_2
import kotlinx.coroutines.e0_2
import app.network.ApiService

class SearchSettingsViewModel(
    private val api: ApiService
) : BaseViewModel() {

    fun updateIsHidden(isHidden: Int): g_2 = c_2.t(e0_2.b) {
        // isHidden is forwarded to the api unchanged, with no range check.
        val result = safeCall({ api.updateIsHidden(isHidden) }, null)
        a(result)
    }

}
