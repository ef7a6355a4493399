/*
 * Room DAO over table home_operate, mapping each HomeOperateDB to three nullable text columns and
 * a showFlag column kept as 0 or 1. Writes use an insert adapter and a reusable DELETE statement,
 * both built in the constructor against one RoomDatabase and run inside one transaction per call.
 * getAll hands back a Flow whose callable queries rows with the requested showFlag. That callable
 * reruns when home_operate changes, so insertAll and deleteAll trigger new emissions.
 */
package com.welretro.service.repo.bean;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

import kotlinx.coroutines.flow.Flow;

public final class HomeOperateDao_Impl implements HomeOperateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeOperateDB> __insertionAdapterOfHomeOperateDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeOperateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // On a unique-key conflict, the incoming row overwrites the stored one rather than raising an
    // error.
    this.__insertionAdapterOfHomeOperateDB = new EntityInsertionAdapter<HomeOperateDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_operate` (`imgUrl`,`name`,`operateType`,`showFlag`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeOperateDB value) {
        // Strings are bound at positions 1–3 in column-list order, and a null getter result is
        // written as NULL.
        if (value.getImgUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImgUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getOperateType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOperateType());
        }
        final int _tmp;
        _tmp = value.getShowFlag() ? 1 : 0;
        // SQLite has no boolean type, so showFlag is written as 1 for true and 0 for false.
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_operate";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HomeOperateDB> list) {
    // Throws if called from within a suspending transaction. The list is inserted atomically, so
    // an exception midway leaves none of its rows committed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeOperateDB.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire and release are paired around the transaction. release runs last in finally, so the
    // statement is returned even on failure.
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
  public Flow<List<HomeOperateDB>> getAll(final boolean showFlag) {
    final String _sql = "SELECT * FROM home_operate WHERE showFlag =?";
    // One bound query object serves every rerun of the Flow and is freed only through finalize on
    // the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = showFlag ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The argument false runs each query without a wrapping transaction, and home_operate is the
    // only table watched for changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"home_operate"}, new Callable<List<HomeOperateDB>>() {
      @Override
      public List<HomeOperateDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOperateType = CursorUtil.getColumnIndexOrThrow(_cursor, "operateType");
          final int _cursorIndexOfShowFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showFlag");
          // The list is presized to the row count and stays empty when nothing matches.
          final List<HomeOperateDB> _result = new ArrayList<HomeOperateDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeOperateDB _item;
            final String _tmpImgUrl;
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpOperateType;
            if (_cursor.isNull(_cursorIndexOfOperateType)) {
              _tmpOperateType = null;
            } else {
              _tmpOperateType = _cursor.getString(_cursorIndexOfOperateType);
            }
            final boolean _tmpShowFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowFlag);
            // A stored 0 maps to false and any other integer maps to true.
            _tmpShowFlag = _tmp_1 != 0;
            _item = new HomeOperateDB(_tmpImgUrl,_tmpName,_tmpOperateType,_tmpShowFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a column throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converters are listed, since all fields are Strings or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
