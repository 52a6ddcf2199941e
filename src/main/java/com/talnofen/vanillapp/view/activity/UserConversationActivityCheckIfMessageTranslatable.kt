/*
 * Asks TranslationModelManager whether a message can be translated and passes it the activity's
 * adapter, which may be null.
 */
package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.util.translation.TranslationModelManager

suspend fun UserConversationActivity.checkIfMessageTranslatable(message: Message) {
    TranslationModelManager.checkIfTranslatable(messageAdapter, message)
}
