/*
 * Suspends while TranslationModelManager checks whether a comment can be translated, passing the
 * dialog's comments adapter with it.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.talnofen.vanillapp.model.user.post.UserPostComment
import com.talnofen.vanillapp.util.translation.TranslationModelManager

suspend fun checkIfTranslatable(dialog: UserPostCommentsDialog, userPostComment:UserPostComment) {
    TranslationModelManager.checkIfTranslatable(dialog.commentsAdapter, userPostComment)
}
