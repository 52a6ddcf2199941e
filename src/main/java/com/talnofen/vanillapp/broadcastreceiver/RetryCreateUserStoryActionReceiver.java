/*
 * Handles the retry action on a failed story-creation notification. It reads the file, type,
 * notification tag and id from the intent, cancels that notification, then passes the context,
 * type and file to l5_2.g.
 */
package com.talnofen.vanillapp.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.mlkit_language_id_common.l5_2;
import com.talnofen.vanillapp.util.CommonUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;

public final class RetryCreateUserStoryActionReceiver extends BroadcastReceiver {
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
         if (CommonUtils.equalsNullSafe(action, "RETRY_CREATE_USER_STORY_ACTION") && intent != null) {
            File file = (File)intent.getSerializableExtra("file");
            // Missing extras default to type 0 and notification id 0. A missing tag is null.
            int type = intent.getIntExtra("type", 0);
            String notificationTag = intent.getStringExtra("notificationTag");
            int notificationId = intent.getIntExtra("notificationId", 0);
            Context notificationContext = context.getApplicationContext();
            // The tag and id must match those used when the notification was posted, or nothing is
            // removed.
            NotificationManagerCompat.from(notificationContext).cancel(notificationTag, notificationId);
            l5_2.g(context, type, file);
         }
      }

   }
}
