// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): a plain Service that
// hands a delivered RemoteMessage to onMessageReceived and a new token to onNewToken. No FCM
// connection exists here, so messages arrive only when a caller hands them to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
