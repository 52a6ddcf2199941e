/*
 * Handles the result of sending a message in reply to a story in the stories dialog. On success it
 * updates the comment keyboard, emits the returned message over the view model's socket as a "new
 * message" event, and records it in the local conversation DAO from a background coroutine. An
 * HTTP 403 with error code 00014 instead starts a conversation request with the same story and
 * text, observed on the dialog's view lifecycle. Other failures go to y5_2.u and re-enable the
 * cancel button.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.util.Log
import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.conversation.CreateConversationRequestResponse
import com.talnofen.vanillapp.model.conversation.SendMessageResponse
import com.talnofen.vanillapp.model.user.story.UserStory
import app.events.AppHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.network.Resource
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import socket.SocketPayloadFactory

/**
 * messageContent is used only for the fallback conversation request after a 403 with code 00014.
 */
class SendMessageCallback(
    private val dialog: UserStoriesDialog,
    private val currentUserStory: UserStory,
    private val messageContent: String
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val result = p1 as Resource<*>
        // Status ordinal: 0 = success, 1 = error
        when (result.status.ordinal) {
            0 -> {
                // A success with null data does nothing, not even the keyboard update.
                result.data?.let { d ->
                    val response = d as SendMessageResponse
                    val userId = currentUserStory.userId

                    dialog.updateCommentKeyboard(true)

                    // Without messageData, neither the socket emit nor the local store runs.
                    response.messageData?.let { messageData ->
                        val payload = SocketPayloadFactory.createMessagePayload(
                            dialog.userSession.userId, userId.toString(), messageData
                        )

                        // The socket is nullable, so with no connection the emit is skipped
                        // silently while the local store below still runs.
                        dialog.viewModel.socket?.emit("new message", payload)

                        // GlobalScope ties the database write to no lifecycle, so it keeps running
                        // even if the dialog is dismissed.
                        GlobalScope.launch {
                            val dao = dialog.userConversationDao
                            // Formats the current time, converted to UTC, as year-month-day
                            // hour:minute:second. Any formatting exception is printed and the
                            // timestamp becomes null.
                            val timestamp = try {
                                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                    .print(DateTime().withZone(DateTimeZone.UTC).toLocalDateTime())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            AppHelper.updateConversation(dao, userId, response.messageData, null, timestamp)
                        }
                    }
                }
            }
            1 -> {
                when (result.httpCode) {
                    403 -> {
                        if (result.error?.errorCode == "00014") {
                            // Asks for a conversation request carrying the story owner, the story
                            // id and the original text. Its LiveData result is handled by the
                            // observer below.
                            dialog.viewModel.createConversationRequest(
                                currentUserStory.userId,
                                currentUserStory.userStoryId,
                                messageContent
                            ).observe(dialog.viewLifecycleOwner) { res ->
                                when (res.status.ordinal) {
                                    0 -> {
                                        // On success the keyboard is updated with false, and the
                                        // cancel button is not re-enabled on this path.
                                        res.data?.let { data ->
                                            val response = data as CreateConversationRequestResponse
                                            dialog.updateCommentKeyboard(false)
                                        }
                                    }
                                    1 -> {
                                        when (res.httpCode) {
                                            // A conversation request that already exists is
                                            // reported with its own string rather than through the
                                            // generic error call.
                                            409 -> {
                                                y5_2.s(
                                                    R.string.conversation_request_already_exists, dialog
                                                )
                                            }
                                            403 -> {
                                                // Code 00020 opens the cooldown dialog under the tag
                                                // CONV_REQ_COOLDOWN_DG. The tag lookup stops a
                                                // second copy from being shown while one is already
                                                // attached.
                                                if (res.error?.errorCode == "00020") {
                                                    val f =
                                                        dialog.parentFragmentManager.findFragmentByTag(
                                                            "CONV_REQ_COOLDOWN_DG"
                                                        )
                                                    if (f != null) {
                                                        Log.w(
                                                            "USER_STORY_DG",
                                                            "Fragment is already added!"
                                                        )
                                                    } else {
                                                        // The cooldown dialog is created once and then
                                                        // reused on later failures, bound to this dialog
                                                        // through StoryRequestListener.
                                                        if (dialog.cooldownDialog == null) {
                                                            dialog.cooldownDialog =
                                                                ConversationRequestCooldownDialog(
                                                                    StoryRequestListener(dialog)
                                                                )
                                                        }

                                                        dialog.cooldownDialog?.show(
                                                            dialog.parentFragmentManager,
                                                            "CONV_REQ_COOLDOWN_DG"
                                                        )
                                                    }
                                                } else {
                                                    y5_2.u(dialog)
                                                }
                                            }
                                            else -> {
                                                y5_2.u(dialog)
                                            }
                                        }

                                        // Every failure of the conversation request ends by
                                        // re-enabling the cancel button.
                                        dialog.binding.cancelButton.isEnabled = true
                                    }
                                }
                            }
                        } else {
                            y5_2.u(dialog)
                            dialog.binding.cancelButton.isEnabled = true
                        }
                    }
                    else -> {
                        y5_2.u(dialog)
                        dialog.binding.cancelButton.isEnabled = true
                    }
                }
            }
        }
    }
}
