package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 1 to 2 that runs no statements at all.
 */
class  DatabaseSeeder : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema changes between version 1 and 2.
    }
}
