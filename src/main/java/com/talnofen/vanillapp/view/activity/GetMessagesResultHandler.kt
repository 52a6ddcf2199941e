/*
 * Applies the result of a messages request to UserConversationActivity and is invoked as a
 * function with a Resource. On SUCCESS it fills the activity with the response: the conversation
 * id, the receiver's photo and name, the message list in MessageAdapter, and the approval state
 * that turns input on or off. On ERROR it chooses a message from the HTTP code and error code,
 * then finishes the activity. isInitial marks the first load, which also starts the socket and
 * clears the adapter. Every status ends by clearing isLoading and fading out the progress bar.
 */
package com.talnofen.vanillapp.view.activity

import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_common.q5_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.api.Status
import com.talnofen.vanillapp.model.conversation.MessagesResponse
import app.network.Resource
import ui.adapter.MessageAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.events.AppHelper
import java.util.ArrayList

internal class GetMessagesResultHandler(
    private val activity: UserConversationActivity,
    private val isInitial: Boolean,
) : (Resource<Any>) -> Unit {
    override operator fun invoke(p1: Resource<Any>) {
        when (p1.status) {
            Status.SUCCESS -> {
                if (isInitial) {
                    // The socket is started only on the first load, so later paging calls made
                    // with isInitial false do not start it again.
                    activity.initSocket()
                }
                // A SUCCESS resource is expected to carry a MessagesResponse, and null data throws
                // here.
                val messagesResponse = p1.data!! as MessagesResponse
                // When the receiver has blocked this user, the local conversation is deleted in
                // the background and the activity is finished.
                if (messagesResponse.isHasBlockedMe) { // I am blocked by the user
                    u5_2.m(activity, activity.getString(R.string.no_connection_with_user_anymore))
                    GlobalScope.launch(
                        block = {
                            activity.deleteFromLocalDB()
                        },
                    )
                    activity.finish()
                }
                activity.conversationId = messagesResponse.conversationId
                val messages = messagesResponse.messages
                val receiverUser = messagesResponse.receiverUser
                // A missing receiver or a missing photo URL becomes the empty string before it
                // reaches t5_2.c.
                val profilePhotoUrl: String = receiverUser?.profilePhotoURL ?: ""

                // A new image is requested only when the URL differs from the one stored on the
                // activity, so a repeated load with the same photo leaves the view untouched. When
                // t5_2.c returns false, the no_photo drawable is loaded instead.
                val glide = if (t5_2.c(profilePhotoUrl)) {
                    if (profilePhotoUrl != activity.receiverProfilePhotoUrl) Glide.with(activity)
                        .load(AppHelper.buildAuthenticatedUrl(activity, profilePhotoUrl))
                    else {
                        null
                    }
                } else {
                    Glide.with(activity).load(R.drawable.no_photo)
                }
                // The safe calls skip the request when glide is null, which happens when the photo
                // URL has not changed.
                glide?.circleCrop()?.diskCacheStrategy(DiskCacheStrategy.ALL)?.into(activity.binding.receiverUserProfilePhotoImageView)
                t5_2.h(activity.binding.receiverUserProfilePhotoImageView, receiverUser?.lastActivityDate)
                // The stored URL and name are replaced only when a receiver comes back; otherwise
                // the last known values stay in the header.
                if (null != receiverUser) {
                    activity.receiverProfilePhotoUrl = receiverUser.profilePhotoURL
                    activity.receiverUsername = receiverUser.username
                }
                if (activity.binding.receiverUsernameTextView.text != activity.receiverUsername) {
                    activity.binding.receiverUsernameTextView.text = activity.receiverUsername
                }

                // On the first load, any existing adapter is emptied before the new page is added.
                if (isInitial) {
                    activity.messageAdapter?.setAll(ArrayList())
                }
                if (null != messages) {
                    if (null == activity.messageAdapter) {
                        // The first page is reversed in place before the adapter is built, so a
                        // page [a, b, c] is shown as c, b, a.
                        java.util.Collections.reverse(messages)
                        activity.messageAdapter = MessageAdapter(activity, activity.receiverUsername.orEmpty(), messages, receiverUser, UserConversationCallbacks(activity))
                        activity.messageAdapter?.also {
                            val rawRead = messagesResponse.receiverReadDate
                            // The read date is parsed as UTC in yyyy-MM-dd HH:mm:ss form and
                            // shifted to the device zone, so 10:00:00 becomes 12:00:00 in UTC+2.
                            // An unparsable value is printed and becomes null, and null is what
                            // markSeenAt then receives.
                            val receiverReadLocal = rawRead?.let { s ->
                                try {
                                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        .withZoneUTC()
                                        .parseDateTime(s)
                                        .withZone(DateTimeZone.getDefault())
                                        .toLocalDateTime()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            it.markSeenAt(receiverReadLocal)
                        }
                        activity.contentBinding.messagesRecyclerView.adapter = activity.messageAdapter
                    } else {
                        // Each message is inserted at index 0 in list order, so [a, b, c] ends up
                        // as c, b, a above the older items. This matches the order of the first
                        // page, and one range notification then covers the whole page.
                        for (m in messages) {
                            activity.messageAdapter?.insert(0, m)
                        }
                        activity.messageAdapter!!.notifyItemRangeInserted(0, messages!!.size)
                    }
                }

                // An approved value of 0 shows the not-approved view, disables input and deletes
                // the local copy; any other value enables input.
                if (messagesResponse.approved == 0) {
                    activity.contentBinding.conversationNotApprovedView.isVisible = true
                    activity.setInputEnabled(false)
                    GlobalScope.launch(
                        block = {
                            activity.deleteFromLocalDB()
                        },
                    )
                } else {
                    activity.setInputEnabled(true)
                }
                activity.isBlockedByMe = messagesResponse.isBlockedByMe
            }
            Status.ERROR -> {
                // finishActivity only decides whether the local conversation is deleted before
                // finishing, because the activity is finished in both cases.
                var finishActivity = false
                Log.d("UserConversation", p1.message.orEmpty())
                // A 404 always deletes the conversation and finishes. Error code 00003 maps to
                // user_account_not_found, 000010 maps to conversation_finished_by_participant, and
                // any other code falls back to u5_2.n.
                if (p1.httpCode == 404) {
                    val errorCode = p1.error?.errorCode
                    if (errorCode == "00003") {
                        u5_2.l(activity, R.string.user_account_not_found)
                    } else if (errorCode == "000010") {
                        u5_2.l(activity, R.string.conversation_finished_by_participant)
                    } else {
                        u5_2.n(activity)
                    }
                    finishActivity = true
                } else if (p1.httpCode == 403) {
                    // A 403 deletes the conversation only when the error code is 00014.
                    if (p1.error?.errorCode == "00014") {
                        u5_2.l(activity, R.string.conversation_finished_by_participant)
                        finishActivity = true
                    } else {
                        u5_2.n(activity)
                    }
                } else {
                    u5_2.n(activity)
                }
                if (finishActivity) {
                    GlobalScope.launch(
                        block = {
                            activity.deleteFromLocalDB()
                        },
                    )
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
            else -> Unit
        }
        // This runs after every status, including those other than SUCCESS and ERROR, so the
        // loading flag is always released.
        activity.isLoading = false
        // Hide progress bar
        if (activity.contentBinding.loadingProgressBar.root.isVisible) {
            q5_2.a(
                activity.contentBinding.loadingProgressBar.root,
                1f,
                0f,
                150,
                View.GONE,
            )
        }
    }
}
