/*
 * Waits seven seconds, then removes the typing indicator if an adapter exists.
 */
package com.talnofen.vanillapp.view.activity

import kotlinx.coroutines.delay

internal suspend fun UserConversationActivity.clearTypingAfterDelay() {
    delay(7000)
    messageAdapter?.apply {
        removeTypingIndicator()
    }
}
