/*
 * Handles each status update of a create-comment request made from UserPostCommentsDialog. On
 * success it applies the new comment to the dialog through a CommentUpdateTask on the UI thread
 * and passes the comment to the dialog's listener. On error it calls u5_2.n with the dialog's
 * context. Whatever the status, the dialog's input is enabled again at the end.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.model.user.post.comment.CreateUserPostCommentResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status

class CreateCommentCallback(private val dialog: UserPostCommentsDialog) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
            }
            Status.ERROR -> {
                u5_2.n(dialog.requireContext())
            }
            Status.SUCCESS -> {
                // The request was successful

                val dataObject = result?.data
                if (dataObject != null) {
                    // Throws ClassCastException if data holds any other type.
                    val createUserPostCommentResponse =
                        result!!.data as CreateUserPostCommentResponse

                    // runOnUiThread runs the task at once when already on the UI thread and posts
                    // it otherwise, so the listener call below may run before the task does.
                    dialog.requireActivity().runOnUiThread(
                        CommentUpdateTask(
                            dialog,
                            createUserPostCommentResponse,
                            2
                        )
                    )

                    dialog.listener?.onCommentClicked(createUserPostCommentResponse.userPostComment)
                }
            }
        }

        // Also runs for LOADING, so every invocation enables input, not only the final one.
        dialog.setInputEnabled(true)
    }
}
