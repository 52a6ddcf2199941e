/*
 * Fetches outgoing user visits on the IO dispatcher and publishes them two ways: as Compose state
 * for the list UI and as the raw Resource through LiveData. The state is written before emit, so
 * the list is current when observers get the result.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.talnofen.vanillapp.model.relation.UserVisit
import com.talnofen.vanillapp.model.relation.UserVisitsResponse
import app.network.Resource
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class OutgoingUserVisitsViewModel(
    private val api: ApiService
) : BaseViewModel() {

    /**
     * Starts empty and is replaced as a whole on every fetch, never merged.
     */
    val userVisits: MutableState<List<UserVisit>> = mutableStateOf(emptyList())

    fun listOutgoingUserVisits(): LiveData<Resource<*>> = liveData(Dispatchers.IO) {
        val result = safeCall({ api.listOutgoingUserVisits() }, null)
        // Missing response data resets the list to empty
        userVisits.value = (result.data as UserVisitsResponse?)?.userVisits ?: emptyList()
        emit(result)
    }
}
