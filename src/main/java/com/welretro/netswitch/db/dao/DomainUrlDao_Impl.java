/*
 * Saves DomainUrlBean rows to the domain_url table, deletes them and reads them back. The
 * constructor builds one insert adapter and one delete adapter on the shared __db. The insert and
 * delete calls pass these adapters to CoroutinesRoom.execute inside an explicit transaction.
 * getDomainUrl binds the env number into a pooled query and rebuilds each row into a bean by
 * column name.
 */
package com.welretro.netswitch.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welretro.netswitch.db.bean.DomainUrlBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the domain_url table (what Room's compiler writes, in the shape of the
 * tree's other *Dao_Impl classes); each suspend call runs on Room's query or transaction executor.
 */
public final class DomainUrlDao_Impl implements DomainUrlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DomainUrlBean> __insertionAdapterOfDomainUrlBean;

  private final EntityDeletionOrUpdateAdapter<DomainUrlBean> __deletionAdapterOfDomainUrlBean;

  public DomainUrlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomainUrlBean = new EntityInsertionAdapter<DomainUrlBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL for an id of 0 and keeps any other id, so id 0 leaves the id to
        // the table's own rule. With OR REPLACE, a bean whose id already exists overwrites that
        // row instead of failing, so id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `domain_url` (`id`,`url_group_name`,`gateway_url`,`desc`,`operators`,`cp_room`,`type`,`env`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DomainUrlBean value) {
        // Parameters follow the column order of the INSERT: 1 is the id, 2 to 6 are the five text
        // fields, 7 is type and 8 is env. The text fields go through bindString, which does not
        // accept null, so a bean needs all five texts.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUrlGroupName());
        stmt.bindString(3, value.getGatewayUrl());
        stmt.bindString(4, value.getDesc());
        stmt.bindString(5, value.getOperators());
        stmt.bindString(6, value.getCpRoom());
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getEnv());
      }
    };
    this.__deletionAdapterOfDomainUrlBean = new EntityDeletionOrUpdateAdapter<DomainUrlBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; the bean's other fields are ignored, and an id with no row
        // deletes nothing.
        return "DELETE FROM `domain_url` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DomainUrlBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final DomainUrlBean domainUrl, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back, so the caller gets the exception and nothing is
        // written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDomainUrlBean.insert(domainUrl);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<DomainUrlBean> domainUrls, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure on any bean rolls back all
          // of them.
          __insertionAdapterOfDomainUrlBean.insert(domainUrls);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<DomainUrlBean> domainUrls, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per bean by id. Its count of deleted rows is not
          // returned, so callers can't tell how many ids matched.
          __deletionAdapterOfDomainUrlBean.handleMultiple(domainUrls);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDomainUrl(final int envConfig, final Continuation<? super List<DomainUrlBean>> continuation) {
    // The statement is taken from Room's pool with room for one argument and returned in the
    // finally block. It is bound here, before the call is scheduled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM domain_url WHERE env =?", 1);
    _statement.bindLong(1, envConfig);
    // false runs the query without a transaction, and the cancellation signal lets a cancelled
    // coroutine abort a query that is still running.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<DomainUrlBean>>() {
      @Override
      public List<DomainUrlBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the mapping does not depend on
          // the column order of SELECT *. A missing column throws instead of filling the wrong
          // field.
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _group = CursorUtil.getColumnIndexOrThrow(_cursor, "url_group_name");
          final int _gateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway_url");
          final int _desc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _operators = CursorUtil.getColumnIndexOrThrow(_cursor, "operators");
          final int _cpRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "cp_room");
          final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _env = CursorUtil.getColumnIndexOrThrow(_cursor, "env");
          // getCount only sizes the list; when no row matches, the result is an empty list, never
          // null.
          final List<DomainUrlBean> _result = new ArrayList<DomainUrlBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new DomainUrlBean(_cursor.getLong(_id), _cursor.getString(_group), _cursor.getString(_gateway),
                _cursor.getString(_desc), _cursor.getString(_operators), _cursor.getString(_cpRoom),
                _cursor.getInt(_type), _cursor.getInt(_env)));
          }
          return _result;
        } finally {
          // Both the cursor and the statement are given back even when the mapping throws, and
          // _statement must not be used after it is released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
