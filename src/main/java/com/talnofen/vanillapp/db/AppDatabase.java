package com.talnofen.vanillapp.db;

import androidx.room.RoomDatabase;

import notifications.db.NotificationDao;
import notifications.db.UserConversationDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract NotificationDao notificationDao();
    public abstract UserConversationDao userConversationDao();

    /**
     * Shared instance. Volatile, so an assignment made while holding lock is seen by other
     * threads.
     */
    public volatile static AppDatabase instance;

    public static final Object lock=new Object();

}
