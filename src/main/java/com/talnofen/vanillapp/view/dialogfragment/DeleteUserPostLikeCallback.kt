/*
 * Handles the result of removing a like from a user post. On success the adapter sets that post's
 * like state to 0, the counterpart of the 1 set when a like is created. Errors go to y5_2.u, and
 * any other status is ignored.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.model.user.post.like.DeleteUserPostLikeResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status

class DeleteUserPostLikeCallback(
    private val dialog: UserPostsDialog
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val resourceData = resource.data!! as DeleteUserPostLikeResponse
                dialog.adapter?.updateLikeState(resourceData.userPostId, 0)
            }
            Status.ERROR -> y5_2.u(dialog)
            else -> {
            }
        }
    }
}
