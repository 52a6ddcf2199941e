package com.talnofen.vanillapp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.liveData
import app.network.ApiService
import com.talnofen.vanillapp.model.conversation_request_cooldown.ConversationRequestCooldown
import kotlinx.coroutines.Dispatchers
import org.joda.time.LocalDateTime

class ConversationRequestCooldownViewModel(val api: ApiService) : BaseViewModel() {
    var lastRequestTime: LocalDateTime? = null
    val cooldownState = mutableStateOf<ConversationRequestCooldown?>(null)
    val hoursState = mutableStateOf(1)

    fun retrieve() = liveData(Dispatchers.IO) {
        val resource = safeCall {
            api.getConversationRequestCooldown()
        }
        // Both states are overwritten from the response; with no data, cooldown becomes null and
        // hours 0 rather than the initial 1.
        cooldownState.value = resource.data?.cooldown
        hoursState.value = resource.data?.hours ?: 0
        emit(resource)
    }
}
