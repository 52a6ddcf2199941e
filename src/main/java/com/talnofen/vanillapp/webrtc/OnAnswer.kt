/*
 * Forwards an answer event to the signalling client's listener, as a callable run with the raw
 * event arguments.
 */
package com.talnofen.vanillapp.webrtc

import com.talnofen.vanillapp.util.JsonArgs

import org.webrtc.SessionDescription

internal class OnAnswer(private val client: SignallingClient, private val args: Array<Any?>) :
    () -> Unit {
    override fun invoke() {
        // Without an object nothing fires; the sdp field holds JSON text that Gson parses into a
        // SessionDescription.
        JsonArgs.toJsonObject(*args)?.let {
            client.apply {
                listener.onAnswer(
                    sessionId = it.optString("session_id"),
                    sessionDescription = gson.fromJson(
                        it.optString("sdp"), SessionDescription::class.java
                    )
                )
            }
        }
    }
}
