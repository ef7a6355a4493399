/*
 * Stores and reads express brand records in the SQLite table express_brand through Room, mapping
 * each ExpressBrandBean field to one of sixteen columns. Writes go through adapters or shared
 * statements built once in the constructor and reused on every call. Each write runs in its own
 * transaction, which is rolled back unless the statement finishes. Reads build beans from cursor
 * rows by column name, either once per call (findByExpCode1, getAll) or as a LiveData that re-runs
 * its query whenever express_brand changes (findByExpCode). Every writer and reader uses the one
 * RoomDatabase passed to the constructor, so each sees the others' committed changes.
 */
package com.welretro.service.repo.bean;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpressBrandDao_Impl implements ExpressBrandDao {
  // The database that every statement, transaction and cursor in this class runs against; it is
  // set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Compiles its INSERT statement once and binds one bean per row to it; insert and insertAll both
  // write through it.
  private final EntityInsertionAdapter<ExpressBrandBean> __insertionAdapterOfExpressBrandBean;

  // Compiles the UPDATE statement keyed on id once and binds a bean to it; only update uses it.
  private final EntityDeletionOrUpdateAdapter<ExpressBrandBean> __updateAdapterOfExpressBrandBean;

  // Single compiled DELETE shared across calls; each deleteByExpCode call must acquire it and
  // release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByExpCode;

  // Compiled DELETE without a WHERE clause, acquired and released per deleteAll call like the
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExpressBrandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that conflicts with an existing row on a unique constraint
    // deletes that row and writes the new one, so inserting an existing key overwrites it instead
    // of throwing.
    this.__insertionAdapterOfExpressBrandBean = new EntityInsertionAdapter<ExpressBrandBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers that bind uses below: the nth column
        // listed is filled by placeholder n, so both lists must change together.
        return "INSERT OR REPLACE INTO `express_brand` (`expressCd`,`fullName`,`id`,`logoUrl`,`shortName`,`status`,`statusName`,`version`,`daoTakePhoto`,`faTakePhoto`,`qianTakePhoto`,`wentiTakePhoto`,`daoPaiTakePhoto`,`paiTakePhoto`,`logoUrl1`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpressBrandBean value) {
        if (value.getExpressCd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpressCd());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortName());
        }
        stmt.bindLong(6, value.getStatus());
        if (value.getStatusName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatusName());
        }
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.getDaoTakePhoto());
        stmt.bindLong(10, value.getFaTakePhoto());
        stmt.bindLong(11, value.getQianTakePhoto());
        stmt.bindLong(12, value.getWentiTakePhoto());
        stmt.bindLong(13, value.getDaoPaiTakePhoto());
        stmt.bindLong(14, value.getPaiTakePhoto());
        if (value.getLogoUrl1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogoUrl1());
        }
        // checked is an Integer, so unlike the int fields it can be stored as NULL; a bean with
        // checked null writes NULL to column 16, and the readers below turn it back into null
        // rather than 0.
        if (value.getChecked() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getChecked());
        }
      }
    };
    // UPDATE OR ABORT undoes just this statement on a constraint violation and throws; the
    // exception then leaves update's transaction unmarked, so it is rolled back too.
    this.__updateAdapterOfExpressBrandBean = new EntityDeletionOrUpdateAdapter<ExpressBrandBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `express_brand` SET `expressCd` = ?,`fullName` = ?,`id` = ?,`logoUrl` = ?,`shortName` = ?,`status` = ?,`statusName` = ?,`version` = ?,`daoTakePhoto` = ?,`faTakePhoto` = ?,`qianTakePhoto` = ?,`wentiTakePhoto` = ?,`daoPaiTakePhoto` = ?,`paiTakePhoto` = ?,`logoUrl1` = ?,`checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpressBrandBean value) {
        if (value.getExpressCd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpressCd());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortName());
        }
        stmt.bindLong(6, value.getStatus());
        if (value.getStatusName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatusName());
        }
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.getDaoTakePhoto());
        stmt.bindLong(10, value.getFaTakePhoto());
        stmt.bindLong(11, value.getQianTakePhoto());
        stmt.bindLong(12, value.getWentiTakePhoto());
        stmt.bindLong(13, value.getDaoPaiTakePhoto());
        stmt.bindLong(14, value.getPaiTakePhoto());
        if (value.getLogoUrl1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogoUrl1());
        }
        if (value.getChecked() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getChecked());
        }
        // Because the bean's own id is both the new value and the lookup key, update cannot change
        // a row's id. A null id binds NULL, and id = NULL is never true in SQL, so no row is
        // updated and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByExpCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the string passed to deleteByExpCode.
        final String _query = "DELETE FROM express_brand WHERE expressCd=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of express_brand but keeps the table and its schema.
        final String _query = "DELETE FROM express_brand";
        return _query;
      }
    };
  }

  // Every bean field is a String, int or Integer that SQLite stores natively, so no type
  // converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ExpressBrandBean project) {
    // Throws if a suspending transaction is active but this thread is not inside it; every
    // blocking method in this class makes the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; endTransaction in the finally commits only if
    // setTransactionSuccessful was reached, so an insert that throws leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpressBrandBean.insert(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All beans are inserted in one transaction: either every bean is written or, if any insert
  // throws, none are. An empty list opens and commits a transaction that changes nothing.
  @Override
  public void insertAll(final List<ExpressBrandBean> projects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpressBrandBean.insert(projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ExpressBrandBean project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, which is discarded here; a bean whose id matches no
      // row is ignored without any error.
      __updateAdapterOfExpressBrandBean.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByExpCode(final String appId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens; the shared statement must be released in
    // the finally below even when the delete throws, or later calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByExpCode.acquire();
    // A null argument binds NULL, and expressCd=NULL is never true in SQL, so
    // deleteByExpCode(null) deletes nothing.
    if (appId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteByExpCode.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally, so the shared statement
    // is returned whether the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<ExpressBrandBean> findByExpCode(final String expressCd) {
    final String _sql = "SELECT * FROM express_brand WHERE expressCd =? LIMIT 1";
    // Takes a pooled query object sized for one argument. The argument is bound once here, so
    // every later run of the LiveData query uses the same expressCd.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (expressCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expressCd);
    }
    // The table array tells the invalidation tracker which writes should re-run the query; false
    // means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"express_brand"}, false, new Callable<ExpressBrandBean>() {
      @Override
      public ExpressBrandBean call() throws Exception {
        // The LiveData runs this callable, not the thread that called findByExpCode; the cursor is
        // closed in the finally even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the cursor moves;
          // getColumnIndexOrThrow throws if any of these sixteen columns is missing from the
          // result.
          final int _cursorIndexOfExpressCd = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCd");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDaoTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "daoTakePhoto");
          final int _cursorIndexOfFaTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faTakePhoto");
          final int _cursorIndexOfQianTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "qianTakePhoto");
          final int _cursorIndexOfWentiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "wentiTakePhoto");
          final int _cursorIndexOfDaoPaiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "daoPaiTakePhoto");
          final int _cursorIndexOfPaiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "paiTakePhoto");
          final int _cursorIndexOfLogoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl1");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final ExpressBrandBean _result;
          // LIMIT 1 yields at most one row. An empty cursor makes moveToFirst false, and the
          // LiveData then emits null, as it also does for a null expressCd.
          if(_cursor.moveToFirst()) {
            final String _tmpExpressCd;
            if (_cursor.isNull(_cursorIndexOfExpressCd)) {
              _tmpExpressCd = null;
            } else {
              _tmpExpressCd = _cursor.getString(_cursorIndexOfExpressCd);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            // status and the other int fields are read with getInt and no isNull check, so a NULL
            // stored in any of these columns reads back as 0.
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusName;
            if (_cursor.isNull(_cursorIndexOfStatusName)) {
              _tmpStatusName = null;
            } else {
              _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final int _tmpDaoTakePhoto;
            _tmpDaoTakePhoto = _cursor.getInt(_cursorIndexOfDaoTakePhoto);
            final int _tmpFaTakePhoto;
            _tmpFaTakePhoto = _cursor.getInt(_cursorIndexOfFaTakePhoto);
            final int _tmpQianTakePhoto;
            _tmpQianTakePhoto = _cursor.getInt(_cursorIndexOfQianTakePhoto);
            final int _tmpWentiTakePhoto;
            _tmpWentiTakePhoto = _cursor.getInt(_cursorIndexOfWentiTakePhoto);
            final int _tmpDaoPaiTakePhoto;
            _tmpDaoPaiTakePhoto = _cursor.getInt(_cursorIndexOfDaoPaiTakePhoto);
            final int _tmpPaiTakePhoto;
            _tmpPaiTakePhoto = _cursor.getInt(_cursorIndexOfPaiTakePhoto);
            final String _tmpLogoUrl1;
            if (_cursor.isNull(_cursorIndexOfLogoUrl1)) {
              _tmpLogoUrl1 = null;
            } else {
              _tmpLogoUrl1 = _cursor.getString(_cursorIndexOfLogoUrl1);
            }
            // checked is read into an Integer behind an isNull check, so a stored NULL stays null
            // instead of becoming 0.
            final Integer _tmpChecked;
            if (_cursor.isNull(_cursorIndexOfChecked)) {
              _tmpChecked = null;
            } else {
              _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
            }
            // Arguments must stay in the bean constructor's order; swapping two of the same type,
            // such as fullName and shortName, would still compile but silently mix up the fields.
            _result = new ExpressBrandBean(_tmpExpressCd,_tmpFullName,_tmpId,_tmpLogoUrl,_tmpShortName,_tmpStatus,_tmpStatusName,_tmpVersion,_tmpDaoTakePhoto,_tmpFaTakePhoto,_tmpQianTakePhoto,_tmpWentiTakePhoto,_tmpDaoPaiTakePhoto,_tmpPaiTakePhoto,_tmpLogoUrl1,_tmpChecked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ExpressBrandBean findByExpCode1(final String expressCd) {
    final String _sql = "SELECT * FROM express_brand WHERE expressCd =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (expressCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expressCd);
    }
    // The check comes after binding but before the query, so a call from the wrong coroutine
    // context throws before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpressCd = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCd");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDaoTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "daoTakePhoto");
      final int _cursorIndexOfFaTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faTakePhoto");
      final int _cursorIndexOfQianTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "qianTakePhoto");
      final int _cursorIndexOfWentiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "wentiTakePhoto");
      final int _cursorIndexOfDaoPaiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "daoPaiTakePhoto");
      final int _cursorIndexOfPaiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "paiTakePhoto");
      final int _cursorIndexOfLogoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl1");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final ExpressBrandBean _result;
      // Only the first row is read; the column mapping below matches the one in findByExpCode, so
      // a new column has to be added to both.
      if(_cursor.moveToFirst()) {
        final String _tmpExpressCd;
        if (_cursor.isNull(_cursorIndexOfExpressCd)) {
          _tmpExpressCd = null;
        } else {
          _tmpExpressCd = _cursor.getString(_cursorIndexOfExpressCd);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusName;
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _tmpStatusName = null;
        } else {
          _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpDaoTakePhoto;
        _tmpDaoTakePhoto = _cursor.getInt(_cursorIndexOfDaoTakePhoto);
        final int _tmpFaTakePhoto;
        _tmpFaTakePhoto = _cursor.getInt(_cursorIndexOfFaTakePhoto);
        final int _tmpQianTakePhoto;
        _tmpQianTakePhoto = _cursor.getInt(_cursorIndexOfQianTakePhoto);
        final int _tmpWentiTakePhoto;
        _tmpWentiTakePhoto = _cursor.getInt(_cursorIndexOfWentiTakePhoto);
        final int _tmpDaoPaiTakePhoto;
        _tmpDaoPaiTakePhoto = _cursor.getInt(_cursorIndexOfDaoPaiTakePhoto);
        final int _tmpPaiTakePhoto;
        _tmpPaiTakePhoto = _cursor.getInt(_cursorIndexOfPaiTakePhoto);
        final String _tmpLogoUrl1;
        if (_cursor.isNull(_cursorIndexOfLogoUrl1)) {
          _tmpLogoUrl1 = null;
        } else {
          _tmpLogoUrl1 = _cursor.getString(_cursorIndexOfLogoUrl1);
        }
        final Integer _tmpChecked;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmpChecked = null;
        } else {
          // A non-null checked value is boxed into the Integer; for example a stored 1 yields
          // Integer 1, while NULL yields null.
          _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
        }
        _result = new ExpressBrandBean(_tmpExpressCd,_tmpFullName,_tmpId,_tmpLogoUrl,_tmpShortName,_tmpStatus,_tmpStatusName,_tmpVersion,_tmpDaoTakePhoto,_tmpFaTakePhoto,_tmpQianTakePhoto,_tmpWentiTakePhoto,_tmpDaoPaiTakePhoto,_tmpPaiTakePhoto,_tmpLogoUrl1,_tmpChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in the finally returns both resources on
      // success, on an empty result and when a lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExpressBrandBean> getAll() {
    final String _sql = "SELECT * FROM express_brand";
    // Zero bound arguments, since the query has no placeholders; the pooled query is still
    // released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpressCd = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCd");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDaoTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "daoTakePhoto");
      final int _cursorIndexOfFaTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "faTakePhoto");
      final int _cursorIndexOfQianTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "qianTakePhoto");
      final int _cursorIndexOfWentiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "wentiTakePhoto");
      final int _cursorIndexOfDaoPaiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "daoPaiTakePhoto");
      final int _cursorIndexOfPaiTakePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "paiTakePhoto");
      final int _cursorIndexOfLogoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl1");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      // The list is pre-sized to the cursor's row count; an empty table returns an empty list,
      // never null.
      final List<ExpressBrandBean> _result = new ArrayList<ExpressBrandBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // ends the loop after the last.
      while(_cursor.moveToNext()) {
        final ExpressBrandBean _item;
        final String _tmpExpressCd;
        if (_cursor.isNull(_cursorIndexOfExpressCd)) {
          _tmpExpressCd = null;
        } else {
          _tmpExpressCd = _cursor.getString(_cursorIndexOfExpressCd);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusName;
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _tmpStatusName = null;
        } else {
          _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpDaoTakePhoto;
        _tmpDaoTakePhoto = _cursor.getInt(_cursorIndexOfDaoTakePhoto);
        final int _tmpFaTakePhoto;
        _tmpFaTakePhoto = _cursor.getInt(_cursorIndexOfFaTakePhoto);
        final int _tmpQianTakePhoto;
        _tmpQianTakePhoto = _cursor.getInt(_cursorIndexOfQianTakePhoto);
        final int _tmpWentiTakePhoto;
        _tmpWentiTakePhoto = _cursor.getInt(_cursorIndexOfWentiTakePhoto);
        final int _tmpDaoPaiTakePhoto;
        _tmpDaoPaiTakePhoto = _cursor.getInt(_cursorIndexOfDaoPaiTakePhoto);
        final int _tmpPaiTakePhoto;
        _tmpPaiTakePhoto = _cursor.getInt(_cursorIndexOfPaiTakePhoto);
        final String _tmpLogoUrl1;
        if (_cursor.isNull(_cursorIndexOfLogoUrl1)) {
          _tmpLogoUrl1 = null;
        } else {
          _tmpLogoUrl1 = _cursor.getString(_cursorIndexOfLogoUrl1);
        }
        final Integer _tmpChecked;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmpChecked = null;
        } else {
          _tmpChecked = _cursor.getInt(_cursorIndexOfChecked);
        }
        // One new bean is built per row, using the same column-to-field mapping and constructor
        // order as the single-row readers.
        _item = new ExpressBrandBean(_tmpExpressCd,_tmpFullName,_tmpId,_tmpLogoUrl,_tmpShortName,_tmpStatus,_tmpStatusName,_tmpVersion,_tmpDaoTakePhoto,_tmpFaTakePhoto,_tmpQianTakePhoto,_tmpWentiTakePhoto,_tmpDaoPaiTakePhoto,_tmpPaiTakePhoto,_tmpLogoUrl1,_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the pooled query after the cursor is closed lets later queries reuse the object.
      _statement.release();
    }
  }
}
