/*
 * Exposes the create, delete and list comment calls of ApiService as LiveData; each call runs one
 * request on the IO dispatcher through safeCall and emits its single Resource.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.ApiService
import app.network.Resource

class UserPostCommentsViewModel(private val api: ApiService) : BaseViewModel() {
    //create user post comment
    fun createUserPostComment(userPostId: Int, comment: String): LiveData<Resource<*>> {
        // The block runs once the returned LiveData gets an active observer, and every call builds
        // a new LiveData, so each call sends its own request.
        return liveData(Dispatchers.IO) {
            val resource = safeCall({ api.createUserPostComment(userPostId, comment) }, null)
            emit(resource)
        }
    }

    //delete user post comment
    fun deleteUserPostComment(userPostCommentId: Int): LiveData<Resource<*>> {
        return liveData(Dispatchers.IO) {
            val resource = safeCall({ api.deleteUserPostComment(userPostCommentId) }, null)
            emit(resource)
        }
    }

    //list user post comments
    fun listUserPostComments(
        userPostId: Int,
        commentId: Int?,
        lastId: Int?,
        limit: Int
    ): LiveData<Resource<*>> {
        return liveData(Dispatchers.IO) {
            // The nullable commentId and lastId go to the API unchanged, with no default filled in
            // here.
            val resource =
                safeCall({ api.listUserPostComments(userPostId, commentId, lastId, limit) }, null)
            emit(resource)
        }
    }
}
