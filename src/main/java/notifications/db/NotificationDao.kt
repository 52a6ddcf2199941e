package notifications.db

import adapter.EntityAdapter

import android.database.Cursor

import androidx.room.RoomDatabase

import androidx.room.RoomSQLiteQuery

import entity.Notification

import java.util.Date

import kotlin.jvm.internal.g_2

import kotlinx.coroutines.w_2

import storage.Converters

class NotificationDao(database: RoomDatabase) {
    val converters: Converters = Converters()
    val database: RoomDatabase = database
    val insertAdapter: EntityAdapter = EntityAdapter(this, database, 7)
    val firstStatement: StatementAdapter = StatementAdapter(database, 0)
    val lastStatement: StatementAdapter

    init {
        // The instance of kind 1 is not kept.
        StatementAdapter(database, 1)
        lastStatement = StatementAdapter(database, 2)
    }

    /**
     * Returns the newest row for this user and case, or null when none match.
     */
    fun findLatestByUser(userId: Int, notificationCase: Int): Notification? {
        val query = RoomSQLiteQuery.h(
            2,
            "SELECT * FROM notifications WHERE user_id = ? AND notification_case = ? ORDER BY created_at DESC LIMIT 1"
        )
        // Bind indices are 1-based, in placeholder order.
        query.bindLong(1, userId.toLong())
        query.bindLong(2, notificationCase.toLong())
        val db = database
        db.b()
        val cursor: Cursor = w_2.x(db, query)
        var notification: Notification? = null
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter.
            val idIndex = g_2.f(cursor, "notification_id")
            val userIdIndex = g_2.f(cursor, "user_id")
            val caseIndex = g_2.f(cursor, "notification_case")
            val messageIndex = g_2.f(cursor, "message")
            val createdAtIndex = g_2.f(cursor, "created_at")
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(idIndex)
                val ownerId = cursor.getInt(userIdIndex)
                // notification_case and message may be null; the other columns are read without a
                // null check.
                val caseValue: Int? = if (cursor.isNull(caseIndex)) null else cursor.getInt(caseIndex)
                val message: String? = if (!cursor.isNull(messageIndex)) cursor.getString(messageIndex) else null
                val createdAt = cursor.getLong(createdAtIndex)
                // created_at holds epoch milliseconds.
                val date = Date(createdAt)
                notification = Notification(id, ownerId, caseValue, message, date)
            }
        } finally {
            // Runs even when reading throws, so the cursor and query are always released.
            cursor.close()
            query.n()
        }
        return notification
    }

    fun insertAll(vararg notifications: Notification) {
        val db = database
        db.b()
        db.c()
        try {
            val adapter = insertAdapter
            // One statement is reused for every row and released even if an insert throws.
            val statement = adapter.acquire()
            try {
                for (notification in notifications) {
                    adapter.bind(statement, notification)
                    statement.executeInsert()
                }
            } finally {
                adapter.release(statement)
            }
            // Reached only when every insert succeeded; an empty call inserts nothing but still
            // gets here.
            db.o()
        } finally {
            db.k()
        }
    }
}
