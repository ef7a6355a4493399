/*
 * Implements DomainUrlDatabase for Room. It provides the open helper that creates, validates and
 * migrates the single domain_url table, an invalidation tracker for that table, and a lazily made
 * DAO. Room calls createOpenHelper, and the delegate's hooks then run as the file is created,
 * upgraded or opened. RoomOpenHelper compares the identity hash stored in room_master_table with
 * the one passed to it on each open.
 */
package com.welretro.netswitch.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welretro.netswitch.db.dao.DomainUrlDao;
import com.welretro.netswitch.db.dao.DomainUrlDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DomainUrlDatabase (what Room's compiler writes, in the shape of the tree's
 * AppDatabase_Impl): the schema of the domain_url table and the cached DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DomainUrlDatabase_Impl extends DomainUrlDatabase {
  // volatile lets the double-checked lazy init in domainUrlDao publish a fully built DAO to other
  // threads.
  private volatile DomainUrlDao _domainUrlDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. A stored version that differs goes through the configured
    // migrations or, if allowed, a destructive reset.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL. onValidateSchema below must list the same names, types and
        // nullability, or the open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `domain_url` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url_group_name` TEXT NOT NULL, `gateway_url` TEXT NOT NULL, `desc` TEXT NOT NULL, `operators` TEXT NOT NULL, `cp_room` TEXT NOT NULL, `type` INTEGER NOT NULL, `env` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4430eb0f77697a209a7ce447e890a77b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive reset. The listeners learn that all data is gone before the table
        // is created again.
        _db.execSQL("DROP TABLE IF EXISTS `domain_url`");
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
        // The database is stored and the tracker set up before the listeners run, so their onOpen
        // sees a usable database.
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
        // Clears full-text-search sync triggers before a migration; this schema has no FTS table,
        // so there are none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
        // Arguments: name, type, NOT NULL, position in the primary key (1 for id, 0 for columns
        // outside it), and no default.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("url_group_name", new TableInfo.Column("url_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("gateway_url", new TableInfo.Column("gateway_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("operators", new TableInfo.Column("operators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("cp_room", new TableInfo.Column("cp_room", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("env", new TableInfo.Column("env", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("domain_url", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "domain_url");
        // TableInfo equality compares columns, foreign keys and indices. Any difference fails
        // validation, and Room refuses the open with this expected-versus-found text.
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "domain_url(com.welretro.netswitch.db.bean.DomainUrlBean).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4430eb0f77697a209a7ce447e890a77b", "4430eb0f77697a209a7ce447e890a77b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No views and no shadow tables; observers of domain_url are told when a write touches it.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "domain_url");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, where the delete and the VACUUM would block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `domain_url`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. The FULL checkpoint writes the WAL back into the database file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no transaction is open,
      // and shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter listed here was supplied; this DAO's list comes from
    // DomainUrlDao_Impl.
    _typeConvertersMap.put(DomainUrlDao.class, DomainUrlDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations: both the spec set and the migration list are empty, so only migrations
    // added by hand apply.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public DomainUrlDao domainUrlDao() {
    // This fast path takes no lock. The second null check under the lock keeps two threads from
    // each building a DAO.
    if (_domainUrlDao != null) {
      return _domainUrlDao;
    } else {
      synchronized(this) {
        if(_domainUrlDao == null) {
          _domainUrlDao = new DomainUrlDao_Impl(this);
        }
        return _domainUrlDao;
      }
    }
  }
}
