/*
 * Forwards an ICE candidate event to the signalling client's listener, as a callable run with the
 * raw event arguments.
 */
package com.talnofen.vanillapp.webrtc

import com.talnofen.vanillapp.util.JsonArgs

import org.webrtc.IceCandidate

internal class OnIceCandidate(private val client: SignallingClient, private val args: Array<Any?>) :
    () -> Unit {
    override fun invoke() {
        // Without an object nothing fires; the iceCandidate field holds JSON text that Gson parses
        // into an IceCandidate.
        JsonArgs.toJsonObject(*args)?.let {
            client.apply {
                listener.onIceCandidate(
                    sessionId = it.optString("session_id"), iceCandidate = gson.fromJson(
                        it.optString("iceCandidate"), IceCandidate::class.java
                    )
                )
            }
        }
    }
}
