/*
 * Builds the SQLite side of AppDatabase. createOpenHelper gives Room a RoomOpenHelper whose
 * delegate creates or drops the single Textbook table, and the invalidation tracker watches that
 * table. localDao() hands out one shared LocalDao_Impl. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database, and onOpen stores the open database and
 * starts the tracker before queries run.
 */
package com.example.textbook.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the style of Room 2.3.0's generated code, beside the kept
 * {@link LocalDao_Impl}: the table it creates holds the nine columns that the DAO's SQL names.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile LocalDao _localDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, which matches the @Database version. The string after
    // the delegate is the identity hash that RoomOpenHelper keeps with the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primitive fields are NOT NULL: size, isFavorite stored as 0 or 1, and lastPage.
        // Title, download and the three lists, which are stored as JSON text, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Textbook` (`id` TEXT NOT NULL, `title` TEXT, `download` TEXT, `preview` TEXT, `thumbnails` TEXT, `size` INTEGER NOT NULL, `tags` TEXT, `isFavorite` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Textbook`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "b2f0a4e6c1d35a7f9e8b4c2d1a0f6e3b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Textbook");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread. The delete runs in a transaction, so if it fails,
    // endTransaction in the finally block rolls it back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Textbook`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room reads this map to learn which converter classes LocalDao needs to be supplied.
    _typeConvertersMap.put(LocalDao.class, LocalDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LocalDao localDao() {
    // Double-checked creation: the volatile field lets the fast path skip the lock, and the second
    // check under the lock stops two threads from building two DAOs.
    if (_localDao != null) {
      return _localDao;
    }
    synchronized (this) {
      if (_localDao == null) {
        _localDao = new LocalDao_Impl(this);
      }
      return _localDao;
    }
  }
}
