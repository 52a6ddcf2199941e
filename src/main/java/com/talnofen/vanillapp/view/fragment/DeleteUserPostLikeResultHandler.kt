package com.talnofen.vanillapp.view.fragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.model.user.post.like.DeleteUserPostLikeResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status.ERROR
import com.talnofen.vanillapp.api.Status.SUCCESS

internal class DeleteUserPostLikeResultHandler(
        private val fragment: FeedFragment
): (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when(resource.status) {
            SUCCESS -> {
                // SUCCESS must carry a DeleteUserPostLikeResponse, otherwise !! or the cast
                // throws.
                val response = resource.data!! as DeleteUserPostLikeResponse

                fragment.feedAdapter?.updateLikeState(response.userPostId, 0)
            }

            ERROR -> {
                // Feed actions disabled by a tapped like button are enabled again, so the like can be retried.
                fragment.feedAdapter?.apply { feeds.forEach { it.isActionsDisable = false }; notifyDataSetChanged() }
                y5_2.u(fragment)
            }

            else -> { }
        }
    }
}
