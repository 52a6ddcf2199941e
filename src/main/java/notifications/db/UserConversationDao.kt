/*
 * Writes and deletes cached conversation rows through Room's adapters and shared statements.
 * Insert and update both fill columns 1 to 4 with bindRow, and the update binds the row id once
 * more as its WHERE key. Each write runs in its own transaction that is marked successful only
 * after the statement returns, so a throw rolls it back. Each delete statement is compiled once
 * and reused, so every use acquires it and then releases it.
 */
package notifications.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import converters.ConversationConverter
import entity.ConversationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data access of the user_conversations table, the local cache of the conversation list.
 */
class UserConversationDao(val database: RoomDatabase) {

    /** Binds the four columns of a row in table order; shared by insert and update. */
    class UpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<ConversationEntity>(database) {
        /**
         * On a constraint conflict, OR ABORT makes the update fail and roll back instead of
         * replacing a row.
         */
        override fun createQuery(): String =
            "UPDATE OR ABORT `user_conversations` SET `user_conversation_id` = ?,`user_id` = ?,`user_conversation` = ?,`last_message_date` = ? WHERE `user_conversation_id` = ?"

        public override fun bind(statement: SupportSQLiteStatement, entity: ConversationEntity) {
            bindRow(statement, entity)
            // The fifth placeholder is the WHERE key and gets the same id as column 1, so an
            // update never changes the row's id.
            statement.bindLong(5, entity.id.toLong())
        }
    }

    val insertAdapter = object : EntityInsertionAdapter<ConversationEntity>(database) {
        // A row that conflicts on a unique or primary key is deleted and replaced rather than
        // making the insert fail.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_conversations` (`user_conversation_id`,`user_id`,`user_conversation`,`last_message_date`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ConversationEntity) {
            bindRow(statement, entity)
        }
    }

    val updateAdapter = UpdateAdapter(database)

    private val deleteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM user_conversations WHERE user_conversation_id = ?"
    }

    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM user_conversations"
    }

    /** Inserts the row, replacing the stored one of the same conversation. */
    fun insert(entity: ConversationEntity) {
        // Throws if called inside a suspending Room transaction, where this blocking path must not
        // run.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(entity)
            // Without this mark, endTransaction rolls the insert back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes the row of one conversation, off the main thread. */
    suspend fun deleteUserConversation(conversationId: Int) = withContext(Dispatchers.IO) {
        // Released in the outer finally, so the reused statement goes back even when the delete
        // throws.
        val statement = deleteStatement.acquire()
        statement.bindLong(1, conversationId.toLong())
        try {
            database.beginTransaction()
            try {
                // The affected-row count is ignored, so an unknown id deletes nothing and raises
                // no error.
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteStatement.release(statement)
        }
    }

    /** Deletes every row, as on logout. */
    fun clearTable() {
        // Runs on the calling thread; only deleteUserConversation switches to Dispatchers.IO.
        database.assertNotSuspendingTransaction()
        val statement = clearStatement.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            clearStatement.release(statement)
        }
    }

    companion object {
        /**
         * Indexes follow the column order of both queries. The conversation is stored as JSON text
         * and the date as its time value; either being null writes SQL NULL.
         */
        fun bindRow(statement: SupportSQLiteStatement, entity: ConversationEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.userId.toLong())
            val json = ConversationConverter.toJson(entity.conversation)
            if (json == null) statement.bindNull(3) else statement.bindString(3, json)
            val date = entity.lastMessageDate
            if (date == null) statement.bindNull(4) else statement.bindLong(4, date.time)
        }
    }
}
