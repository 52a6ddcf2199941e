package com.google.android.gms.internal.mlkit_language_id_common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.talnofen.vanillapp.R;

/**
 * Notification channels of the call services: "vanilla_video_call" rings for an incoming call,
 * "vanilla_ongoing_call" quietly marks a running one.
 */
public final class h5_2 {

    private h5_2() {
    }

    /** The system notification manager. */
    public static NotificationManager b(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates both call channels (from API 26 on; creating an existing one changes nothing). */
    public static void a(Context context, NotificationManager manager) {
        if (Build.VERSION.SDK_INT < 26 || manager == null) {
            return;
        }
        // From API 26 on the channel's sound plays, not the notification's: it rings with raw/ringtone.
        NotificationChannel call = new NotificationChannel("vanilla_video_call",
                context.getString(R.string.video_call), NotificationManager.IMPORTANCE_HIGH);
        call.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ringtone),
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
        manager.createNotificationChannel(call);
        manager.createNotificationChannel(new NotificationChannel("vanilla_ongoing_call",
                context.getString(R.string.ongoing_call), NotificationManager.IMPORTANCE_LOW));
    }
}
