/*
 * Handles the end-call action from the ongoing-call notification. It removes notification 130,
 * stops OngoingCallService and posts a sticky CallEndedEvent so screens registering later still
 * learn that the call ended. A null intent, a null action or any other action does nothing.
 */
package com.talnofen.vanillapp.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnofen.vanillapp.service.OngoingCallService;
import com.talnofen.vanillapp.util.CommonUtils;

import androidx.core.app.NotificationManagerCompat;

import event.CallEndedEvent;

import org.greenrobot.eventbus.EventBus;

public final class OngoingCallNotificationActionReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      String action;
      if (intent != null) {
         action = intent.getAction();
      } else {
         action = null;
      }

      if (action != null) {
         CommonUtils.requireNonNull(context);
         if (CommonUtils.equalsNullSafe(action, "CALL_END_ACTION")) {
            NotificationManagerCompat.from(context).cancel(null, 130);
            context.stopService(new Intent(context, OngoingCallService.class));
            EventBus.getDefault().postSticky(new CallEndedEvent());
         }
      }

   }
}
