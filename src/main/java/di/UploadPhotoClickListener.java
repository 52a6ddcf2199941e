package di;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talnofen.vanillapp.R;

/**
 * Builds and posts the system notification of a push message. Each notification is posted under
 * its id and with the id as tag, so a later push for the same case and sender replaces it and the
 * notifications screen can cancel it by tag. Tapping it opens the app.
 */
public final class UploadPhotoClickListener {
    public static final String CHANNEL_ID = "vanilla_notifications";

    public final Context context;

    public UploadPhotoClickListener(Context context) {
        this.context = context;
    }

    public final void showNotification(int id, String title, String text, int notificationCase, String senderUserId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notification_case", notificationCase);
        intent.putExtra("sender_user_id", senderUserId);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_vanilla)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent);
        manager.notify(String.valueOf(id), id, builder.build());
    }
}
