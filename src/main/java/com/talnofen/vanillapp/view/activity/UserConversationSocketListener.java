/*
 * Handles socket events for one open conversation; eventId, fixed per instance, selects the
 * handling. Connect, disconnect and connection error post ConversationActionRunnable codes 10, 3
 * and 4 to the UI thread, and connect also emits a conversation_read receipt. Event 3 takes a new
 * message from the open partner, stamps it with the current UTC time, shows it, restarts a delayed
 * read-date job, may play a sound and sends a receipt. Other events apply the same sender filter
 * and only post UI work.
 */
package com.talnofen.vanillapp.view.activity;

import android.util.Log;

import ui.adapter.MessageAdapter;
import app.audio2.AlarmSoundPlayer;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.model.user_subscription_settings.UserSubscriptionSettings;
import com.talnofen.vanillapp.util.CommonUtils;

import io.socket.client.Socket;

import java.util.Arrays;

import androidx.lifecycle.LifecycleOwnerKt;
import io.socket.emitter.Emitter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

import socket.SocketPayloadFactory;

public final class UserConversationSocketListener implements Emitter.Listener {
    public final int eventId; public final UserConversationActivity activity; public UserConversationSocketListener(UserConversationActivity activity, int eventId) { this.eventId = eventId; this.activity = activity; }
    @Override public final void call(Object... args) {
        int eventId = this.eventId; UserConversationActivity activity = this.activity;
        // Both receipt paths pass the partner id first, this user's id second, and the id of the
        // message findLastOwnMessage returns.
        switch (eventId) { case 0: { CommonUtils.checkParameterNotNull(activity, "this$0"); Log.d("UserConversation", "Socket: connected"); activity.runOnUiThread(new ConversationActionRunnable(activity, 10)); int user_receiver_id = activity.currentUserId; String user_sender_id = UserConversationActivity.receiverUserId; Integer last = null; MessageAdapter adapter = activity.messageAdapter;
        // last stays null when there is no adapter or no matching message, and goes into the
        // payload as null.
        if (adapter != null) { Message lastMessage = adapter.findLastOwnMessage(); if (lastMessage != null) { last = lastMessage.getMessageId(); } }
        // If subscriptionSettings holds null, the flag stays false and the receipt is still
        // emitted; a null socket skips it without error.
        JSONObject readPayload = SocketPayloadFactory.buildConversationReadPayload(user_sender_id, user_receiver_id, last); UserSubscriptionSettings settings = (UserSubscriptionSettings) activity.getViewModel().subscriptionSettings.getValue();
        // read receipts are not sent while invisible conversation reading is on
        boolean isEnabled = false; if (settings != null && settings.getInvisibleConversationRead() == 1) { isEnabled = true; } if (!isEnabled) { Socket socket = activity.socket; if (socket != null) { socket.emit("conversation_read", readPayload); } } return; }
        // The error case logs the raw args as JSON through gson, so it reaches throwUninitialized
        // if gson was never set, before posting code 4.
        case 1: { CommonUtils.checkParameterNotNull(activity, "this$0"); Log.d("UserConversation", "Socket: disconnected"); activity.runOnUiThread(new ConversationActionRunnable(activity, 3)); return; } case 2: { CommonUtils.checkParameterNotNull(activity, "this$0"); Gson gson = activity.gson;
        // A null JSONObject from the args drops the event without logging.
        if (gson != null) { Log.d("UserConversation", "Socket connection error: ".concat(gson.toJson(args))); activity.runOnUiThread(new ConversationActionRunnable(activity, 4)); } else { CommonUtils.throwUninitialized("gson"); } return; } case 3: { CommonUtils.checkParameterNotNull(activity, "this$0"); JSONObject eventJson = ma_2.q(Arrays.copyOf(args, args.length));
        if (eventJson != null) {
                try { Log.d("UserConversation", eventJson.toString());
                    Gson gson = activity.gson;
                    if (gson == null) { CommonUtils.throwUninitialized("gson"); }
                    // messageJson is a string holding a second JSON document; when the key is
                    // missing, optString gives an empty string, which Gson parses as null, ending
                    // the event. getInt throws JSONException for a missing or non-numeric
                    // receiverUserId.
                    Message message = gson.fromJson(eventJson.optString("messageJson"), Message.class); if (message != null) { boolean isForMe = eventJson.getInt("receiverUserId") == activity.currentUserId;
                        // Only messages to this user whose sender equals the open partner
                        // continue; others, including a null sender, end silently. createdAt is
                        // overwritten with the device clock in UTC as yyyy-MM-dd HH:mm:ss, and a
                        // formatting exception leaves both it and lastMessageTime null.
                        if (isForMe && message.getUserId() != null) { if (CommonUtils.equalsNullSafe(message.getUserId(), UserConversationActivity.receiverUserId)) { String formatted; try { formatted = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(new DateTime().withZone(DateTimeZone.UTC).toLocalDateTime()); } catch (Exception ex) { ex.printStackTrace(); formatted = null; }
                                    // The time is set before the message goes to the UI runnable,
                                    // which gets the same object.
                                    activity.lastMessageTime = formatted; message.setCreatedAt(formatted); activity.runOnUiThread(new com.google.android.exoplayer2.d0_2(20, activity, message));
                                    kotlinx.coroutines.Job previousJob = UserConversationActivity.newMessageJob;
                                    // newMessageJob is static, so each incoming message cancels an
                                    // earlier job still running and launches a new one in the
                                    // activity's lifecycle scope; a burst of messages leaves only
                                    // the last job to finish.
                                    if (previousJob != null) { previousJob.cancel((java.util.concurrent.CancellationException) null); } UserConversationActivity.newMessageJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UserConversationActivityOnNewMessageKt.markReadDateAfterDelay(activity, continuation));
                                    if (UserConversationActivity.messageSoundEnabled) { AlarmSoundPlayer soundPlayer = activity.messageSoundPlayer;
                                        // isVisible is true when invisible reading is on; the
                                        // receipt goes out only while it is false, as in the
                                        // connect case.
                                        if (soundPlayer != null) { soundPlayer.play(); } } UserSubscriptionSettings settings = (UserSubscriptionSettings) activity.getViewModel().subscriptionSettings.getValue(); boolean isVisible = false; if (settings != null && settings.getInvisibleConversationRead() == 1) { isVisible = true; } if (!isVisible) { int sender_id = activity.currentUserId; String receiver_id = UserConversationActivity.receiverUserId; Integer last_message_id = null;
                                        MessageAdapter adapter = activity.messageAdapter;
                                        if (adapter != null) { Message lastMessage = adapter.findLastOwnMessage(); if (lastMessage != null) { last_message_id = lastMessage.getMessageId(); } } JSONObject readPayload = SocketPayloadFactory.buildConversationReadPayload(receiver_id, sender_id, last_message_id); Socket socket = activity.socket;
                                        // A JsonSyntaxException from Gson or a JSONException from
                                        // getInt is printed and the event dropped.
                                        if (socket != null) { socket.emit("conversation_read", readPayload); } } return;
                            } } } } catch (JsonSyntaxException ex) { ex.printStackTrace(); } catch (JSONException ex) { ex.printStackTrace(); } } return; } case 4: { CommonUtils.checkParameterNotNull(activity, "this$0"); JSONObject messageJson = ma_2.q(Arrays.copyOf(args, args.length));
        // Event 4 passes the whole event JSON to the UI thread; 5 and the default, which covers
        // any id above 5, use the same filter, comparing senderUserId as a string, but post codes
        // 8 and 2 without data.
        if (messageJson != null) { try { if (messageJson.getInt("receiverUserId") == activity.currentUserId && CommonUtils.equalsNullSafe(messageJson.optString("senderUserId"), UserConversationActivity.receiverUserId)) { activity.runOnUiThread(new com.google.android.exoplayer2.d0_2(19, activity, messageJson)); } } catch (JsonSyntaxException ex) { ex.printStackTrace(); } catch (JSONException ex) { ex.printStackTrace(); } } return; } case 5: { CommonUtils.checkParameterNotNull(activity, "this$0"); JSONObject eventJson = ma_2.q(Arrays.copyOf(args, args.length));
        if (eventJson != null) { try { if (eventJson.getInt("receiverUserId") == activity.currentUserId && CommonUtils.equalsNullSafe(eventJson.optString("senderUserId"), UserConversationActivity.receiverUserId)) { activity.runOnUiThread(new ConversationActionRunnable(activity, 8)); } } catch (JsonSyntaxException ex) { ex.printStackTrace(); } catch (JSONException ex) { ex.printStackTrace(); } } return; } default: { CommonUtils.checkParameterNotNull(activity, "this$0"); JSONObject eventJson = ma_2.q(Arrays.copyOf(args, args.length)); if (eventJson != null) { try { if (eventJson.getInt("receiverUserId") == activity.currentUserId
        && CommonUtils.equalsNullSafe(eventJson.optString("senderUserId"), UserConversationActivity.receiverUserId)) { activity.runOnUiThread(new ConversationActionRunnable(activity, 2)); } } catch (JsonSyntaxException ex) { ex.printStackTrace(); } catch (JSONException ex) { ex.printStackTrace(); } } return; }
        }
    }
}
