/*
 * When run, calls the client listener's onConnect callback; no event arguments are read.
 */
package com.talnofen.vanillapp.webrtc

internal class OnConnect(private val client: SignallingClient) : () -> Unit {
    override fun invoke() {
        client.listener.onConnect()
    }
}
