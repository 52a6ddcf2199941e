package com.talnofen.vanillapp.view.fragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.model.user.post.DeleteUserPostResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status.ERROR
import com.talnofen.vanillapp.api.Status.SUCCESS

internal class DeleteUserPostResultHandler(
        private val fragment: FeedFragment
): (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when(resource.status) {
            SUCCESS -> {
                // SUCCESS without data, or with data of another type, throws here.
                val response = resource.data!! as DeleteUserPostResponse

                fragment.feedAdapter?.removeByPostId(response.userPostId)
            }

            ERROR -> {
                y5_2.u(fragment)
            }

            else -> { }
        }
    }
}
