/*
 * Reads and writes the notifications table through Room's generated-style plumbing: an insert
 * adapter binds each NotificationLog to a prepared INSERT, two shared statements hold the UPDATE
 * and DELETE, and one pooled query serves the lookup. Every method first asserts it is not inside
 * a suspending transaction. Each write then runs inside a begin/setTransactionSuccessful/end
 * block. Created times are stored as epoch milliseconds and turned back into Date on read, so rows
 * are ordered by that number.
 */
package notifications.db

import android.database.Cursor

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryCursor
import androidx.sqlite.db.SupportSQLiteStatement

import entities.NotificationLog

import java.util.Date

/**
 * Room DAO of the notifications table (notification_id, user_id, notification_case, message,
 * created_at as epoch milliseconds), written as Room generates it.
 */
class NotificationDao(database: RoomDatabase) {
    val database: RoomDatabase = database
    /**
     * With nullif, an id of 0 is bound as NULL rather than 0; OR ABORT makes a constraint conflict
     * fail the statement with an exception instead of replacing or skipping the row.
     */
    val insertAdapter: EntityInsertionAdapter<NotificationLog> = object : EntityInsertionAdapter<NotificationLog>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `notifications` (`notification_id`,`user_id`,`notification_case`,`message`,`created_at`) VALUES (nullif(?, 0),?,?,?,?)"

        // Binding positions must follow the column order of createQuery; the nullable case,
        // message and date are bound as SQL NULL when absent.
        override fun bind(statement: SupportSQLiteStatement, entity: NotificationLog) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.userId.toLong())
            val notificationCase = entity.notificationCase
            if (notificationCase == null) statement.bindNull(3) else statement.bindLong(3, notificationCase.toLong())
            val message = entity.message
            if (message == null) statement.bindNull(4) else statement.bindString(4, message)
            val date = entity.date
            // Stored as Date.time milliseconds, which findLatestByUser turns back into a Date with
            // Date(createdAt).
            if (date == null) statement.bindNull(5) else statement.bindLong(5, date.time)
        }
    }
    /** Moves the newest row of a user and case to the current time. */
    val firstStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // When the user has no row for the case, the subquery yields NULL, notification_id = NULL
        // matches nothing, and zero rows change; rows tied on created_at leave the choice of row
        // to the database.
        override fun createQuery(): String =
            "UPDATE notifications SET created_at = ? WHERE notification_id = (SELECT notification_id FROM notifications WHERE user_id = ? AND notification_case = ? ORDER BY created_at DESC LIMIT 1)"
    }
    /** Empties the table. */
    val lastStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM notifications"
    }

    /**
     * Returns null when no row matches; with rows created at 1000 and 2000 for the same user and
     * case, the one at 2000 is returned.
     */
    fun findLatestByUser(userId: Int, notificationCase: Int): NotificationLog? {
        // The pooled query is taken with room for two arguments and must be released in the
        // finally block below, or the pool entry is never returned.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM notifications WHERE user_id = ? AND notification_case = ? ORDER BY created_at DESC LIMIT 1",
            2
        )
        query.bindLong(1, userId.toLong())
        query.bindLong(2, notificationCase.toLong())
        val db = database
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = queryCursor(db, query, false, null)
        var notification: NotificationLog? = null
        try {
            // Column indexes are resolved before moving the cursor, so a missing column throws
            // even when the result is empty.
            val idIndex = getColumnIndexOrThrow(cursor, "notification_id")
            val userIdIndex = getColumnIndexOrThrow(cursor, "user_id")
            val caseIndex = getColumnIndexOrThrow(cursor, "notification_case")
            val messageIndex = getColumnIndexOrThrow(cursor, "message")
            val createdAtIndex = getColumnIndexOrThrow(cursor, "created_at")
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(idIndex)
                val ownerId = cursor.getInt(userIdIndex)
                val caseValue: Int? = if (cursor.isNull(caseIndex)) null else cursor.getInt(caseIndex)
                val message: String? = if (!cursor.isNull(messageIndex)) cursor.getString(messageIndex) else null
                val createdAt = cursor.getLong(createdAtIndex)
                val date = Date(createdAt)
                notification = NotificationLog(id, ownerId, caseValue, message, date)
            }
        } finally {
            // The cursor is closed before the query goes back to the pool; both run whether
            // reading succeeds or throws.
            cursor.close()
            query.release()
        }
        return notification
    }

    fun insertAll(vararg notifications: NotificationLog) {
        val db = database
        db.assertNotSuspendingTransaction()
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of this call.
        db.beginTransaction()
        try {
            val adapter = insertAdapter
            // Every row is inserted in the same transaction; an empty call inserts nothing.
            adapter.insert(notifications)
            // Reached only when every insert succeeded.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Sets the time of the newest row of this user and case to now.
     */
    fun insertOrUpdate(userId: Int, notificationCase: Int) {
        val db = database
        db.assertNotSuspendingTransaction()
        // The statement is acquired and bound before the transaction opens; the outer finally
        // returns it to the shared statement even when begin or execute throws.
        val statement = firstStatement.acquire()
        // The new time comes from the device clock at call time, so a call at 1700000000000 ms
        // stores that value.
        statement.bindLong(1, Date().time)
        statement.bindLong(2, userId.toLong())
        statement.bindLong(3, notificationCase.toLong())
        try {
            db.beginTransaction()
            try {
                // Only ever updates; the changed-row count is ignored, so a user with no row for
                // this case gets no new row and no error.
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            firstStatement.release(statement)
        }
    }

    fun clearTable() {
        val db = database
        db.assertNotSuspendingTransaction()
        // Same acquire, transaction and release pattern as insertOrUpdate; the deleted-row count
        // is ignored.
        val statement = lastStatement.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            lastStatement.release(statement)
        }
    }
}
