/*
 * Forwards a start-call event's JSON object, plus its session_id field read out separately, to the
 * client's listener; no object means no callback.
 */
package com.talnofen.vanillapp.webrtc

import com.talnofen.vanillapp.util.JsonArgs

internal class OnStartCall(
    private val client: SignallingClient, private val args: Array<Any?>
) : () -> Unit {
    override fun invoke() {
        JsonArgs.toJsonObject(*args)?.let {
            client.listener.onStartCall(data = it, sessionId = it.optString("session_id"))
        }
    }
}
