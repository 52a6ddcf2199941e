/*
 * Wraps a set of deferred call, conversation, photo, feed and audio-recorder actions in one
 * Runnable. The action is chosen by an integer fixed when the object is built. Each branch of
 * run() casts the two stored objects to the types that branch needs, then calls into activities,
 * dialogs, a service or helper functions. The object keeps no state beyond its three constructor
 * values.
 */
package com.google.android.exoplayer2

import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.broadcastreceiver.CallHelper
import com.talnofen.vanillapp.broadcastreceiver.IncomingCallNotificationActionReceiver
import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.talnofen.vanillapp.model.user.post.UserPost
import com.talnofen.vanillapp.service.IncomingCallService
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.view.activity.ConversationActionRunnable
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import com.talnofen.vanillapp.view.activity.UserPhotoActivity
import com.talnofen.vanillapp.view.activity.VideoCallActivity
import com.talnofen.vanillapp.view.dialog.AudioRecorderDialog
import event.CallIsRejectedEvent
import ui.adapter.FeedActionListener
import ui.adapter.PostHolder
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runs one of several unrelated actions chosen by taskKind. The expected types of receiver and
 * argument differ per kind, and a mismatched pair fails with ClassCastException when run()
 * executes. Any value not listed takes the else branch, which needs an AudioRecorderDialog
 * receiver and a String argument.
 */
class d0_2(
    /** Selects which action [run] performs on [receiver] and [argument]. */
    val taskKind: Int,
    val receiver: Any,
    val argument: Any,
) : Runnable {
    /**
     * Every branch casts both stored objects before making any call, so a wrong pair throws before
     * any side effect happens; run itself returns nothing.
     */
    override fun run() {
        when (taskKind) {
            18 -> {
                val service = argument as IncomingCallService
                val mBundle = receiver as Bundle
                val mId = IncomingCallService.DEFAULT_ID
                val mAction = IncomingCallNotificationActionReceiver.DEFAULT_VALUE
                // The bundle goes to CallHelper first, and stopSelf is only called after that call
                // returns.
                CallHelper.postIncomingCallEvent(mBundle)
                service.stopSelf()
            }
            19 -> {
                val responseObject = argument as JSONObject
                val context = receiver as UserConversationActivity
                // getInt throws JSONException when messageId is missing or not numeric, and
                // removeMessage is then never reached.
                val messageId = responseObject.getInt("messageId")
                context.removeMessage(messageId)
            }
            20 -> {
                val message = argument as Message
                val context = receiver as UserConversationActivity
                context.addMessage(-1, message)
            }
            21 -> {
                val mRes = argument as Resources
                val context = receiver as UserConversationActivity
                // Only the confirmation dialog is shown here; ConversationActionRunnable with code
                // 11 is given to the dialog helper and is not run in this branch.
                CommonUtils.showConfirmDialog(
                    context,
                    mRes.getString(R.string.are_you_sure),
                    mRes.getString(R.string.are_you_sure_finish_conversation),
                    ConversationActionRunnable(context, 11)
                )
            }
            22 -> {
                val imageComment = argument as UserPhotoComment
                val context = receiver as UserPhotoActivity;
                // The activity is passed both as the receiver and as the first argument of
                // deleteComment.
                context.deleteComment(context, imageComment);
            }
            23 -> {
                val event = receiver as CallIsRejectedEvent
                val activity = argument as VideoCallActivity
                val containerView = VideoCallActivity.DEFAULT_FLAG;
                // The isBusy flag picks the message: true gives peer_is_busy and false gives
                // call_is_rejected, and endCall follows in both cases.
                u5_2.l(activity, if (event.isBusy) R.string.peer_is_busy else R.string.call_is_rejected);
                activity.endCall();
            }
            24 -> {
                val activity = receiver as VideoCallActivity
                val event = argument as String
                // If the binding field Z holds a view that is not a TextView, this cast throws and
                // the text is left unchanged.
                val disconnectCallTxtView: TextView = activity.binding.Z as TextView
                disconnectCallTxtView.text = event;
            }
            25 -> {
                val post = argument as UserPost
                val holder = receiver as PostHolder
                val containerView = PostHolder.VIEW_TYPE
                // get() may give null, and the safe call then skips opening the comments without
                // raising an error.
                val viewType = holder.listener.get() as FeedActionListener?;
                viewType?.onUserPostCommentsOpened(post);
            }
            26 -> {
                val msg = argument as AudioRecorderDialog
                val maxWidth = receiver as Ref.IntRef
                // The button's width is written into the shared IntRef so that whoever holds the
                // ref can read it after this runs; a view that has not been laid out yet reports
                // 0.
                maxWidth.element = msg.binding.recordAudioButton.width
            }
            else -> {
                val msg = receiver as AudioRecorderDialog
                val timeString = argument as String
                msg.binding.recordAudioInfoTextView.text = timeString
                val viewsActPermissions = msg.binding.recordAudioInfoTextView
                // The threshold works like this: elapsedSeconds 49 gives black, while 50 or more
                // gives red.
                ma_2.t(viewsActPermissions, if (msg.elapsedSeconds >= 50) R.color.red else R.color.black)
            }
        }
    }
}
