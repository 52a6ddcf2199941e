/*
 * Fetches one page of a user's follow list and emits the wrapped result as LiveData.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import app.network.ApiService
import kotlinx.coroutines.Dispatchers

class FollowListViewModel(val api: ApiService) : BaseViewModel() {
    fun list(case: String, listUserId: Int, page: Int, perPage: Int) = liveData(Dispatchers.IO) {
        val resource = safeCall({
            // The API takes the user id first, then case.
            api.listFollows(listUserId, case, null, page, perPage)
        })
        emit(resource)
    }
}
