/*
 * Receives push messages, drops any that belong to a different signed-in user, and turns each data
 * payload into local effects chosen by its numeric "notification_case": system notifications,
 * EventBus events, a stored conversation update, subscription preferences or an incoming-call
 * service. onMessageReceived first extracts and normalises the sender fields that all cases share,
 * then one when dispatches on the case; an exception in either stage is logged and the rest of
 * that message is dropped. Notifications go through notificationHandler, which onCreate builds.
 * Four cases are rate-limited by shouldShowNotification, which keeps a timestamp per sender and
 * case in notificationDao. onNewToken stores every refreshed token and sends it to the server only
 * when a login is stored.
 */
package com.talnofen.vanillapp.service

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import formatting.DateFormatter
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_language_id_common.k5_2
import com.talnofen.vanillapp.PremiumSubscription
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.MessageEvent
import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.model.conversation.UserConversation
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import app.events.AppHelper
import callbacks.TokenUpdateCallback
import di.UploadPhotoClickListener
import entities.NotificationLog
import event.CallIsRejectedEvent
import event.OfferHasEndedEvent
import event.ConversationRequestIsApprovedEvent
import event.OwnConversationRequestIsApprovedEvent
import event.OwnFollowRequestIsApprovedEvent
import event.SubscriptionStartedEvent
import event.SubscriptionCanceledEvent
import event.UserBlockedEvent
import event.MessageIsDeletedEvent
import org.greenrobot.eventbus.EventBus
import com.google.firebase.messaging.RemoteMessage
import app.network.ApiService
import notifications.db.NotificationDao
import notifications.db.UserConversationDao
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Apart from scope, every field is lateinit or nullable. notificationHandler is assigned in
 * onCreate, but nothing in this class assigns userConversationDao, api or notificationDao, so they
 * must be set from outside before messages that use them arrive.
 */
class MyFirebaseMessagingService : MyFirebaseMessagingServiceBase() {

    /**
     * This field is read only inside the case 201 coroutine. If it is still unassigned there, the
     * access throws inside the coroutine and the scope's handler reports it, not the catch blocks
     * of onMessageReceived.
     */
    lateinit var userConversationDao: UserConversationDao
    lateinit var notificationHandler: UploadPhotoClickListener
    lateinit var api: ApiService
    /**
     * shouldShowNotification force-unwraps this field. If it is null and the matching toggle is
     * on, cases 301, 401, 601 and 1101 throw before showing anything, and the outer catch then
     * skips their markNewNotifications call and event posts.
     */
    @JvmField var notificationDao: NotificationDao? = null
    /**
     * Work launched here runs on the IO dispatcher. SupervisorJob keeps one failed launch from
     * cancelling the others, and the handler only prints the stack trace of any uncaught
     * exception.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e -> e.printStackTrace() })

    /**
     * The first try validates the payload and returns on any problem. The second try dispatches on
     * notificationCase, and a return inside a branch only ends handling of this one message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // Every failing path of the first try returns, so these values are definitely assigned
        // once the when reads them.
        val data: Map<String, String>
        var notificationCase: Int
        var senderUserId: String
        val senderUsername: String?
        var senderProfilePhotoUrl: String?
        try {
            // Handle data payload
            data = remoteMessage.data
            if (data.isNotEmpty()) {
                // If no auth token is stored, or the stored one is empty, the whole payload is
                // ignored before any field is read.
                val token = AppPreferences.getToken(applicationContext)
                if (token == null || token.isEmpty()) {
                    return
                }

                Log.d(TAG, "Message data payload: $data")

                // A non-numeric case value is caught here and leaves the case at 0, which matches
                // no branch and reaches else. A missing key makes the !! throw a
                // NullPointerException instead, which this catch does not handle, so the outer
                // catch logs it and returns.
                notificationCase = 0
                try {
                    notificationCase = data["notification_case"]!!.toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                if (AppPreferences.getToken(applicationContext) == null) {
                    return
                }

                // The receiver check runs only when receiver_user_id is present. A payload without
                // that key is accepted for whoever is signed in.
                if (data.containsKey("receiver_user_id") && !isReceiverAllowed(data["receiver_user_id"])) {
                    return
                }

                // A missing id, "" and the literal "null" all become "0", so the later toInt calls
                // still parse. Other non-numeric text is kept unchanged and makes those calls
                // throw.
                senderUserId = data["sender_user_id"] ?: "0"
                if (senderUserId == "null" || senderUserId == "") {
                    senderUserId = "0"
                }
                // This value may be null. It is passed unchanged as the format argument of the
                // notification texts.
                senderUsername = data["sender_username"]
                // The photo URL defaults to empty and is replaced only by a present value that is
                // neither "" nor "null". Only case 551 uses it.
                senderProfilePhotoUrl = ""
                if (data.containsKey("sender_profile_photo_url")&&data["sender_profile_photo_url"]!=""&&data["sender_profile_photo_url"]!="null") {
                    senderProfilePhotoUrl = data["sender_profile_photo_url"]
                }


            } else {
                // Messages with an empty data map return here, so this method does nothing for
                // them.
                return
            }
        } catch (e: Exception) {
            Log.e(TAG, "onMessageReceived")
            e.printStackTrace()
            return
        }

        // An exception from any branch, including the DAO, preference and EventBus calls, ends up
        // in the catch below. Side effects that the branch already performed are kept.
        try {
            // No shared step runs after the when. Each branch does all of its own work, and
            // unknown cases return silently.
            when (notificationCase) {

                // new message
                201 -> {
                    try {
                        val messageType = ma_2.k(1, "message_message_type", data)
                        val messageId = ma_2.k(-1, "message_message_id", data)
                        val message = Message()
                        message.messageId = messageId
                        message.userId = senderUserId
                        message.message = data["message"]
                        // The creation time is stamped locally in UTC with pattern yyyy-MM-dd
                        // HH:mm:ss rather than taken from the payload. If formatting fails, it
                        // stays null.
                        var todaysDateString: String? = null
                        try {
                            val fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                            todaysDateString = fmt.print(DateTime().withZone(DateTimeZone.UTC).toLocalDateTime())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        message.createdAt = todaysDateString
                        message.messageType = messageType
                        // The conversation update is launched on the IO scope and not awaited. It
                        // can finish after the notification below is shown, or after the early
                        // return.
                        scope.launch {
                            // Here a non-numeric sender id falls back to 0 instead of throwing.
                            val userIdInt = senderUserId.toIntOrNull() ?: 0

                            // A second UTC timestamp is taken when the coroutine actually runs and
                            // is passed as the last-update time. It can differ slightly from
                            // createdAt.
                            var lastUpdateDateString: String? = null
                            try {
                                val fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                lastUpdateDateString = fmt.print(DateTime().withZone(DateTimeZone.UTC).toLocalDateTime())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            AppHelper.updateConversation(userConversationDao, userIdInt, message, true, lastUpdateDateString)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // If the conversation with this sender is already on screen, no notification
                    // is shown. The conversation update launched above still runs.
                    val opened = UserConversationActivity.isActive()
                            && senderUserId == UserConversationActivity.receiverUserId
                    if (opened) {
                        return
                    }

                    // Each toggle defaults to 1, so notifications stay on unless the stored value
                    // is exactly 0. Any other value, such as 2, also counts as on.
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewMessage", 1) != 0) {
                        // The notification id is the case number followed by the sender id, so
                        // repeated messages from one sender share one id. For example, sender "42"
                        // gives "20142", which is 20142. A non-numeric sender makes toLong throw,
                        // and the outer catch drops the message.
                        notificationHandler.showNotification(
                            "201$senderUserId".toLong().toInt(),
                            getString(R.string.new_message_title),
                            getString(R.string.new_message_from, senderUsername),
                            201,
                            senderUserId
                        )
                    }
                }

                // message deleted
                251 -> {
                    // A deletion is broadcast only while that sender's conversation is not open.
                    // The event is sticky, so EventBus keeps it and a subscriber that registers
                    // later still receives it.
                    val opened = UserConversationActivity.isActive()
                            && senderUserId == UserConversationActivity.receiverUserId
                    if (opened) {
                        return
                    }

                    val messageId = ma_2.k(-1, "message_message_id", data)
                    // toInt throws on a non-numeric sender, which sends this branch to the outer
                    // catch.
                    EventBus.getDefault().postSticky(MessageIsDeletedEvent(senderUserId.toInt(), messageId))
                }

                // profile visit
                301 -> {
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewVisit", 1) != 0) {
                        // This notification is throttled per sender and case.
                        // shouldShowNotification allows at most one per 60-second window and
                        // records each one it allows.
                        if (shouldShowNotification(this, senderUserId, notificationCase)) {
                            notificationHandler.showNotification(
                                "301$senderUserId".toLong().toInt(),
                                getString(R.string.new_visit_title),
                                getString(R.string.user_visited_your_profile, senderUsername),
                                301,
                                senderUserId
                            )
                        }
                    }
                    // The unread marker and the sticky MessageEvent(124) are posted even when the
                    // toggle or the throttle suppressed the notification.
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // photo like
                401 -> {
                    // Photo likes follow the same throttled flow as profile visits. They use the
                    // like toggle, which post likes (1101) also use.
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewLike", 1) != 0) {
                        if (shouldShowNotification(this, senderUserId, notificationCase)) {
                            notificationHandler.showNotification(
                                "401$senderUserId".toLong().toInt(),
                                getString(R.string.new_like_title),
                                getString(R.string.user_liked_your_photo, senderUsername),
                                401,
                                senderUserId
                            )
                        }
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // photo comment
                471 -> {
                    // Comments read their toggle through a dedicated AppPreferences getter. Unlike
                    // likes and visits they are not throttled, so every comment can show a
                    // notification.
                    if (AppPreferences.getNotificationsNewComment(applicationContext) != 0) {
                        notificationHandler.showNotification(
                            "471$senderUserId".toLong().toInt(),
                            getString(R.string.new_comment_title),
                            getString(R.string.user_commented_on_your_photo, senderUsername),
                            471,
                            senderUserId
                        )
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // mention in a photo comment
                481 -> {
                    // Mentions share this toggle with cases 1181 and 1281, and none of them is
                    // throttled.
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewMention", 1) != 0) {
                        notificationHandler.showNotification(
                            "481$senderUserId".toLong().toInt(),
                            getString(R.string.new_mention_title),
                            getString(R.string.user_mentioned_you_in_photo_comment, senderUsername),
                            481,
                            senderUserId
                        )
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // photo approved
                1001 -> {
                    // Moderation notices have no sender and no toggle. The id is the case number
                    // followed by a random value from 0 to 50; for example, 1001 and 7 give 10017.
                    // Repeated notices therefore usually get different ids.
                    notificationHandler.showNotification(
                        ("1001" + Random.nextInt(0..50)).toInt(),
                        getString(R.string.photo_approval),
                        getString(R.string.user_photo_is_approved),
                        1001,
                        null
                    )
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // photo not approved
                1002 -> {
                    // This case uses the same pattern as 1001. Its ids range from "1002"+"0" =
                    // 10020 up to "1002"+"50" = 100250.
                    notificationHandler.showNotification(
                        ("1002" + Random.nextInt(0..50)).toInt(),
                        getString(R.string.photo_disapproval),
                        getString(R.string.user_photo_is_disapproved),
                        1002,
                        null
                    )
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // story not approved
                1302 -> {
                    // This case also uses the untoggled, random-id pattern, with prefix 1302.
                    notificationHandler.showNotification(
                        ("1302" + Random.nextInt(0..50)).toInt(),
                        getString(R.string.story_disapproval),
                        getString(R.string.user_story_is_disapproved),
                        1302,
                        null
                    )
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // user got a warning
                1003 -> {
                    // Warnings use the same untoggled pattern, with ids built from prefix 1003.
                    notificationHandler.showNotification(
                        ("1003" + Random.nextInt(0..50)).toInt(),
                        getString(R.string.warning),
                        getString(R.string.user_got_warning),
                        1003,
                        null
                    )
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // conversation request
                501 -> {
                    // Conversation requests and their approvals (551) share this toggle.
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewConversationRequest", 1) != 0) {
                        notificationHandler.showNotification(
                            "501$senderUserId".toLong().toInt(),
                            getString(R.string.new_conversation_request_title),
                            getString(R.string.user_sent_you_conversation_request, senderUsername),
                            501,
                            senderUserId
                        )
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    // The events are posted in order. The non-sticky MessageEvent(121) reaches
                    // only subscribers registered right now. Then readConversationsFlag is called,
                    // and last comes the sticky 124, which is also kept for later subscribers.
                    EventBus.getDefault().post(MessageEvent(121))
                    AppHelper.readConversationsFlag()
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // conversation request approved
                551 -> {
                    val requestMessage = data["request_message"]
                    // The conversation is built from payload fields and flagged as having new
                    // messages. The sticky event at the end of this branch delivers it to
                    // listeners.
                    val userConversation = UserConversation()
                    userConversation.userId = senderUserId
                    userConversation.username = senderUsername
                    userConversation.profilePhotoURL = senderProfilePhotoUrl
                    userConversation.hasNewMessages = true

                    val message = Message()
                    // The last message is authored by the signed-in user, using the stored id and
                    // username. Its text is request_message, or "" when absent; its type is 1, and
                    // it is stamped in UTC as in case 201.
                    message.userId = "" + AppPreferences.getUserId(applicationContext)
                    message.username = AppPreferences.getUsername(applicationContext)
                    message.message = if (requestMessage != null) requestMessage else ""
                    message.messageType = 1
                    var todaysDateString: String? = null
                    try {
                        val fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                        todaysDateString = fmt.print(DateTime().withZone(DateTimeZone.UTC).toLocalDateTime())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    message.createdAt = todaysDateString
                    userConversation.lastMessage = message

                    AppHelper.readConversationsFlag()

                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewConversationRequest", 1) != 0) {
                        notificationHandler.showNotification(
                            "551$senderUserId".toLong().toInt(),
                            getString(R.string.conversation_request_approved_title),
                            getString(R.string.user_approved_your_conversation_request, senderUsername),
                            551,
                            senderUserId
                        )
                    }

                    // The sender id falls back to 0 on non-numeric text. However, with the toggle
                    // on, such an id has already thrown at toLong above, and this line is never
                    // reached.
                    EventBus.getDefault().post(OwnConversationRequestIsApprovedEvent(
                        try {
                            senderUserId.toInt()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            0
                        }
                    ))

                    // Unlike most cases, this one does not call markNewNotifications.
                    EventBus.getDefault().postSticky(ConversationRequestIsApprovedEvent(userConversation))
                }

                // follow request
                601 -> {
                    // Follow requests share this toggle with approvals (651). Requests are
                    // throttled, approvals are not.
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewFollowRequest", 1) != 0) {
                        if (shouldShowNotification(this, senderUserId, notificationCase)) {
                            notificationHandler.showNotification(
                                "601$senderUserId".toLong().toInt(),
                                getString(R.string.new_follow_request_title),
                                getString(R.string.user_sent_you_follow_request, senderUsername),
                                601,
                                senderUserId
                            )
                        }
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // follow request approved
                651 -> {
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewFollowRequest", 1) != 0) {
                        notificationHandler.showNotification(
                            "651$senderUserId".toLong().toInt(),
                            getString(R.string.follow_request_approved_title),
                            getString(R.string.user_approved_your_follow_request, senderUsername),
                            651,
                            senderUserId
                        )
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    // The sender id uses the same 0 fallback as in 551. After this event come the
                    // sticky MessageEvent(124) and a field-less sticky UserBlockedEvent, in that
                    // order.
                    EventBus.getDefault().post(OwnFollowRequestIsApprovedEvent(
                        try {
                            senderUserId.toInt()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            0
                        }
                    ))
                    EventBus.getDefault().postSticky(MessageEvent(124))
                    EventBus.getDefault().postSticky(UserBlockedEvent())
                }

                // incoming video call
                901 -> {
                    val sessionId = data["session_id"]
                    val createdAt = data["created_at"]
                    // The value -1 means the age is unknown, so a missing or unparseable
                    // created_at still lets the call ring. The parsed time is compared with
                    // LocalDateTime(), the device's local time, so the age is correct only if
                    // created_at is in the device's zone.
                    var minutesAgo = -1
                    try {
                        val dt = DateFormatter.parseLocalDateTime(createdAt)
                        if (dt != null)
                            minutesAgo = Minutes.minutesBetween(dt, LocalDateTime()).minutes
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Minutes.minutesBetween counts whole minutes. A call created 25 minutes ago
                    // gives 25, which is at least 20, so it is dropped; one created 19 minutes ago
                    // still rings.
                    if (minutesAgo >= 20) {
                        Log.d(TAG, "Expired call. Created $minutesAgo minutes ago.")
                        return
                    }
                    // When k5_2.d() returns true, the call is rejected through api on the IO
                    // scope, with true as the third argument. No call UI is started.
                    if (k5_2.d()) {
                        scope.launch(Dispatchers.IO) {
                            api.rejectVideoCall(senderUserId, sessionId, true)
                        }
                    } else {
                        // The caller's id and name go under the receiver_* keys, inside a Bundle
                        // stored as the "data" extra.
                        val serviceIntent = Intent(this, IncomingCallService::class.java)
                        val mBundle = Bundle()
                        mBundle.putString("receiver_user_id", senderUserId)
                        mBundle.putString("receiver_username", senderUsername)
                        mBundle.putString("session_id", sessionId)
                        serviceIntent.putExtra("data", mBundle)
                        // From Android O onward, a service started from the background must be
                        // started as a foreground service. That service must then call
                        // startForeground within the platform's time limit.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(this, serviceIntent)
                        } else {
                            startService(serviceIntent)
                        }
                    }
                }

                // video call rejected
                902 -> {
                    val sessionId = data["session_id"]
                    // String.toBoolean returns true only for "true", ignoring case. Any other
                    // value, or a missing key, gives false.
                    val isBusy = if (data["is_busy"] != null) data["is_busy"]!!.toBoolean() else false
                    // Without a session id nothing is posted. A non-numeric sender falls back to
                    // 0.
                    if (sessionId != null) {
                        EventBus.getDefault().postSticky(CallIsRejectedEvent(senderUserId.toIntOrNull() ?: 0, sessionId, isBusy))
                    }
                }

                // video call offer ended
                903 -> {
                    val sessionId = data["session_id"]
                    if (sessionId != null) {
                        // This event is posted non-sticky, so only subscribers registered at this
                        // moment receive it.
                        EventBus.getDefault().post(OfferHasEndedEvent(senderUserId.toIntOrNull() ?: 0, sessionId))
                    }
                }

                // post like
                1101 -> {
                    // Post likes share the like toggle and the 60-second throttle. Their throttle
                    // window is separate from photo likes because the case number is part of the
                    // log key.
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewLike", 1) != 0) {
                        if (shouldShowNotification(this, senderUserId, notificationCase)) {
                            notificationHandler.showNotification(
                                "1101$senderUserId".toLong().toInt(),
                                getString(R.string.new_like_title),
                                getString(R.string.user_liked_your_post, senderUsername),
                                1101,
                                senderUserId
                            )
                        }
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // post comment
                1171 -> {
                    // Post comments share the comment toggle with photo comments, and they are not
                    // throttled.
                    if (AppPreferences.getNotificationsNewComment(applicationContext) != 0) {
                        notificationHandler.showNotification(
                            "1171$senderUserId".toLong().toInt(),
                            getString(R.string.new_comment_title),
                            getString(R.string.user_commented_on_your_post, senderUsername),
                            1171,
                            senderUserId
                        )
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // mention in a post comment
                1181 -> {
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewMention", 1) != 0) {
                        notificationHandler.showNotification(
                            "1181$senderUserId".toLong().toInt(),
                            getString(R.string.new_mention_title),
                            getString(R.string.user_mentioned_you_in_post_comment, senderUsername),
                            1181,
                            senderUserId
                        )
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // mention in a post
                1281 -> {
                    if (AppPreferences.getPreferences(applicationContext).getInt("settingNotificationsNewMention", 1) != 0) {
                        notificationHandler.showNotification(
                            "1281$senderUserId".toLong().toInt(),
                            getString(R.string.new_mention_title),
                            getString(R.string.user_mentioned_you_in_post, senderUsername),
                            1281,
                            senderUserId
                        )
                    }
                    AppPreferences.markNewNotifications(applicationContext)
                    EventBus.getDefault().postSticky(MessageEvent(124))
                }

                // subscription started
                1401 -> {
                    // A start whose billing_unique_id equals the stored one is ignored, so a
                    // redelivered message does nothing. If both the payload id and the stored id
                    // are null, they also compare equal and the message is ignored.
                    val billingUniqueId = data["billing_unique_id"]
                    val savedBillingUniqueId = AppPreferences.getPreferences(applicationContext)
                        .getString("activeSubscriptionUniqueId", null)

                    if (billingUniqueId == savedBillingUniqueId) {
                        return
                    }

                    val billingItemId = data["billing_item_id"]
                    // The unique id is saved before the item id. Later 1401 and 1402 messages
                    // compare against it.
                    AppPreferences.putString2(applicationContext, "activeSubscriptionUniqueId", billingUniqueId)
                    AppPreferences.putString2(applicationContext, "activeSubscription", billingItemId)

                    // The subscription type is looked up by product id, using "" for a missing
                    // item id. An unknown id yields null, and the event is still posted with it.
                    val subscriptionType = PremiumSubscription.SubscriptionType.byProductId[billingItemId ?: ""] as PremiumSubscription.SubscriptionType?
                    EventBus.getDefault().post(SubscriptionStartedEvent(subscriptionType))
                }

                // subscription canceled
                1402 -> {
                    val billingUniqueId = data["billing_unique_id"]
                    val savedBillingUniqueId = AppPreferences.getPreferences(applicationContext)
                        .getString("activeSubscriptionUniqueId", null)

                    // A cancel takes effect only for the subscription recorded by the last 1401;
                    // any other unique id is ignored. Only activeSubscription is cleared, and the
                    // stored unique id is kept.
                    if (billingUniqueId == savedBillingUniqueId) {
                        AppPreferences.putString2(applicationContext, "activeSubscription", null)
                        EventBus.getDefault().post(SubscriptionCanceledEvent())
                    }
                }

                else ->
                    return
            }
        } catch (e: Exception) {
            Log.e(TAG, "onMessageReceived")
            e.printStackTrace()
        }

    }


    /**
     * Firebase calls this whenever it issues a new registration token for this install.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        // The token is saved before any check, so the latest one is stored even while signed out.
        AppPreferences.putString2(applicationContext, "firebaseToken", token)

        val authoken = AppPreferences.getToken(applicationContext)
        val userIdInt = AppPreferences.getUserId(applicationContext)
        // Sending the token to the server needs both an auth token and a nonzero user id. An empty
        // Firebase token is only logged.
        if (authoken == null || userIdInt == 0) {
            Log.e(TAG, "sendRegistrationToServer: Token is refreshed but not logged in")
        } else if (token == "") {
            Log.e(TAG, "sendRegistrationToServer: Firebase token is null or empty")
        } else {
            val apiInterface = AppHelper.createApiInterface(applicationContext)
            val call = apiInterface.updateFirebaseToken(authoken, userIdInt, token)
            // enqueue is asynchronous. The response or failure goes to TokenUpdateCallback, not
            // back to this method.
            call.enqueue(TokenUpdateCallback())
        }
    }

    /**
     * Returns false only for a positive id that differs from the signed-in user's, or when reading
     * the stored id throws. For example, "17" while signed in as 17 gives true, and "17" while
     * signed in as 23 gives false. Null, "", "null", "0" and "abc" all leave the id at 0 and give
     * true.
     */
    fun isReceiverAllowed(receiverUserId: String?): Boolean {
        var userIdInt = 0
        try {
            if (receiverUserId != null && receiverUserId != "" && receiverUserId != "null")
                userIdInt = receiverUserId.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        try {
            if (userIdInt > 0 && userIdInt != AppPreferences.getUserId(applicationContext)) {
                Log.e("Notification", "Doesn't belong to you")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }


    /**
     * Android calls onCreate before delivering any message, so notificationHandler is set before
     * onMessageReceived uses it.
     */
    override fun onCreate() {
        super.onCreate()
        notificationHandler = UploadPhotoClickListener(applicationContext)
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"

        /**
         * Returns false only when a log row for this user and case exists and its date is at most
         * 60 seconds old. For example, a row logged 45 s ago gives 45, not over 60, so the
         * notification is skipped. A row logged 61 s ago gives true, and the row is refreshed.
         */
        private fun shouldShowNotification(service: MyFirebaseMessagingService, userId: String,
                                           notificationCase: Int): Boolean {
            // This force-unwrap sits outside the try, so a null DAO throws to the caller instead
            // of being caught below.
            val notificationDao = service.notificationDao!!
            val notification: NotificationLog?
            try {

                // A non-numeric user id throws here and is caught below, and the method still
                // returns true. Such notifications are therefore never throttled.
                notification = notificationDao.findLatestByUser(userId.toInt(), notificationCase)
                if (notification != null) {//there exists a record
                    val lastDate = notification.date
                    // The division by 1000 truncates, so an age of 60.9 s counts as 60 and is
                    // still too recent. A row with a null date always allows the notification.
                    if (lastDate == null ||
                        (Date().time - lastDate.time) / 1000 > 60
                    ) {
                        notificationDao.insertOrUpdate(userId.toInt(), notificationCase)
                        Log.d("Notification", "Updated existing row")
                        return true
                    } else {
                        Log.d("Notification", "Skipped")
                        return false
                    }

                } else {
                    // For the first notification of this case from this user, a new row stamped
                    // with the current time starts the 60-second window. Its first field is passed
                    // as 0.
                    notificationDao.insertAll(NotificationLog(0, userId.toInt(), notificationCase, null, Date()))
                }
            } catch (e: Exception) {
                Log.e("Error", "Notifications, could not parse user id")
                e.printStackTrace()
            }

            // This line is reached both after inserting a first row and after any caught
            // exception. In both cases the notification is shown and this same message is logged.
            Log.d("Notification", "First row for given user id and case")
            return true
        }
    }
}
