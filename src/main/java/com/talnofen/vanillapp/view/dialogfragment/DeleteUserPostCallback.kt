/*
 * Handles the result of deleting a user post. On success it removes the post from the dialog's
 * adapter and posts a DeletedUserPostEvent on the default EventBus so that subscribers elsewhere
 * learn of the deletion. Errors go to y5_2.u, and any other status is ignored.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.model.user.post.DeleteUserPostResponse
import event.DeletedUserPostEvent
import app.network.Resource
import com.talnofen.vanillapp.api.Status
import org.greenrobot.eventbus.EventBus

class DeleteUserPostCallback(
    private val dialog: UserPostsDialog
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val resourceData = resource.data!! as DeleteUserPostResponse
                dialog.adapter?.removeByPostId(resourceData.userPostId)
                // The event carries the id from the response, the same id used for the adapter
                // removal.
                EventBus.getDefault().post(DeletedUserPostEvent(resourceData.userPostId))
            }
            Status.ERROR -> y5_2.u(dialog)
            else -> {
            }
        }
    }
}
