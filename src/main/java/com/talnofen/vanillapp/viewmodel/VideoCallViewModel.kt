/*
 * Wraps each video call request in safeCall, so network exceptions and non-success replies become
 * an error Resource instead of throwing. offer and validateTokenSimple emit one Resource on the IO
 * dispatcher, while endOffer only fires its request.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCallViewModel constructor(private val api: ApiService) : BaseViewModel() {

    fun endOffer(receiverUserId: String, sessionId: String) {
        // The returned Resource is dropped, so a failed end request is only printed by safeCall
        // and never reported to the caller.
        viewModelScope.launch { safeCall({ api.endVideoCallOffer(receiverUserId, sessionId) }) }
    }

    /**
     * Each call builds a new LiveData whose request starts once it gains an active observer.
     */
    fun offer(receiverUserId: String, sessionId: String) = liveData(Dispatchers.IO) {
        emit(safeCall({ api.sendVideoCallOffer(receiverUserId, sessionId) }))
    }

    fun validateTokenSimple() = liveData(Dispatchers.IO) {
        emit(safeCall({ api.validateUserTokenSimple() }))
    }
}
