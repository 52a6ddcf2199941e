/*
 * Handles the result of a like request for one post in the feed. On success it sets the like state
 * of the post named in the response to 1 in the fragment's adapter. On error it re-enables actions
 * on every feed item, then picks a reaction from the HTTP status and the server error code. A 404
 * with "000010" or a 403 with "00017" removes the post by the id given to the constructor, and a
 * 403 with "00016" removes every post by that post's author. Every other error goes to y5_2.u.
 */
package com.talnofen.vanillapp.view.fragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.user.post.like.CreateUserPostLikeResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status.ERROR
import com.talnofen.vanillapp.api.Status.SUCCESS

/**
 * The handler is passed around as a plain function of Resource. userPostId is kept because the
 * error paths have no response body to read a post id from.
 */
internal class CreateUserPostLikeResultHandler(
        private val fragment: FeedFragment,
        private val userPostId: Int
): (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when(resource.status) {
            SUCCESS -> {
                // A SUCCESS without data makes !! throw, and data of another type makes the cast
                // throw.
                val response = resource.data!! as CreateUserPostLikeResponse

                // A null userPostLike leaves the adapter unchanged. The id used here comes from
                // the response, not from userPostId.
                if(response.userPostLike != null) {
                    fragment.feedAdapter?.updateLikeState(
                            response.userPostLike!!
                                    .userPostId, 1
                    )
                }
            }

            ERROR -> {
                // Feed actions disabled by a tapped like button are enabled again, so the like can be retried.
                fragment.feedAdapter?.apply { feeds.forEach { it.isActionsDisable = false }; notifyDataSetChanged() }
                val httpCode = resource.httpCode

                if(httpCode != null) {
                    when(httpCode) {
                        404 -> {
                            val errorCode = resource.error?.errorCode
                            // Only an exact string match counts. A null error or errorCode falls
                            // into the else branch.
                            if(errorCode == "000010") {
                                y5_2.s(R.string.resource_is_already_deleted, fragment)
                                fragment.feedAdapter?.removeByPostId(userPostId)
                            } else {
                                y5_2.u(fragment)
                            }
                        }

                        403 -> {
                            val errorCode = resource.error?.errorCode

                            when {
                                errorCode == "00016" -> {
                                    y5_2.s(R.string.no_connection_with_user_anymore, fragment)

                                    // If the adapter is null or holds no such post, userId falls
                                    // back to 0, and removeByUserId is still called with 0.
                                    val userId = fragment.feedAdapter?.getUserIdByPostId(userPostId) ?: 0
                                    fragment.feedAdapter?.removeByUserId(userId)
                                }

                                errorCode == "00017" -> {
                                    y5_2.s(R.string.private_resource_error, fragment)

                                    fragment.feedAdapter?.removeByPostId(userPostId)
                                }

                                else -> y5_2.u(fragment)
                            }
                        }

                        else -> y5_2.u(fragment)
                    }
                } else {
                    y5_2.u(fragment)
                }
            }

            else -> { }
        }
    }
}
