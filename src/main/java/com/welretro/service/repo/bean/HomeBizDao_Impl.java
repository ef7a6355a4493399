/*
 * Stores and reads HomeBizDB rows in table home_biz, with imgUrl, name and operateType as nullable
 * text and showFlag saved as 1 or 0. The constructor binds an insert adapter and a shared DELETE
 * statement to the given RoomDatabase. insertAll and deleteAll each run in one transaction. getAll
 * returns a Flow that reruns a showFlag-filtered SELECT whenever home_biz is invalidated, so
 * writes made through this DAO reach its collectors.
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

public final class HomeBizDao_Impl implements HomeBizDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeBizDB> __insertionAdapterOfHomeBizDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeBizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that clashes on a unique key replace the stored one instead of
    // failing.
    this.__insertionAdapterOfHomeBizDB = new EntityInsertionAdapter<HomeBizDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_biz` (`imgUrl`,`name`,`operateType`,`showFlag`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeBizDB value) {
        // Each nullable getter is checked so a null field is stored as SQL NULL. Placeholders 1–4
        // follow the column list order.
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
        // true becomes 1 and false becomes 0, the same encoding getAll filters on.
        _tmp = value.getShowFlag() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_biz";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HomeBizDB> list) {
    // The whole list goes in one transaction. setTransactionSuccessful is reached only after every
    // row is inserted, so an exception rolls all of them back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeBizDB.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it returns to the shared pool even if the delete throws.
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
  public Flow<List<HomeBizDB>> getAll(final boolean showFlag) {
    final String _sql = "SELECT * FROM home_biz WHERE showFlag =?";
    // The query is bound once per getAll call and reused by each re-query of the Flow; finalize
    // below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = showFlag ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"home_biz"}, new Callable<List<HomeBizDB>>() {
      @Override
      public List<HomeBizDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter, and a missing
          // column throws.
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOperateType = CursorUtil.getColumnIndexOrThrow(_cursor, "operateType");
          final int _cursorIndexOfShowFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showFlag");
          // When no rows match, the result is an empty list.
          final List<HomeBizDB> _result = new ArrayList<HomeBizDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeBizDB _item;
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
            // Any non-zero stored value reads back as true.
            _tmpShowFlag = _tmp_1 != 0;
            _item = new HomeBizDB(_tmpImgUrl,_tmpName,_tmpOperateType,_tmpShowFlag);
            _result.add(_item);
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

  /**
   * Empty because every column maps to a String or a boolean without a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
