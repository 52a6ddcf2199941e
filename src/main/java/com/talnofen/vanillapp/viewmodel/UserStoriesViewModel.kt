/*
 * Sends story actions to the server for the UI: each method starts a liveData block on the IO
 * dispatcher, runs one ApiService call through safeCall and emits that single result. Every call
 * returns a new LiveData, and the methods share no state.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.lifecycle.liveData
import com.talnofen.vanillapp.UserSession
import app.network.ApiService
import di.AppInformation
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers

class UserStoriesViewModel constructor(
    val api: ApiService,
    private val userSession: UserSession?,
    private val appInformation: AppInformation
) :
    BaseViewModel() {

    var socket: Socket? = null

    /**
     * The request is sent only once the returned LiveData gains an active observer, not when this
     * method is called.
     */
    fun deleteUserStory(userStoryId : Int) = liveData(Dispatchers.IO) {
        emit(
            safeCall({
                api.deleteUserStory(userStoryId)
            })
        )
    }

    fun reportUserStory(userStoryId : Int, reportType : Int) = liveData(Dispatchers.IO) {
        emit(
            safeCall({
                api.reportUserStory(userStoryId, reportType)
            })
        )
    }

    fun createConversationRequest(requestUserId: Int, userStoryId: Int, message: String) = liveData(Dispatchers.IO) {
        emit(
            safeCall({
                // The API takes the message before the story id, unlike this method's parameter
                // order; the version is the app's version code, as in the profile request.
                api.createConversationRequest(requestUserId, message, userStoryId, appInformation.versionCode)
            })
        )
    }

    fun sendMessage(receiverUserId: Int, userStoryId: Int, message: String) = liveData(Dispatchers.IO) {
        emit(
            safeCall({
                // The message goes before the story id here too, as in createConversationRequest;
                // the five middle arguments stay null.
                api.sendMessage(receiverUserId, message, userStoryId, null, null, null, null, null, 1)
            })
        )
    }



}
