package com.talnofen.vanillapp.view.fragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.model.user.post.CreateUserPostResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status.ERROR
import com.talnofen.vanillapp.api.Status.SUCCESS
import com.talnofen.vanillapp.util.AppPreferences
import app.events.AppHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

internal class CreateUserPostResultHandler(
        private val fragment: FeedFragment
): (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when(resource.status) {
            SUCCESS -> {
                val response = resource.data!! as CreateUserPostResponse

                fragment.progressDialog?.dismiss()
                // The reference is cleared after dismissing, so later code sees that no dialog is
                // open.
                fragment.progressDialog = null

                if(response.userPost != null) {
                    response.userPost!!.apply {
                        username = AppPreferences.getUsername(fragment.requireContext())
                        profilePhotoURL = AppPreferences.getProfilePhotoUrl(fragment.requireContext())

                        // The pattern gives a 24-hour UTC timestamp with seconds. If formatting
                        // throws, the stack trace is printed and the date is left null.
                        lastActivityDate = try {
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                    .print(DateTime().withZone(DateTimeZone.UTC).toLocalDateTime())
                        } catch (e: Exception) {
                            e.printStackTrace()

                            null
                        }
                    }
                    fragment.feedAdapter?.apply {
                        val feed = AppHelper.feedFromPost(response.userPost!!)
                        // Index 0 is the feed adapter's own first position. Inside the
                        // ConcatAdapter it appears after the header, create-post and subscription
                        // rows, and notifyItemInserted(0) must name the same position.
                        feeds.add(0, feed)

                        notifyItemInserted(0)
                    }
                }
            }

            ERROR -> {
                y5_2.u(fragment)
            }

            else -> { }
        }
    }
}
