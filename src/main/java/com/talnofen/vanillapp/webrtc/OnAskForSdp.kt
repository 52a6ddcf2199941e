/*
 * Passes the event arguments, merged into one JSON object, to the listener's SDP request callback,
 * or skips it when no object results.
 */
package com.talnofen.vanillapp.webrtc

import com.talnofen.vanillapp.util.JsonArgs

internal class OnAskForSdp(
    private val client: SignallingClient, private val args: Array<Any?>
) : () -> Unit {
    override fun invoke() {
        JsonArgs.toJsonObject(*args)?.let { client.listener.onAskForSdp(data = it) }
    }
}
