/*
 * Supplies Room's open helper with the SQL for the database schema and forwards the open event to
 * the database implementation. createAllTables builds both app tables plus room_master_table and
 * records IDENTITY_HASH in it. dropAllTables removes the two app tables, and onOpen hands the
 * connection to database.
 */
package delegate;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talnofen.vanillapp.db.AppDatabase_Impl;

/**
 * Creates, drops and opens the two tables of AppDatabase: notifications (the push notification
 * log) and user_conversations (the cached conversation list, one JSON document per row).
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Written into room_master_table when the tables are created; Room compares the stored value
     * with this one when opening, so it must change together with the schema.
     */
    public static final String IDENTITY_HASH = "0e79cdf657f434c68507a85da8626ee7";

    public final AppDatabase_Impl database;

    public OpenHelperDelegate(AppDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT lets SQLite assign notification_id on insert, while user_conversations
        // takes its key from the caller. Columns without NOT NULL accept NULL, such as
        // user_conversation when the converter receives a null conversation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `notification_case` INTEGER, `message` TEXT, `created_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_conversations` (`user_conversation_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_conversation` TEXT, `last_message_date` INTEGER, PRIMARY KEY(`user_conversation_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single master row even when the tables are
        // created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two app tables are dropped; room_master_table stays and its row is overwritten
        // by the next createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `user_conversations`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports the schema as valid without querying db.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
