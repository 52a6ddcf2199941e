/*
 * Foreground service that shows a notification for a call in progress. Each start command builds a
 * notification and calls startForeground with id 130. Tapping the notification opens
 * VideoCallActivity, and its cancel action sends CALL_END_ACTION to
 * OngoingCallNotificationActionReceiver. The service stops itself when its task is removed.
 */
package com.talnofen.vanillapp.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.internal.mlkit_language_id_common.h5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.broadcastreceiver.OngoingCallNotificationActionReceiver;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.VideoCallActivity;

import androidx.core.app.NotificationCompat;

public final class OngoingCallService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is refused, so the service runs only while started.
        return null;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Stops the service once the app's task is removed, so the service does not keep running
        // after the task is gone.
        stopSelf();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Unlike in IncomingCallService, the activity intent carries no extras. Request codes
            // 1401 and 1400 keep the two PendingIntents apart.
            PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 1401, new Intent(getApplicationContext(), VideoCallActivity.class), 201326592);
            Intent endIntent = new Intent(getApplicationContext(), OngoingCallNotificationActionReceiver.class);
            endIntent.setAction("CALL_END_ACTION");
            PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 1400, endIntent, 201326592);
            h5_2.a(this, h5_2.b(this));
            Context applicationContext = getApplicationContext();
            CommonUtils.checkNamedNotNull(applicationContext, "applicationContext");
            String title = getString(R.string.ongoing_call);
            String text = getString(R.string.you_have_ongoing_call);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, "vanilla_ongoing_call");
            notificationBuilder.setSmallIcon(R.drawable.ic_vanilla);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(text);
            notificationBuilder.setDefaults(1);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setPriority(0);
            notificationBuilder.addAction(0, getString(R.string.cancel), broadcast);
            notificationBuilder.setAutoCancel(true);
            // Tapping the notification body opens VideoCallActivity. No full-screen intent is set
            // here, unlike for an incoming call.
            notificationBuilder.setContentIntent(activity);
            notificationBuilder.setVisibility(1);
            Notification notification = notificationBuilder.build();
            CommonUtils.checkNamedNotNull(notification, "notificationBuilder.build()");
            // Id 130 differs from the 120 that IncomingCallService uses, so the two notifications
            // do not replace each other. Repeated start commands reuse 130 and update this
            // notification in place.
            startForeground(130, notification);
        } catch (Exception e) {
            // Failures are only printed; the command still returns START_NOT_STICKY.
            e.printStackTrace();
        }
        return START_NOT_STICKY;
    }

}
