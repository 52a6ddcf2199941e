// Stand-in for Firebase Cloud Messaging (firebase-messaging, not served): no Google servers are
// reached. The registration token is generated once per install and kept in the app's private
// preferences, as the real SDK keeps its token until the app is reinstalled or its data cleared.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;

    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token of this install. */
    public Task<String> getToken() {
        try {
            return Tasks.forResult(a());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Returns the token at once, creating and storing it on the first call of an install. */
    public synchronized String a() {
        if (token != null) {
            return token;
        }
        Context context = applicationContext();
        SharedPreferences preferences = context == null ? null : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences == null ? null : preferences.getString(KEY_TOKEN, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
            if (preferences != null) {
                preferences.edit().putString(KEY_TOKEN, stored).apply();
            }
        }
        token = stored;
        return token;
    }

    private static Context applicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return application instanceof Application ? (Context) application : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
