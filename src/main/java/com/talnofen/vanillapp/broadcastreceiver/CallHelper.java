/*
 * Static helpers for incoming-call actions: opening the video call screen, rejecting the call on a
 * coroutine, clearing the incoming-call notification and service, and posting a sticky event built
 * from the call's bundle.
 */
package com.talnofen.vanillapp.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnofen.vanillapp.service.IncomingCallService;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.VideoCallActivity;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

import androidx.core.app.NotificationManagerCompat;

import event.CallIsRejectedEvent;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.greenrobot.eventbus.EventBus;

import app.network.ApiService;

public abstract class CallHelper {
   public static void startVideoCall(Context context, Bundle data) {
      CommonUtils.checkParameterNotNull(context, "context");
      Intent videoCallIntent = new Intent(context, VideoCallActivity.class);
      // NEW_TASK is needed because the caller's context may not be an Activity. A null bundle
      // sends null ids.
      videoCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      videoCallIntent.putExtra("case", 2);
      videoCallIntent.putExtra("receiver_user_id", data != null ? data.getString("receiver_user_id") : null);
      videoCallIntent.putExtra("session_id", data != null ? data.getString("session_id") : null);
      context.startActivity(videoCallIntent);
   }

   public static void cancelCall(Context context, Bundle data, ApiService api) {
      CommonUtils.checkParameterNotNull(context, "context");
      // Runs on the main dispatcher in GlobalScope, so the rejection is not cancelled when the
      // caller finishes.
      CoroutineBridge.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), null,
              (scope, continuation) -> IncomingCallNotificationActionReceiverCancelCallKt.rejectIncomingCall(api, data, (Continuation) continuation), 2);
   }

   public static void dismissIncomingCall(Context context) {
      if (context != null) {
         // Notification id 120 must match the id used when the incoming-call notification was
         // posted.
         NotificationManagerCompat.from(context).cancel(null, 120);
      }

      if (context != null) {
         context.stopService(new Intent(context, IncomingCallService.class));
      }

   }

   public static void postIncomingCallEvent(Bundle data) {
      String receiverId;
      Integer parsedId;
      int userId;
      // Example: "42" yields 42. A missing or non-numeric id such as "abc" yields 0, and a missing
      // session id becomes an empty string.
      if (data != null && (receiverId = data.getString("receiver_user_id")) != null
              && (parsedId = StringsKt.toIntOrNull(receiverId)) != null) {
         userId = parsedId;
      } else {
         userId = 0;
      }

      String sessionId;
      if (data == null || (sessionId = data.getString("session_id")) == null) {
         sessionId = "";
      }

      CallIsRejectedEvent message = new CallIsRejectedEvent(userId, sessionId, false);
      // Sticky, so a subscriber that registers after this post still receives the event.
      EventBus.getDefault().postSticky(message);
   }
}
