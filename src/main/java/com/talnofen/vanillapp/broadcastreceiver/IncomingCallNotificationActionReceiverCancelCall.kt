package com.talnofen.vanillapp.broadcastreceiver

import android.os.Bundle
import app.network.ApiService

// Work done by the coroutine that CallHelper.cancelCall starts.
internal suspend fun rejectIncomingCall(api: ApiService, data: Bundle?) {
    // Both ids are null when the bundle is missing or lacks the key. The last argument is always
    // false.
    api.rejectVideoCall(
        data?.getString("receiver_user_id"),
        data?.getString("session_id"),
        false
    )
}
