/*
 * Handles a comment-creation result: on success it posts a CommentUpdateTask to the dialog's view,
 * then re-enables the input for any status.
 */
package com.talnofen.vanillapp.view.dialogfragment

import app.network.Resource
import com.talnofen.vanillapp.api.Status

internal class CreateCommentResultHandler(
    private val dialog: UserPhotoCommentsDialog
) : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        if (result.status == Status.SUCCESS) {
            dialog.view?.post(CommentUpdateTask(dialog, result, 0))
        }
        dialog.setInputEnabled(true)
    }
}
