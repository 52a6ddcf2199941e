/*
 * Loads one page of conversations from the API, optionally filtered by keyword, and emits the
 * wrapped result as LiveData.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import notifications.db.UserConversationDao

class ConversationsViewModel(val api: ApiService, val repository: UserConversationDao?) : BaseViewModel() {
    fun getConversations(keyword: String?, page: Int, perPage: Int, includeRequestsCount: Int) = liveData(Dispatchers.IO) {
        val resource = safeCall({
            // The second argument is always passed as null here.
            api.listConversations(keyword, null, page, perPage, includeRequestsCount)
        })
        emit(resource)
    }
}
