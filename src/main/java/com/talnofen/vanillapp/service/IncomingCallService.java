/*
 * Foreground service that shows an incoming call notification and ends itself when the call offer
 * ends. onStartCommand reads the receiver and session values from the intent's data bundle and
 * registers with EventBus. It then posts a notification whose accept action and full-screen intent
 * open FullScreenCallActivity and whose cancel action goes to
 * IncomingCallNotificationActionReceiver. Finally it schedules a task to run 30 seconds later. A
 * matching OfferHasEndedEvent makes the service stop itself, and onDestroy then announces the end
 * of the session and clears the pending timeout.
 */
package com.talnofen.vanillapp.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_language_id_common.h5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.broadcastreceiver.IncomingCallNotificationActionReceiver;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.FullScreenCallActivity;

import androidx.core.app.NotificationCompat;

import event.OfferHasEndedEvent;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class IncomingCallService extends Service {
    /**
     * Fallback user id for the end event when receiverUserId is null or not a valid integer.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * receiverUserId and sessionId are overwritten on every start command from the newest bundle,
     * even with null, so a later start replaces the earlier call's values.
     */
    public String receiverUserId;
    public String sessionId;
    public Handler timeoutHandler;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Unregistering first means the OfferHasEndedEvent posted below is not delivered back to
        // this instance.
        EventBus.getDefault().unregister(this);
        if (sessionId != null) {
            EventBus eventBus = EventBus.getDefault();
            String userIdText = receiverUserId;
            // Kotlin's toIntOrNull returns null for text that is not a number or does not fit in
            // an int. For example, "42" gives 42, but "abc" or "99999999999" gives null, which
            // leaves userId at DEFAULT_ID (0).
            Integer parsedUserId = userIdText != null ? StringsKt.toIntOrNull(userIdText) : null;
            int userId = DEFAULT_ID;
            if (parsedUserId != null) {
                userId = parsedUserId;
            }
            String session = sessionId;
            CommonUtils.requireNonNull(session);
            eventBus.post(new OfferHasEndedEvent(userId, session));
        }
        Handler handler = timeoutHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed
            // timeout task, so that task cannot run after the service is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Subscribe
    public final void onEvent(OfferHasEndedEvent offerHasEndedEvent) {
        CommonUtils.checkParameterNotNull(offerHasEndedEvent, "event");
        // An event for another session is ignored, and this service keeps running.
        if (CommonUtils.equalsNullSafe(sessionId, offerHasEndedEvent.sessionId)) {
            // stopSelf leads to onDestroy, which posts a further OfferHasEndedEvent for this same
            // session after unregistering.
            stopSelf();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        EventBus eventBus = EventBus.getDefault();
        // Registers only when this service is not registered yet, so repeated start commands on
        // one instance skip it.
        if (!eventBus.isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String receiverUsername = null;
        try {
            // A null intent or a missing data bundle leaves all three values null. The
            // notification is still built in that case, with an empty caller name.
            Bundle bundleExtra = intent != null ? intent.getBundleExtra("data") : null;
            receiverUserId = bundleExtra != null ? bundleExtra.getString("receiver_user_id") : null;
            sessionId = bundleExtra != null ? bundleExtra.getString("session_id") : null;
            if (bundleExtra != null) {
                receiverUsername = bundleExtra.getString("receiver_username");
            }
            String callerName = "";
            if (receiverUsername != null) {
                callerName = receiverUsername;
            }
            // Request codes 1203 and 1201 keep the accept and cancel PendingIntents distinct. Both
            // carry the same bundle, so the activity and the receiver see the same call data.
            PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 1203, new Intent(getApplicationContext(), FullScreenCallActivity.class).putExtra("data", bundleExtra), 201326592);
            Intent cancelIntent = new Intent(getApplicationContext(), IncomingCallNotificationActionReceiver.class);
            cancelIntent.setAction("CALL_CANCEL_ACTION");
            PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 1201, cancelIntent.putExtra("data", bundleExtra), 201326592);
            h5_2.a(this, h5_2.b(this));
            Context applicationContext = getApplicationContext();
            CommonUtils.checkNamedNotNull(applicationContext, "applicationContext");
            String title = getString(R.string.video_call);
            String text = getString(R.string.user_calling_you, callerName);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, "vanilla_video_call");
            notificationBuilder.setSmallIcon(R.drawable.ic_vanilla);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(text);
            notificationBuilder.setDefaults(1);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setPriority(2);
            notificationBuilder.setCategory("call");
            // The same activity PendingIntent serves both this accept action and the full-screen
            // intent set below.
            notificationBuilder.addAction(0, getString(R.string.accept), activity);
            notificationBuilder.addAction(0, getString(R.string.cancel), broadcast);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131821033"));
            notificationBuilder.setFullScreenIntent(activity, true);
            notificationBuilder.setVisibility(1);
            Notification notification = notificationBuilder.build();
            CommonUtils.checkNamedNotNull(notification, "notificationBuilder.build()");
            // If anything before this point throws, the catch below only prints the exception, so
            // neither the foreground notification nor the timeout is set up.
            startForeground(120, notification);
            if (this.timeoutHandler == null) {
                this.timeoutHandler = new Handler(Looper.getMainLooper());
            }
            // Clears any timeout left from an earlier start command, so only the newest call's
            // task is pending.
            this.timeoutHandler.removeCallbacksAndMessages(null);
            int timeoutTaskKind = 18;
            Handler handler = this.timeoutHandler;
            if (handler != null) {
                // Posts a d0_2 task, built from 18, the bundle and this service, to run on the
                // main thread after 30000 ms.
                handler.postDelayed(new com.google.android.exoplayer2.d0_2(timeoutTaskKind, bundleExtra, this), 30000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service on its own.
        return START_NOT_STICKY;
    }

}
