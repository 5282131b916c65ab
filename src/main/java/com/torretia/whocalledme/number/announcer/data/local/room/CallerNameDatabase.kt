/*
 * Declares the Room database over two entity types at schema version 1, without exporting the
 * schema, and exposes two abstract DAO getters.
 */
package com.torretia.whocalledme.number.announcer.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.DatabaseSeeder
import dao.BlackListDao
import dao.LanguageDao
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import com.torretia.whocalledme.number.announcer.data.model.LanguageUI as CallerEntity

@Database(
    entities = [
        CallerEntity::class,
        BlackListEntry::class
    ],
    version = 1,
    exportSchema = false
)

// Database chính của ứng dụng
abstract class CallerNameDatabase : RoomDatabase() {

    abstract fun numberDao(): LanguageDao
    abstract fun callerDao(): BlackListDao       // DAO cho filter numbers


    companion object {
        /**
         * The seeder is built once, when the companion object is first initialized, and the
         * created instance is not kept.
         */
        init {
            DatabaseSeeder()
        }
    }
}
