/*
 * Concrete AppDatabase that creates, validates and clears the single Track table and supplies the
 * TrackDao. createOpenHelper hands a delegate for schema version 3 to RoomOpenHelper, which drives
 * it in a set order. A new file gets createAllTables and then onCreate. An upgrade gets
 * onPreMigrate, the migrations, onValidateSchema and then onPostMigrate. onOpen runs once the
 * database is open. Every SQL statement goes through the instrumentation wrapper when the database
 * object is a platform SQLiteDatabase, and straight to execSQL otherwise. The DAO is built lazily
 * and cached per database instance.
 */
package com.brivitro.framework.zmas.cat.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.brivitro.framework.zmas.cat.db.dao.TrackDao;
import com.brivitro.framework.zmas.cat.db.dao.TrackDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@NBSInstrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread that reads a non-null reference without taking the lock also sees a
   * fully built DAO.
   */
  private volatile TrackDao _trackDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 must match the version in AppDatabase's annotation; the first of the two strings
    // passed after the delegate is the same value written into room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The column names, types and NOT NULL flags here must match the Column entries in
          // onValidateSchema, or validation after a migration fails.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `moduleId` TEXT, `type` TEXT, `metricKey` TEXT, `reportTime` INTEGER NOT NULL, `userId` TEXT, `userName` TEXT, `userCode` TEXT, `data` TEXT, `upLoadStatus` INTEGER NOT NULL, `reTryCount` INTEGER NOT NULL)");
        } else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `moduleId` TEXT, `type` TEXT, `metricKey` TEXT, `reportTime` INTEGER NOT NULL, `userId` TEXT, `userName` TEXT, `userCode` TEXT, `data` TEXT, `upLoadStatus` INTEGER NOT NULL, `reTryCount` INTEGER NOT NULL)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // room_master_table keeps the schema identity so a later open can detect a file whose
          // schema no longer matches.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91d3e86ec85034d469e68891bd5d58a5')");
        } else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91d3e86ec85034d469e68891bd5d58a5')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Only Track is dropped; room_master_table stays, and createAllTables overwrites its row
          // through INSERT OR REPLACE.
          _db.execSQL("DROP TABLE IF EXISTS `Track`");
        } else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Track`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle the base class queries through, then sets up change tracking on
        // it before any registered callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before migrations run; no FTS table is declared
        // here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of Track: 12 columns, id as the only primary-key column (position 1),
        // reportTime, upLoadStatus and reTryCount non-null, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(12);
        _columnsTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("moduleId", new TableInfo.Column("moduleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("metricKey", new TableInfo.Column("metricKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("reportTime", new TableInfo.Column("reportTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("userCode", new TableInfo.Column("userCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("upLoadStatus", new TableInfo.Column("upLoadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrack.put("reTryCount", new TableInfo.Column("reTryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrack = new TableInfo("Track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        // Reads the real table from disk and compares it with the expected shape, so a different
        // column type, nullability or primary-key position fails validation.
        final TableInfo _existingTrack = TableInfo.read(_db, "Track");
        if (! _infoTrack.equals(_existingTrack)) {
          // The message puts the expected and found shapes side by side; an invalid result makes
          // the open fail instead of running on a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "Track(com.brivitro.framework.zmas.cat.db.entity.Track).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "91d3e86ec85034d469e68891bd5d58a5", "96edacde4c7023772a112571fe1da3a0");
    // The helper comes from the builder's factory with the configured file name and the callback
    // above, so every open passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so change tracking watches only Track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Track");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, which AppDatabase's
    // builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Track`");
      } else {
        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Track`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction ends whether or not the delete threw; the checkpoint
      // and VACUUM then shrink the file.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file before VACUUM rebuilds
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
      if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
      } else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
      }
      }
    }
  }

  @Override
  public TrackDao trackDao() {
    // Fast path without the lock once the DAO exists; the lock only guards the first creation.
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }
}
