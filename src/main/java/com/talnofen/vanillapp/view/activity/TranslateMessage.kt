package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.util.translation.TranslationModelManager

suspend fun UserConversationActivity.translateMessage(message: Message) {
    // A missing model is not downloaded without asking; the result goes to the message list.
    TranslationModelManager.translate(this@translateMessage, false, messageAdapter, message)
}
