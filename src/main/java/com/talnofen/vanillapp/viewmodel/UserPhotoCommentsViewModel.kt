/*
 * Wraps photo-comment calls on ApiService for the UI: each method returns a LiveData that, once
 * observed, runs its request on the IO dispatcher through safeCall and emits that single response.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import app.network.ApiService
import kotlinx.coroutines.Dispatchers

class UserPhotoCommentsViewModel(val api: ApiService) : BaseViewModel() {
    
    fun createComment(userPhotoId: Int, comment: String) = liveData(Dispatchers.IO) {
        val response = safeCall({ api.createUserPhotoComment(userPhotoId, comment) }, null)
        emit(response)
    }

    fun deleteComment(userPhotoCommentId: Int) = liveData(Dispatchers.IO) {
        val response = safeCall({ api.deleteUserPhotoComment(userPhotoCommentId) }, null)
        emit(response)
    }

    /**
     * The nullable commentId, lastId and limit go to the API unchanged, and no defaults are
     * applied here.
     */
    fun listComments(userPhotoId: Int,
                     commentId: Int?,
                     lastId: Int?,
                     limit: Int?) = liveData(Dispatchers.IO) {

        val response = safeCall({ api.listUserPhotoComments(userPhotoId, commentId, lastId, limit) }, null)
        emit(response)
    }
}
