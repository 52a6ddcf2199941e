/*
 * Wraps user-post API calls in LiveData for the UI. Each method builds a new LiveData whose block
 * runs on the IO dispatcher once observed. The block passes the API call to safeCall from
 * BaseViewModel, with null as the second argument, and emits the single Resource it returns.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.ApiService
import app.network.Resource

class UserPostsViewModel(private val api: ApiService) : BaseViewModel() {


    fun createUserPostLike(userPostId: Int): LiveData<Resource<Any>> {
        // The liveData builder starts this block when the returned LiveData gains an active
        // observer, so each method call makes a fresh request instead of reusing an earlier
        // result.
        return liveData(Dispatchers.IO) {
            val resource = safeCall(
                { api.createUserPostLike(userPostId) },
                null
            )
            emit(resource)
        }
    }

    fun deleteUserPost(userPostId: Int): LiveData<Resource<Any>> {
        return liveData(Dispatchers.IO) {
            val resource = safeCall(
                { api.deleteUserPost(userPostId) },
                null
            )
            emit(resource)
        }
    }

    fun deleteUserPostLike(userPostId: Int): LiveData<Resource<Any>> {
        return liveData(Dispatchers.IO) {
            val resource = safeCall(
                { api.deleteUserPostLike(userPostId) },
                null
            )
            emit(resource)
        }
    }


    fun getUserPost(userPostId: Int): LiveData<Resource<Any>> {
        return liveData(Dispatchers.IO) {
            val resource = safeCall(
                { api.getUserPostDetails(userPostId) },
                null
            )
            emit(resource)
        }
    }

    fun listUserPosts(userPostUserId: Int, page: Int, perPage: Int): LiveData<Resource<Any>> {
        return liveData(Dispatchers.IO) {
            val resource = safeCall(
                { api.listUserPosts(userPostUserId, page, perPage) },
                null
            )
            emit(resource)
        }
    }

    /**
     * Parameters come in the order page, perPage, hashtag, but the API call takes hashtag first,
     * so keep both orders in mind when changing either signature.
     */
    fun listUserPostsByHashtag(
        page: Int,
        perPage: Int,
        hashtag: String
    ): LiveData<Resource<Any>> {
        return liveData(Dispatchers.IO) {
            val resource = safeCall(
                { api.listUserPostsByHashtag(hashtag, page, perPage) },
                null
            )
            emit(resource)
        }
    }

    fun reportUserPost(userPostId: Int, reportType: Int): LiveData<Resource<Any>> {
        return liveData(Dispatchers.IO) {
            val resource = safeCall(
                { api.reportUserPost(userPostId, reportType) },
                null
            )
            // One emit per block, so each returned LiveData delivers one Resource.
            emit(resource)
        }
    }

}
