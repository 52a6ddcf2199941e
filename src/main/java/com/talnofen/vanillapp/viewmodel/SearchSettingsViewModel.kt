/*
 * Sends the isHidden value to the API on the IO dispatcher and emits the call result through
 * LiveData.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class SearchSettingsViewModel(
    private val api: ApiService
) : BaseViewModel() {

    fun updateIsHidden(isHidden: Int) = liveData(Dispatchers.IO) {
        val result = safeCall({ api.updateIsHidden(isHidden) }, null)
        emit(result)
    }

}
