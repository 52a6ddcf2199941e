package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.util.translation.TranslationModelManager

suspend fun UserConversationActivity.translateMessage(message: Message) {
    // Passes canCreateNewTranslation as false and the activity's targetLanguage as read at call
    // time.
    TranslationModelManager.translate(
        activity = this@translateMessage,
        canCreateNewTranslation = false,
        targetLanguage = this@translateMessage.targetLanguage,
        message = message
    )
}
