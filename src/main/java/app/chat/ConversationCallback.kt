/*
 * Handles the result of two kinds of Retrofit request: type 0 sends a chat message and type 1
 * unblocks a user, and the constructor used sets which one. The fields owner, payload and target
 * hold different objects per type, so every cast in onResponse and onFailure depends on the type
 * matching the constructor that filled them. On a successful send, the locally built Message is
 * filled with the sender, a UTC timestamp and the server's id and media URL, then the list is
 * updated, the message is sent over the socket and a sound is played. A failed send hands the
 * position back to the activity's onMessageSendFailed. On a successful unblock, the captured item
 * is removed from the adapter; on a failure, the button is enabled again.
 */
package app.chat

import android.content.Context
import android.media.AudioManager
import android.widget.Button
import android.widget.Toast
import app.audio2.LoopingPlayerListener
import app.connectivity.ConnectivityTracker
import app.events.AppHelper
import dialog.BlockedUsersFragment
import socket.SocketPayloadFactory
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.android.material.button.MaterialButton
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.model.conversation.SendMessageResponse
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import kotlin.Pair
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.adapter.BlockedUserGifAdapter

class ConversationCallback<T> : Callback<T> {
    /**
     * Only 0 and 1 are ever assigned, and any other value would match no branch in onResponse or
     * onFailure, so nothing would run.
     */
    val type: Int
    /**
     * For type 0 these fields hold the ProfileStateBinder, the image bytes or null, and the
     * Message being sent; for type 1 they hold the adapter, a Context and the Button that started
     * the request.
     */
    val owner: Any?
    val payload: Any?
    val target: Any?
    val position: Int
    /**
     * The item is found again later by identity (===), so even if the list shifts before the
     * response arrives, the same object is removed; if it is gone or was null, nothing is removed.
     */
    private var item: Any? = null

    constructor(
        adapter: BlockedUserGifAdapter,
        position: Int,
        context: Context,
        btn: Button
    ) {
        // Type 1 is an unblock request from the blocked-users list. Position is the index into
        // adapter.items at request time, and the item found there is removed on success.
        type = 1
        this.owner = adapter
        this.position = position
        this.item = adapter.items.getOrNull(position)
        this.payload = context
        this.target = btn
    }

    /**
     * Position is the key the activity uses to find the pending message; it is passed to
     * updatePhotoMessage, findMessageIndex and onMessageSendFailed.
     */
    constructor(binder: ProfileStateBinder, image: ByteArray?, sentMessage: Message, position: Int) {
        type = 0
        this.owner = binder
        this.payload = image
        this.target = sentMessage
        this.position = position
    }

    /**
     * Retrofit calls this for every HTTP response, including non-2xx ones; isSuccessful separates
     * 2xx codes from the rest.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (type) {
            0 -> {
                if (response.isSuccessful) {
                    val sendMessageResponse =
                        response.body() as SendMessageResponse?
                    if (sendMessageResponse != null) {
                        val activity = (owner as ProfileStateBinder).state as UserConversationActivity
                        val image = payload as ByteArray?
                        val sentMessage = target as Message

                        // Concatenating with an empty string turns the id into text, so 42 becomes
                        // "42".
                        sentMessage.userId = "" + activity.currentUserId
                        sentMessage.username = AppPreferences.getUsername(
                            activity
                        )

                        // If formatting throws, the timestamp stays null, and createdAt is then
                        // set to null.
                        var timestamp: String? = null

                        try {
                            var currentDateTime = DateTime()
                            // The pattern has no zone suffix, so the zone is converted first; for
                            // example, 14:05:09 local time at UTC+2 is stored as 12:05:09 after
                            // the date.
                            currentDateTime = currentDateTime.withZone(DateTimeZone.UTC)

                            val fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

                            timestamp = fmt.print(currentDateTime)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        sentMessage.createdAt = timestamp
                        sentMessage.profilePhotoURL = AppPreferences.getProfilePhotoUrl(
                            activity
                        )

                        // When messageData is null, messageId keeps its local value and mediaURL
                        // stays "".
                        var mediaURL: String? = ""
                        if (sendMessageResponse.messageData != null) {
                            sentMessage.messageId =
                                sendMessageResponse.messageData.messageId
                            // A null URL and an empty URL both become "".
                            mediaURL =
                                if (sendMessageResponse.messageData.mediaURL != null && sendMessageResponse.messageData.mediaURL!!.isNotEmpty()) sendMessageResponse.messageData.mediaURL else ""
                        }

                        sentMessage.mediaURL = mediaURL
                        sentMessage.isDelivered = true

                        // Blank also covers whitespace: " " passes the emptiness check above and
                        // is stored, but it gets no mediaLifetime.
                        if (!mediaURL.isNullOrBlank()) {
                            sentMessage.mediaURL = mediaURL
                            sentMessage.mediaLifetime = 24
                        }

                        // Photo messages that carry image bytes go through the activity, which
                        // also re-enables button i; all other messages are patched in place inside
                        // the adapter.
                        if (sentMessage.messageType == 2
                            && image != null
                        ) {
                            activity.updatePhotoMessage(
                                position,
                                sentMessage
                            )
                            (activity.contentBinding.i as MaterialButton).alpha = 1F
                            (activity.contentBinding.i as MaterialButton).isEnabled = true
                        } else {
                            val adapter = activity.messageAdapter
                            if (adapter != null) {
                                val messageId = sentMessage.messageId
                                // getOrNull gives null for an index outside messages; in that case
                                // only notifyItemChanged runs.
                                val index = adapter.findMessageIndex(position)
                                val message = adapter.messages.getOrNull(index) as Message?
                                if (message != null) {
                                    message.messageId = messageId
                                    message.isDelivered = true
                                }
                                adapter.notifyItemChanged(index)
                            }
                        }

                        // The payload is built only after all fields of sentMessage are set, so
                        // the socket receives the server id, the timestamp and the media URL.
                        val data: JSONObject = SocketPayloadFactory.buildMessagePayload(
                            activity.currentUserId,
                            UserConversationActivity.receiverUserId,
                            sentMessage
                        )

                        if (activity.socket != null) {
                            activity.socket!!
                                .emit("new message", data)
                        }

                        (activity.contentBinding.i as MaterialButton).alpha = 1F

                        if (activity.soundPlayer != null) {
                            val context: Context = activity.soundPlayer!!.context

                            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                            // Play the send sound only when the ringer is neither silent nor vibrate
                            if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT
                                && audioManager.ringerMode != AudioManager.RINGER_MODE_VIBRATE
                            ) {
                                // reset puts the player back in its idle state, which
                                // setDataSource requires; prepareAsync returns at once, and the
                                // listener runs when preparation finishes.
                                val mediaPlayer = activity.soundPlayer!!.player

                                try {
                                    mediaPlayer.reset()

                                    mediaPlayer.setDataSource(context, activity.soundPlayer!!.fallbackUri)
                                    mediaPlayer.setOnPreparedListener(LoopingPlayerListener(1))
                                    mediaPlayer.prepareAsync()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                } else {
                    // This is the non-2xx path; the body is not read here.
                    val binder = owner as ProfileStateBinder
                    val context = binder.context as Context
                    val headers = response.headers()

                    // An "expired: true" header means the stored token is no longer valid
                    if (headers != null && headers.contains(Pair("expired", "true"))) {
                        // The check matches the exact pair of name and value, so the header must
                        // be "expired" with the value "true". The stored token, which may be null,
                        // is then passed to removeToken.
                        u5_2.l(context, R.string.token_invalid)
                        val token = AppPreferences.getPreferences(context).getString("firebaseToken", null)
                        AppHelper.createApiInterface(context).removeToken(token).enqueue(ConnectivityTracker(context, null, null, 1) as Callback<BaseResponse>)
                    }

                    val activity = binder.state as UserConversationActivity

                    // A 403 shows the conversation-finished toast and passes true; every other
                    // error code passes false.
                    if (response.code() == 403) {
                        val finishedContext = binder.context as Context
                        Toast.makeText(finishedContext, finishedContext.getString(R.string.conversation_finished_by_participant), Toast.LENGTH_SHORT).show()

                        activity.onMessageSendFailed(position, true)
                    } else {
                        activity.onMessageSendFailed(position, false)
                    }
                }
            }

            1 -> {
                if (response.isSuccessful) {
                    val adapter = owner as BlockedUserGifAdapter
                    // The whole list is refreshed because every item after the removed index
                    // shifts down by one. The list screen is closed once the last item is gone.
                    val index = adapter.items.indexOfFirst { it === item }
                    // indexOfFirst returns -1 when the item was null or is already missing, and
                    // then the list is left unchanged.
                    if (index >= 0) {
                        adapter.items.removeAt(index)
                    }

                    adapter.notifyDataSetChanged()

                    if (adapter.items.size == 0) {
                        (adapter.callback as BlockedUsersFragment).parentFragmentManager.popBackStack()
                    }

                    // send toast
                    Toast.makeText(
                        payload as Context,
                        (payload as Context).resources.getString(R.string.unblocked_user_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    (target as Button).setEnabled(true)

                    // The button was presumably disabled while the request ran, so enabling it
                    // here allows a retry.
                    val context = payload as Context

                    Toast.makeText(
                        context, context.resources.getString(R.string.an_error_has_occurred),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP response was received, such as on a network error or a
     * conversion error; the throwable's message may be null.
     */
    override fun onFailure(call: Call<T>, throwable: Throwable) {
        when (type) {
            0 -> {
                val binder = owner as ProfileStateBinder
                ma_2.b(binder.context as Context, throwable.message)
                (binder.state as UserConversationActivity).onMessageSendFailed(position, false)
            }
            // This does the same as an unsuccessful unblock response: the button is enabled again
            // and a generic error toast is shown.
            1 -> {
                (target as Button).setEnabled(true)

                val context = payload as Context

                Toast.makeText(
                    context, context.resources.getString(R.string.an_error_has_occurred),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
