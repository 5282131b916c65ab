/*
 * Room schema delegate for a version-1 database with two tables, `language_table` and
 * `black_list`. Room calls `createAllTables` and then `onCreate` for a new file, `onOpen` on every
 * open, and `onValidateSchema` to compare the on-disk tables with the expected column definitions.
 * `dropAllTables` and the lifecycle methods also forward each event to the callbacks registered on
 * the database held in `database`. Validation stops at the first table that differs and reports
 * the expected and found definitions.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torretia.whocalledme.number.announcer.data.local.room.CallerNameDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SchemaOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Generated database whose registered callbacks are read by every lifecycle method, and whose
     * connection `onOpen` sets.
     */
    public final CallerNameDatabase_Impl database;

    public SchemaOpenHelperDelegate(CallerNameDatabase_Impl impl) {
        // Schema version handed to Room; a stored version that differs sends Room down its
        // migration path instead of plain open.
        super(1);
        this.database = impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `language_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `isSelected` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `black_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL)");
        // Room keeps a single row with id 42 holding the identity hash, which it compares on open
        // to detect schema changes. INSERT OR REPLACE keeps that row unique when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f298337d58df9b70a72469d78a09359f')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `language_table`");
        db.execSQL("DROP TABLE IF EXISTS `black_list`");
        if (CallerNameDatabase_Impl.getCallbacks(this.database) != null) {
            // The count is read once before looping, so a callback added while the loop runs is
            // not visited.
            int index = 0;
            int count;
            count = CallerNameDatabase_Impl.getCallbackList(this.database).size();
            while (index < count) {
                ((RoomDatabase.Callback) CallerNameDatabase_Impl.getCallbackEntries(this.database).get(index)).onDestructiveMigration(db);
                ++index;
            }
        }

    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        if (CallerNameDatabase_Impl.getCallbackHolder(this.database) != null) {
            int index = 0;
            int count;
            count = CallerNameDatabase_Impl.getCallbackStore(this.database).size();
            while (index < count) {
                ((RoomDatabase.Callback) CallerNameDatabase_Impl.getCallbackRegistry(this.database).get(index)).onCreate(db);
                ++index;
            }
        }

    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and invalidation tracking is set up before any user `onOpen`
        // callback runs, so callbacks see a ready database.
        CallerNameDatabase_Impl.setDatabase(this.database, db);
        this.database.internalInitInvalidationTracker(db);
        if (CallerNameDatabase_Impl.getCallbackQueue(this.database) != null) {
            int index = 0;
            int count;
            count = CallerNameDatabase_Impl.getCallbackSnapshot(this.database).size();
            while (index < count) {
                ((RoomDatabase.Callback) CallerNameDatabase_Impl.getCallbackItems(this.database).get(index)).onOpen(db);
                ++index;
            }
        }

    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room helper that removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap languageColumns = new HashMap(4);
        // The `Column` arguments are name, affinity, notNull and primary-key position, so `id` is
        // the single key column at position 1, and `name` and `code` may be null.
        languageColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        languageColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        languageColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        languageColumns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        Set languageForeignKeys = new HashSet(0);
        Set languageIndices = new HashSet(0);
        TableInfo languageExpected = new TableInfo("language_table", languageColumns, languageForeignKeys, languageIndices);
        // Reads the actual table from SQLite; `equals` compares columns, foreign keys and indices
        // with the expected definition.
        TableInfo languageFound = TableInfo.read(db, "language_table");
        if (!languageExpected.equals(languageFound)) {
            return new RoomOpenHelper.ValidationResult(false, "language_table(com.torretia.whocalledme.number.announcer.data.model.LanguageUI).\n Expected:\n" + languageExpected + "\n Found:\n" + languageFound);
        } else {
            // Reached only when `language_table` matched, so a failure there hides any mismatch in
            // this table.
            HashMap blackListColumns = new HashMap(2);
            blackListColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            blackListColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
            Set blackListForeignKeys = new HashSet(0);
            Set blackListIndices = new HashSet(0);
            TableInfo blackListExpected = new TableInfo("black_list", blackListColumns, blackListForeignKeys, blackListIndices);
            TableInfo blackListFound = TableInfo.read(db, "black_list");
            if (!blackListExpected.equals(blackListFound)) {
                return new RoomOpenHelper.ValidationResult(false, "black_list(com.torretia.whocalledme.number.announcer.data.model.ItemBlackList).\n Expected:\n" + blackListExpected + "\n Found:\n" + blackListFound);
            } else {
                // Both tables match, so the schema is valid and no message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
