/*
 * Reacts to the result of deleting one comment shown in UserPostCommentsDialog. Only SUCCESS acts:
 * the comment is removed from the adapter's list by its ID, the list is redrawn, and the
 * listener's onCommentLongClicked receives the deleted comment. LOADING and ERROR change nothing.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.talnofen.vanillapp.model.user.post.UserPostComment
import app.network.Resource
import com.talnofen.vanillapp.api.Status

class DeleteCommentCallback(private val dialog: UserPostCommentsDialog,private val userPostComment: UserPostComment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
            }
            Status.ERROR -> {

            }
            Status.SUCCESS -> {
                // The request was successful
                val userPostCommentId = userPostComment.userPostCommentId

                val commentsAdapter = dialog.commentsAdapter

                if (commentsAdapter != null) {
                    val position = commentsAdapter.findPositionById(userPostCommentId)

                    // A negative position counts as not found, so nothing is removed, yet the
                    // listener below is still notified; the same holds when the adapter is null.
                    if(position >= 0 ){
                        commentsAdapter.comments.removeAt(position);
                        commentsAdapter.notifyDataSetChanged();
                    }

                }

                dialog.listener?.onCommentLongClicked(userPostComment)

            }
        }
    }
}
