/*
 * Suspends while TranslationModelManager translates a comment, using the dialog's context and
 * comments adapter, with false as the second argument.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.talnofen.vanillapp.model.user.post.UserPostComment
import com.talnofen.vanillapp.util.translation.TranslationModelManager

suspend fun translateComment(dialog: UserPostCommentsDialog,userPostComment:UserPostComment) {
    TranslationModelManager.translate(dialog.requireContext(),false,dialog.commentsAdapter,userPostComment)
}
