/*
 * Waits five seconds, then asks the view model to update the read date and observes the result
 * with NewMessageReadDateErrorHandler.
 */
package com.talnofen.vanillapp.view.activity

import kotlinx.coroutines.delay

internal suspend fun UserConversationActivity.markReadDateAfterDelay() {
    delay(5000)
    viewModel.updateConversationReadDate(UserConversationActivity.receiverUserId, conversationId)
        .observe(
            this@markReadDateAfterDelay,
            NewMessageReadDateErrorHandler,
        )
}
