/*
 * Stores the conversation summary through AppHelper.updateConversation, keyed by the receiver user
 * id, which becomes 0 when it is missing or non-numeric. The last message is found by scanning the
 * adapter's messages from the end and skipping messageType 981. An empty list, or a list of only
 * 981 messages, gives null.
 */
package com.talnofen.vanillapp.view.activity

import app.events.AppHelper

internal suspend fun UserConversationActivity.persistConversationState() {
    val conversationId = UserConversationActivity.receiverUserId?.toIntOrNull() ?: 0
    val lastMessage =
        messageAdapter?.let { adapter ->
            adapter.messages.takeIf { it.isNotEmpty() }?.let { items ->
                for (i in items.indices.reversed()) {
                    if (items[i].messageType != 981) {
                        return@let items[i]
                    }
                }
                null
            }
        }
    AppHelper.updateConversation(
        dao,
        conversationId,
        lastMessage,
        false,
        latestReadByReceiver,
    )
}
