/*
 * Handles the result of creating a like on a user post for UserPostsDialog. On success it sets the
 * returned post's like state to 1 in the dialog's adapter. On error it picks a path by HTTP status
 * and error code: it removes the post, or every post of its author, from the adapter for the
 * listed codes, and otherwise falls back to y5_2.u.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.user.post.like.CreateUserPostLikeResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status

class CreateUserPostLikeCallback(
    private val dialog: UserPostsDialog,
    private val userPostId: Int
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val resourceData = resource.data!! as CreateUserPostLikeResponse
                // The response may carry no like object, and then the adapter is left unchanged.
                if (resourceData.userPostLike != null) {
                    dialog.adapter?.updateLikeState(resourceData.userPostLike!!.userPostId, 1)
                }
            }
            Status.ERROR -> when (resource.httpCode) {
                404 -> {
                    val errorCode = resource.error?.errorCode
                    // This path removes the post by the id given at construction, not by an id
                    // taken from the response.
                    if (errorCode == "000010") {
                        y5_2.s(R.string.resource_is_already_deleted, dialog)
                        dialog.adapter?.removeByPostId(userPostId)
                    } else y5_2.u(dialog)
                }
                // Only codes "00016" and "00017" get their own handling for a 403; any other code
                // goes to y5_2.u.
                403 -> when (resource.error?.errorCode) {
                    "00016" -> {
                        y5_2.s(R.string.no_connection_with_user_anymore, dialog)
                        // The author's id is read before any removal. If the adapter is null or
                        // has no match, 0 is passed to removeByUserId.
                        val userId = dialog.adapter?.getUserIdByPostId(userPostId) ?: 0
                        dialog.adapter?.removeByUserId(userId)
                    }
                    "00017" -> {
                        y5_2.s(R.string.private_resource_error, dialog)
                        dialog.adapter?.removeByPostId(userPostId)
                    }
                    else -> y5_2.u(dialog)
                }
                else -> y5_2.u(dialog)
            }
            else -> {
            }
        }
    }
}
