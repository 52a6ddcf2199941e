/*
 * Handles a comment-deletion result, acting only on success. It removes the deleted comment from
 * the dialog's adapter. When a callback is set, it lowers the activity's comment count and removes
 * the same comment from the activity's own comments adapter. Both removals find the row by comment
 * id and skip it when the index is negative, so a comment that is not listed changes nothing.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import app.network.Resource
import com.talnofen.vanillapp.api.Status

internal class DeleteCommentResultHandler(
    private val dialog: UserPhotoCommentsDialog,
    private val comment: UserPhotoComment
) : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        if (result.status == Status.SUCCESS) {
            val commentId = comment.userPhotoCommentId
            dialog.adapter?.let { adapter ->
                val index = adapter.getTranslatableIndex(commentId)
                if (index >= 0) {
                    adapter.comments.removeAt(index)
                    adapter.notifyDataSetChanged()
                }
            }

            dialog.callback?.also { callback ->
                val postCommentId = comment.userPhotoCommentId
                callback.activity.apply {
                    val newCount = commentCount - 1
                    // The count is floored at zero; for example, a count of 0 gives -1, which is
                    // stored as 0.
                    setCommentCount(if (newCount < 0) 0 else newCount)

                    commentsAdapter?.let { adapter ->
                        val index = adapter.getTranslatableIndex(postCommentId)
                        if (index >= 0) {
                            adapter.comments.removeAt(index)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
