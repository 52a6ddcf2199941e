/*
 * Handles broadcasts whose action accepts or cancels an incoming call, passing the intent's "data"
 * bundle to CallHelper. CALL_ACCEPT_ACTION starts a video call, and CALL_CANCEL_ACTION cancels
 * through the injected api and then posts an incoming-call event. dismissIncomingCall then runs,
 * even for a null intent or an unknown action.
 */
package com.talnofen.vanillapp.broadcastreceiver

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import app.network.ApiService

class IncomingCallNotificationActionReceiver : HiltBroadcastReceiver() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var api: ApiService

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        intent?.action?.let { action ->
            val data = intent.getBundleExtra("data")
            context!!
            when (action) {
                "CALL_ACCEPT_ACTION" -> CallHelper.startVideoCall(context, data)
                "CALL_CANCEL_ACTION" -> {
                    CallHelper.cancelCall(context, data, api)
                    CallHelper.postIncomingCallEvent(data)
                }
            }
        }
        CallHelper.dismissIncomingCall(context)
    }
}
