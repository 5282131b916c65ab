/*
 * Room database class with two tables, language_table and black_list. It opens through a
 * RoomOpenHelper built around SchemaOpenHelperDelegate and hands out one lazily created DAO per
 * table. The static accessors at the end give that delegate the protected callback list and let it
 * set the database field.
 */
package com.torretia.whocalledme.number.announcer.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.SchemaOpenHelperDelegate;
import dao.BlackListDao;
import dao.BlackListDao_Impl;
import dao.LanguageDao;
import dao.LanguageDao_Impl;

import java.util.HashMap;
import java.util.List;

/**
 * Room's implementation of {@link CallerNameDatabase}, written in the form Room generates. Its
 * open-helper delegate lives in another package, so the static accessors hand it the protected
 * callback list and database fields.
 */
public final class CallerNameDatabase_Impl extends CallerNameDatabase {
  /**
   * Volatile so that the double-checked creation in numberDao publishes a fully built DAO to other
   * threads.
   */
  private volatile LanguageDao _languageDao;

  private volatile BlackListDao _blackListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the identity hash with the one stored in an existing database file,
    // and the delegate handles creation and migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config,
        new SchemaOpenHelperDelegate(this), "f298337d58df9b70a72469d78a09359f", "");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(_openCallback).build();
    // The configured factory builds the helper; the file is not opened until a database is first
    // requested from it.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or view mappings, so invalidation tracks only these two table
    // names.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "language_table", "black_list");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so the two tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `language_table`");
      _db.execSQL("DELETE FROM `black_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so that the deletions are folded from the write-ahead log into
      // the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public LanguageDao numberDao() {
    // The first check skips the lock once the DAO exists; the second check stops two threads from
    // each building one.
    if (_languageDao == null) {
      synchronized (this) {
        if (_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
      }
    }
    return _languageDao;
  }

  @Override
  public BlackListDao callerDao() {
    if (_blackListDao == null) {
      synchronized (this) {
        if (_blackListDao == null) {
          _blackListDao = new BlackListDao_Impl(this);
        }
      }
    }
    return _blackListDao;
  }

  /**
   * Each of these accessors returns the same callback list.
   */
  public static List<? extends RoomDatabase.Callback> getCallbacks(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackList(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackEntries(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackHolder(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackStore(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackRegistry(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackQueue(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackSnapshot(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbackItems(CallerNameDatabase_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Lets the delegate store the opened database in the protected field.
   */
  public static void setDatabase(CallerNameDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
  }
}
