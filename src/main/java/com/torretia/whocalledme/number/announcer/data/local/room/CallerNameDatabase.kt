package com.torretia.whocalledme.number.announcer.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.database.DatabaseSeeder
import dao.BlackListDao
import dao.LanguageDao
import entity.BlackListEntry
import entity.CallerEntity
import kotlin.jvm.internal.l_2

/**
 * Room creates tables for these two entities only. With exportSchema false, no schema file is
 * written for version 1.
 */
@Database(
    entities = [
        CallerEntity::class,
        BlackListEntry::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(l_2::class)

// Database chính của ứng dụng
abstract class CallerNameDatabase : RoomDatabase() {

    abstract fun numberDao(): LanguageDao
    abstract fun callerDao(): BlackListDao       // DAO cho filter numbers


    /**
     * This init block runs once, on first access to the companion, and constructs a
     * DatabaseSeeder.
     */
    companion object {
        init {
            DatabaseSeeder()
        }
    }
}
