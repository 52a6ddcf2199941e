/*
 * Wraps feed and post API calls for the UI: every method builds a new LiveData with
 * liveData(Dispatchers.IO), runs one ApiService request through the inherited safeCall and emits
 * that single Resource. The request only runs once the returned LiveData is observed, and calling
 * a method again creates a new request.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.network.ApiService
import app.network.Resource
import kotlinx.coroutines.Dispatchers

class FeedViewModel(val api: ApiService): BaseViewModel() {
    fun createUserPost(content: String, isPrivate: Boolean): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        // The Boolean is sent to the API as an integer flag, so isPrivate true becomes 1 and false
        // becomes 0.
        val resource = safeCall({ api.createUserPost(content, if (isPrivate) 1 else 0) }, null)
        emit(resource)
    }

    fun createUserPostLike(userPostId: Int): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        val resource = safeCall({ api.createUserPostLike(userPostId) }, null)
        emit(resource)
    }

    fun deleteUserPost(userPostId: Int): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        val resource = safeCall({ api.deleteUserPost(userPostId) }, null)
        emit(resource)
    }

    fun deleteUserPostLike(userPostId: Int): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        val resource = safeCall({ api.deleteUserPostLike(userPostId) }, null)
        emit(resource)
    }

    /**
     * page and perPage are passed through unchanged.
     */
    fun listFeed(page: Int, perPage: Int): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        val resource = safeCall({ api.listFeed(page, perPage) }, null)
        emit(resource)
    }

    fun listUserStories(perPage: Int): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        // The page is fixed at 1, so this fetches only the first perPage stories.
        val resource = safeCall({ api.listUserStories(1, perPage) }, null)
        emit(resource)
    }

    fun reportUserPost(userPostId: Int, reportType: Int): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        val resource = safeCall({ api.reportUserPost(userPostId, reportType) }, null)
        emit(resource)
    }
}
