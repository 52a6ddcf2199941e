package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.model.conversation.UserConversation

// Stores the prepared conversation in the local database.
internal suspend fun UserProfileActivity.approveConversationRequestReady(preparedUserConversation: UserConversation) {
  // Must run inside a coroutine, because the DAO insert suspends.
  dao!!.insert(preparedUserConversation.toEntity())
}
