/*
 * Defines and opens a four-table Room SQLite database, and hands out one shared data-access object
 * per table group. createOpenHelper wires a RoomOpenHelper delegate into the configured
 * open-helper factory. When the database file is opened, that delegate creates, drops or validates
 * the tables, then records the live connection and starts change tracking for the tables that
 * createInvalidationTracker names. Every SQL statement is routed through NBSSQLiteInstrumentation
 * when the connection is a framework SQLiteDatabase, and runs directly otherwise. The DAO getters
 * create their implementations lazily, on first use, under this object's monitor.
 */
package com.welretro.service.repo;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.welretro.service.repo.bean.ExpressBrandDao;
import com.welretro.service.repo.bean.ExpressBrandDao_Impl;
import com.welretro.service.repo.bean.HomeBizDao;
import com.welretro.service.repo.bean.HomeBizDao_Impl;
import com.welretro.service.repo.bean.HomeOperateDao;
import com.welretro.service.repo.bean.HomeOperateDao_Impl;
import com.welretro.service.repo.bean.ScanDataDao;
import com.welretro.service.repo.bean.ScanDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose schema text, validation tables and table-name lists must all describe
 * the same four tables. If a column is changed in one place but not the others, schema validation
 * fails when the database is opened.
 */
@NBSInstrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instance, null until expressBrandDao() first runs. It is volatile so that the
  // unlocked null check in the getter sees a fully built object published by another thread. The
  // three fields below follow the same rule for their own getters.
  public volatile ExpressBrandDao _expressBrandDao;

  public volatile ScanDataDao _scanDataDao;

  public volatile HomeOperateDao _homeOperateDao;

  public volatile HomeBizDao _homeBizDao;

  // Builds the open helper but does not open the database. The callback built here runs later,
  // when the helper first opens the file.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number 14 passed to the delegate is the schema version. The two hash strings passed
    // after the delegate let RoomOpenHelper compare the stored identity hash against this schema
    // when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object lets the compiler accept an instanceof test between unrelated
        // types. Both branches run the same SQL text, so any edit to a statement must be made in
        // both branches.
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            // Rows are keyed by the text column id, and every column except logoUrl1 and checked
            // is NOT NULL. An insert that leaves a NOT NULL column null is rejected by SQLite.
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `express_brand` (`expressCd` TEXT NOT NULL, `fullName` TEXT NOT NULL, `id` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `shortName` TEXT NOT NULL, `status` INTEGER NOT NULL, `statusName` TEXT NOT NULL, `version` INTEGER NOT NULL, `daoTakePhoto` INTEGER NOT NULL, `faTakePhoto` INTEGER NOT NULL, `qianTakePhoto` INTEGER NOT NULL, `wentiTakePhoto` INTEGER NOT NULL, `daoPaiTakePhoto` INTEGER NOT NULL, `paiTakePhoto` INTEGER NOT NULL, `logoUrl1` TEXT, `checked` INTEGER, PRIMARY KEY(`id`))");
        }else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `express_brand` (`expressCd` TEXT NOT NULL, `fullName` TEXT NOT NULL, `id` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `shortName` TEXT NOT NULL, `status` INTEGER NOT NULL, `statusName` TEXT NOT NULL, `version` INTEGER NOT NULL, `daoTakePhoto` INTEGER NOT NULL, `faTakePhoto` INTEGER NOT NULL, `qianTakePhoto` INTEGER NOT NULL, `wentiTakePhoto` INTEGER NOT NULL, `daoPaiTakePhoto` INTEGER NOT NULL, `paiTakePhoto` INTEGER NOT NULL, `logoUrl1` TEXT, `checked` INTEGER, PRIMARY KEY(`id`))");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            // billCode is the only primary key column. A second row with the same billCode
            // conflicts with the first, and what happens next depends on the conflict strategy the
            // DAO uses.
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `scandata` (`billCode` TEXT NOT NULL, `expressCode` TEXT NOT NULL, `expressName` TEXT, `scanDate` INTEGER, `msg` TEXT, `msgCode` TEXT, `isMerged` INTEGER NOT NULL, `scanType` INTEGER NOT NULL, `interceptMsg` TEXT, `fileName` TEXT, `scanNo` TEXT, `logoUrl` TEXT, `signType` TEXT, `signTypeCode` TEXT, `jtContainerNo` TEXT, `ytContainerNo` TEXT, `unionId` TEXT, `longitude` TEXT, `latitude` TEXT, `address` TEXT, `userCd` TEXT, `phone` TEXT, `sendPhoneStatus` INTEGER, `mainId` INTEGER, `tipVoiceKey` TEXT, `tipToastContent` TEXT, `tipListContents` TEXT, `tipIntoScanList` INTEGER, `manualModify` INTEGER, `fpType` TEXT, `statusLinkContents` TEXT, `smsChannel` TEXT, `modifyPhoneFlag` INTEGER, `smsChannelLogo` TEXT, `identifySuccess` INTEGER, PRIMARY KEY(`billCode`))");
        }else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `scandata` (`billCode` TEXT NOT NULL, `expressCode` TEXT NOT NULL, `expressName` TEXT, `scanDate` INTEGER, `msg` TEXT, `msgCode` TEXT, `isMerged` INTEGER NOT NULL, `scanType` INTEGER NOT NULL, `interceptMsg` TEXT, `fileName` TEXT, `scanNo` TEXT, `logoUrl` TEXT, `signType` TEXT, `signTypeCode` TEXT, `jtContainerNo` TEXT, `ytContainerNo` TEXT, `unionId` TEXT, `longitude` TEXT, `latitude` TEXT, `address` TEXT, `userCd` TEXT, `phone` TEXT, `sendPhoneStatus` INTEGER, `mainId` INTEGER, `tipVoiceKey` TEXT, `tipToastContent` TEXT, `tipListContents` TEXT, `tipIntoScanList` INTEGER, `manualModify` INTEGER, `fpType` TEXT, `statusLinkContents` TEXT, `smsChannel` TEXT, `modifyPhoneFlag` INTEGER, `smsChannelLogo` TEXT, `identifySuccess` INTEGER, PRIMARY KEY(`billCode`))");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            // home_operate and the home_biz table below have identical column layouts, each keyed
            // by operateType, but they are separate tables holding separate rows.
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `home_operate` (`imgUrl` TEXT, `name` TEXT, `operateType` TEXT NOT NULL, `showFlag` INTEGER NOT NULL, PRIMARY KEY(`operateType`))");
        }else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `home_operate` (`imgUrl` TEXT, `name` TEXT, `operateType` TEXT NOT NULL, `showFlag` INTEGER NOT NULL, PRIMARY KEY(`operateType`))");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `home_biz` (`imgUrl` TEXT, `name` TEXT, `operateType` TEXT NOT NULL, `showFlag` INTEGER NOT NULL, PRIMARY KEY(`operateType`))");
        }else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `home_biz` (`imgUrl` TEXT, `name` TEXT, `operateType` TEXT NOT NULL, `showFlag` INTEGER NOT NULL, PRIMARY KEY(`operateType`))");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            // Bookkeeping table that stores the schema identity hash, which RoomOpenHelper reads
            // back on later opens.
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else {
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            // INSERT OR REPLACE keyed on the primary key means repeated runs overwrite the same
            // row instead of adding one. The hash written here must stay equal to the first hash
            // passed to RoomOpenHelper.
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12302b5be1e222fb52d8d08cbd975bc4')");
        }else {
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12302b5be1e222fb52d8d08cbd975bc4')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `express_brand`");
        }else {
            _db.execSQL("DROP TABLE IF EXISTS `express_brand`");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `scandata`");
        }else {
            _db.execSQL("DROP TABLE IF EXISTS `scandata`");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `home_operate`");
        }else {
            _db.execSQL("DROP TABLE IF EXISTS `home_operate`");
        }
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `home_biz`");
        }else {
            _db.execSQL("DROP TABLE IF EXISTS `home_biz`");
        }
        // mCallbacks is null when no callbacks were registered, so the null check skips the loop.
        // The index loop visits callbacks in registration order.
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
        // Stores the open connection in the inherited field before the tracker is set up, then the
        // tracker is initialised before user onOpen callbacks run. As a result, callbacks see a
        // database whose change tracking is already in place.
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
        // Clears full-text-search sync triggers before any migration step runs. The four tables
        // defined here do not declare full-text search.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity of 16 equals the column count. In each Column, the arguments are name,
        // SQL type, notNull, primary-key position (1 for the single key column, 0 for all others),
        // no default value, and the entity origin.
        final HashMap<String, TableInfo.Column> _columnsExpressBrand = new HashMap<String, TableInfo.Column>(16);
        _columnsExpressBrand.put("expressCd", new TableInfo.Column("expressCd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("statusName", new TableInfo.Column("statusName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("daoTakePhoto", new TableInfo.Column("daoTakePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("faTakePhoto", new TableInfo.Column("faTakePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("qianTakePhoto", new TableInfo.Column("qianTakePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("wentiTakePhoto", new TableInfo.Column("wentiTakePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("daoPaiTakePhoto", new TableInfo.Column("daoPaiTakePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("paiTakePhoto", new TableInfo.Column("paiTakePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for logoUrl1 and checked, which matches their lack of NOT NULL in the
        // CREATE statement. Changing one side without the other makes validation fail.
        _columnsExpressBrand.put("logoUrl1", new TableInfo.Column("logoUrl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpressBrand.put("checked", new TableInfo.Column("checked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets. An on-disk table carrying an extra index or foreign
        // key would therefore compare unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpressBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpressBrand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpressBrand = new TableInfo("express_brand", _columnsExpressBrand, _foreignKeysExpressBrand, _indicesExpressBrand);
        final TableInfo _existingExpressBrand = TableInfo.read(_db, "express_brand");
        // Example: if the stored express_brand lacks the checked column, TableInfo.read returns 15
        // columns instead of 16. equals is then false, and the returned message prints both the
        // expected and the found descriptions.
        if (! _infoExpressBrand.equals(_existingExpressBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "express_brand(com.welretro.service.repo.bean.ExpressBrandBean).\n"
                  + " Expected:\n" + _infoExpressBrand + "\n"
                  + " Found:\n" + _existingExpressBrand);
        }
        // Capacity 35 matches the 35 scandata columns. Only billCode, expressCode, isMerged and
        // scanType are declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsScandata = new HashMap<String, TableInfo.Column>(35);
        _columnsScandata.put("billCode", new TableInfo.Column("billCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("expressCode", new TableInfo.Column("expressCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("expressName", new TableInfo.Column("expressName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("scanDate", new TableInfo.Column("scanDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("msgCode", new TableInfo.Column("msgCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("isMerged", new TableInfo.Column("isMerged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("scanType", new TableInfo.Column("scanType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("interceptMsg", new TableInfo.Column("interceptMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("scanNo", new TableInfo.Column("scanNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("signType", new TableInfo.Column("signType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("signTypeCode", new TableInfo.Column("signTypeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("jtContainerNo", new TableInfo.Column("jtContainerNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("ytContainerNo", new TableInfo.Column("ytContainerNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("userCd", new TableInfo.Column("userCd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("sendPhoneStatus", new TableInfo.Column("sendPhoneStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("mainId", new TableInfo.Column("mainId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("tipVoiceKey", new TableInfo.Column("tipVoiceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("tipToastContent", new TableInfo.Column("tipToastContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("tipListContents", new TableInfo.Column("tipListContents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("tipIntoScanList", new TableInfo.Column("tipIntoScanList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("manualModify", new TableInfo.Column("manualModify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("fpType", new TableInfo.Column("fpType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("statusLinkContents", new TableInfo.Column("statusLinkContents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("smsChannel", new TableInfo.Column("smsChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("modifyPhoneFlag", new TableInfo.Column("modifyPhoneFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("smsChannelLogo", new TableInfo.Column("smsChannelLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScandata.put("identifySuccess", new TableInfo.Column("identifySuccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScandata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScandata = new HashSet<TableInfo.Index>(0);
        // The expected description is named scandata and must match the name used in CREATE TABLE
        // and in the invalidation tracker's list.
        final TableInfo _infoScandata = new TableInfo("scandata", _columnsScandata, _foreignKeysScandata, _indicesScandata);
        final TableInfo _existingScandata = TableInfo.read(_db, "scandata");
        if (! _infoScandata.equals(_existingScandata)) {
          return new RoomOpenHelper.ValidationResult(false, "scandata(com.welretro.service.repo.bean.ScanDataDB).\n"
                  + " Expected:\n" + _infoScandata + "\n"
                  + " Found:\n" + _existingScandata);
        }
        // Same four-column layout as home_biz below, but validated against the home_operate table
        // on its own.
        final HashMap<String, TableInfo.Column> _columnsHomeOperate = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeOperate.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeOperate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeOperate.put("operateType", new TableInfo.Column("operateType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeOperate.put("showFlag", new TableInfo.Column("showFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeOperate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeOperate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeOperate = new TableInfo("home_operate", _columnsHomeOperate, _foreignKeysHomeOperate, _indicesHomeOperate);
        final TableInfo _existingHomeOperate = TableInfo.read(_db, "home_operate");
        if (! _infoHomeOperate.equals(_existingHomeOperate)) {
          return new RoomOpenHelper.ValidationResult(false, "home_operate(com.welretro.service.repo.bean.HomeOperateDB).\n"
                  + " Expected:\n" + _infoHomeOperate + "\n"
                  + " Found:\n" + _existingHomeOperate);
        }
        // Checked last. A mismatch here is reported only when the three earlier tables all
        // matched.
        final HashMap<String, TableInfo.Column> _columnsHomeBiz = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeBiz.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeBiz.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeBiz.put("operateType", new TableInfo.Column("operateType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeBiz.put("showFlag", new TableInfo.Column("showFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeBiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeBiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeBiz = new TableInfo("home_biz", _columnsHomeBiz, _foreignKeysHomeBiz, _indicesHomeBiz);
        final TableInfo _existingHomeBiz = TableInfo.read(_db, "home_biz");
        if (! _infoHomeBiz.equals(_existingHomeBiz)) {
          return new RoomOpenHelper.ValidationResult(false, "home_biz(com.welretro.service.repo.bean.HomeBizDB).\n"
                  + " Expected:\n" + _infoHomeBiz + "\n"
                  + " Found:\n" + _existingHomeBiz);
        }
        // Reached only after all four comparisons succeeded.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12302b5be1e222fb52d8d08cbd975bc4", "7bcdd49a9489e35e42a34592d061ca7e");
    // Only the database name and the callback are taken into the helper configuration. Everything
    // else about opening comes from the factory supplied in configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory decides how the underlying connection is created. The callback it receives is
    // the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps are empty. The four table names that follow are
    // the only ones whose changes the tracker can report.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "express_brand","scandata","home_operate","home_biz");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, unless the database configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs all four deletes in one transaction, so they commit together or not at all.
      super.beginTransaction();
      if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `express_brand`");
      }else {
          _db.execSQL("DELETE FROM `express_brand`");
      }
      if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `scandata`");
      }else {
          _db.execSQL("DELETE FROM `scandata`");
      }
      if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `home_operate`");
      }else {
          _db.execSQL("DELETE FROM `home_operate`");
      }
      if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
          NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `home_biz`");
      }else {
          _db.execSQL("DELETE FROM `home_biz`");
      }
      // Reached only if every delete succeeded. If any delete throws, this call is skipped and
      // endTransaction rolls the work back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint copies write-ahead log contents into the
      // main file. The returned cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already held an outer
      // transaction, the database is still in one here, so VACUUM is skipped and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        if (((Object) _db) instanceof android.database.sqlite.SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "VACUUM");
        }else {
            _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExpressBrandDao.class, ExpressBrandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanDataDao.class, ScanDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeOperateDao.class, HomeOperateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeBizDao.class, HomeBizDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list regardless of the specs map passed in, so automatic migrations
    // contribute no steps.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public HomeBizDao homeBizDao() {
    if (_homeBizDao != null) {
      return _homeBizDao;
    } else {
      synchronized(this) {
        if(_homeBizDao == null) {
          _homeBizDao = new HomeBizDao_Impl(this);
        }
        return _homeBizDao;
      }
    }
  }

  @Override
  public HomeOperateDao homeOperateDao() {
    if (_homeOperateDao != null) {
      return _homeOperateDao;
    } else {
      synchronized(this) {
        if(_homeOperateDao == null) {
          _homeOperateDao = new HomeOperateDao_Impl(this);
        }
        return _homeOperateDao;
      }
    }
  }

  @Override
  public ExpressBrandDao expressBrandDao() {
    if (_expressBrandDao != null) {
      return _expressBrandDao;
    } else {
      synchronized(this) {
        if(_expressBrandDao == null) {
          _expressBrandDao = new ExpressBrandDao_Impl(this);
        }
        return _expressBrandDao;
      }
    }
  }

  @Override
  public ScanDataDao scanDataDao() {
    if (_scanDataDao != null) {
      return _scanDataDao;
    } else {
      synchronized(this) {
        if(_scanDataDao == null) {
          _scanDataDao = new ScanDataDao_Impl(this);
        }
        return _scanDataDao;
      }
    }
  }
}
