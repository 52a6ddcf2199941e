/*
 * Concrete Room database behind AppDatabase. It wires the SQLite open helper, tells the
 * invalidation tracker which two tables to watch, and creates each DAO at most once on demand.
 * Room calls createOpenHelper while building the database. The delegate later calls
 * onDatabaseOpened, which sets mDatabase and starts the tracker. clearAllTables and the DAOs work
 * through that open helper.
 */
package com.talnofen.vanillapp.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import notifications.db.NotificationDao;
import notifications.db.UserConversationDao;

import delegate.OpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile NotificationDao notificationDao;
    public volatile UserConversationDao userConversationDao;


    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperDelegate(this, 4, 1),
                "0e79cdf657f434c68507a85da8626ee7", "ae3afb44af1c3e7004a1e059cc2374d7");
        Context context = config.context;
        String name = config.name;
        // The two false arguments are the useNoBackupDirectory and allowDataLossOnRecovery options
        // of SupportSQLiteOpenHelper.Configuration.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        // The factory comes from the builder's configuration, so the builder decides which SQLite
        // helper implementation is used.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Called by the open helper delegate once the database file is open, so queries and the
     * invalidation tracker use it.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /**
     * Deletes every row of both tables in one transaction.
     */
    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables end up empty or neither
            // changes.
            super.beginTransaction();
            db.execSQL("DELETE FROM `notifications`");
            db.execSQL("DELETE FROM `user_conversations`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file. VACUUM runs only when no outer transaction is open, because SQLite rejects
            // VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps stay empty and only the two named tables
        // are tracked for change notifications.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewsMap = new HashMap(0);
        String[] tablesToSync = new String[]{"notifications", "user_conversations"};
        return new InvalidationTracker(this, (HashMap)_shadowTablesMap, (HashMap)_viewsMap, tablesToSync);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return (Set)(new HashSet());
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither one needs a type converter supplied at
        // build time.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserConversationDao.class, Collections.emptyList());
        return (Map) _typeConvertersMap;
    }

    /**
     * Lazy creation with double-checked locking on this. The volatile field makes a DAO built by
     * one thread fully visible to others reading outside the lock.
     */
    @Override
    public final NotificationDao notificationDao() {
        if (this.notificationDao != null) {
            return this.notificationDao;
        } else {
            synchronized(this) {
                if (this.notificationDao == null) {
                    this.notificationDao = new NotificationDao(this);
                }

                return this.notificationDao;
            }
        }
    }

    /**
     * Same lazy pattern as notificationDao, with its own field but the same lock object.
     */
    @Override
    public final UserConversationDao userConversationDao() {
        if (this.userConversationDao != null) {
            return this.userConversationDao;
        } else {
            synchronized(this) {
                if (this.userConversationDao == null) {
                    this.userConversationDao = new UserConversationDao(this);
                }

                return this.userConversationDao;
            }
        }
    }
}
