/*
 * Wraps user-photo requests to ApiService so that each method returns a fresh LiveData, which runs
 * its request on the IO dispatcher and emits one safeCall result.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.ApiService

class UserPhotoViewModel(private val api: ApiService) : BaseViewModel() {

    /**
     * The request starts only when the returned LiveData gets an active observer, and each call
     * builds a new LiveData, so calling again sends another request.
     */
    fun deleteComment(userPhotoCommentId: Int) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.deleteUserPhotoComment(userPhotoCommentId) }))
    }

    fun deleteLike(userPhotoId: Int) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.deleteUserPhotoLike(userPhotoId) }))
    }

    fun like(userPhotoId: Int) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.createUserPhotoLike(userPhotoId) }))
    }

    fun report(userPhotoId: Int, reportType: Int) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.reportUserPhoto(userPhotoId, reportType) }))
    }

    fun userPhotoDetails(userPhotoId: Int) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.getUserPhotoDetails(userPhotoId) }))
    }

}
