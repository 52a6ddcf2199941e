package com.talnofen.vanillapp.view.activity

internal suspend fun UserConversationActivity.persistConversationState() {
    val conversationId = UserConversationActivity.staticConversationId?.toIntOrNull() ?: 0
    // This is the last adapter item whose messageType is not 981. It is null if the adapter is
    // missing, empty, or holds only such items.
    val lastMessage =
        messageAdapter?.let { adapter ->
            adapter.all().takeIf { it.isNotEmpty() }?.let { items ->
                for (i in items.indices.reversed()) {
                    if (items[i].messageType != 981) {
                        return@let items[i]
                    }
                }
                null
            }
        }
    u5.e_2.C(
        userConversationDao,
        conversationId,
        lastMessage,
        false,
        latestReadByReceiver,
    )
}
