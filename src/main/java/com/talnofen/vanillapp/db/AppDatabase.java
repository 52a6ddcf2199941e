/*
 * Declares the Room database with notification and conversation DAOs, and hands out one lazily
 * built instance per process using double-checked locking on a volatile field.
 */
package com.talnofen.vanillapp.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import notifications.db.NotificationDao;
import notifications.db.UserConversationDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract NotificationDao notificationDao();
    public abstract UserConversationDao userConversationDao();

    public volatile static AppDatabase instance;

    public static final Object lock=new Object();

    /**
     * The one database of the process, built on first use from the application context.
     */
    public static AppDatabase getInstance(Context context) {
        // Reading the volatile field once into a local skips the lock on the fast path. The
        // repeated null check inside the lock lets two racing callers build only one database.
        AppDatabase db = instance;
        if (db != null) {
            return db;
        }
        synchronized (lock) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "vanilla_db").build();
            }
            return instance;
        }
    }

}
