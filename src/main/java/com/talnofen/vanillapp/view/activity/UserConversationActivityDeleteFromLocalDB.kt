/*
 * Deletes this conversation from the local DAO, and a missing or non-numeric conversationId maps
 * to 0.
 */
package com.talnofen.vanillapp.view.activity

suspend fun UserConversationActivity.deleteFromLocalDB() {
    val conversationId = this.conversationId?.toIntOrNull() ?: 0
    dao.deleteUserConversation(conversationId)
}
