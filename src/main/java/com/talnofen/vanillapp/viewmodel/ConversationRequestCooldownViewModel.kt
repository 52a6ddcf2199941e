/*
 * Fetches the conversation request cooldown, copies it into Compose state and emits the wrapped
 * result as LiveData; the states change only after the LiveData from retrieve() is observed.
 */
package com.talnofen.vanillapp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.liveData
import app.network.ApiService
import com.talnofen.vanillapp.model.conversation_request_cooldown.ConversationRequestCooldown
import com.talnofen.vanillapp.model.conversation_request_cooldown.ConversationRequestCooldownResponse
import kotlinx.coroutines.Dispatchers
import org.joda.time.LocalDateTime

class ConversationRequestCooldownViewModel(val api: ApiService) : BaseViewModel() {
    @JvmField
    var lastRequestTime: LocalDateTime? = null
    @JvmField
    val cooldownState = mutableStateOf<ConversationRequestCooldown?>(null)
    /**
     * Starts at 1; retrieve() replaces it, and sets 0 when the response carries no data.
     */
    @JvmField
    val hoursState = mutableStateOf(1)

    fun retrieve() = liveData(Dispatchers.IO) {
        val resource = safeCall({
            api.getConversationRequestCooldown()
        })
        // Null data casts to null, so both states reset instead of throwing.
        val response = resource.data as ConversationRequestCooldownResponse?
        cooldownState.value = response?.cooldown
        hoursState.value = response?.hours ?: 0
        emit(resource)
    }
}
