/*
 * Implements TrackDao on a RoomDatabase by binding SQLite statements directly. Each write (insert,
 * delete by entity, update and the two pruning deletes) runs in its own transaction, which is
 * marked successful only after the statement returns, so a thrown exception rolls it back. Reads
 * bind their two arguments to a pooled RoomSQLiteQuery and map each cursor row to a new Track.
 * They close the cursor and release the statement in every case. bindTrack fixes the column order
 * that both the insert and the update depend on.
 */
package com.brivitro.framework.zmas.cat.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivitro.framework.zmas.cat.db.entity.Track;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackDao_Impl implements TrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Track> __insertionAdapterOfTrack;

  // Turns Track's data value into the text stored in the data column when binding, and that text
  // back into a value when rows are read.
  private final Track.MapConverter __mapConverter = new Track.MapConverter();

  private final EntityDeletionOrUpdateAdapter<Track> __deletionAdapterOfTrack;

  private final EntityDeletionOrUpdateAdapter<Track> __updateAdapterOfTrack;

  // Reusable compiled statement for delete(retryCount, time); acquire hands it out and release
  // returns it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Track whose id is still 0 gets its id
        // from SQLite; OR ABORT makes a constraint conflict throw, which leaves the surrounding
        // transaction unmarked and rolls it back.
        return "INSERT OR ABORT INTO `Track` (`id`,`messageId`,`moduleId`,`type`,`metricKey`,`reportTime`,`userId`,`userName`,`userCode`,`data`,`upLoadStatus`,`reTryCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        bindTrack(stmt, value);
      }
    };
    this.__deletionAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Track` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        // Rows are matched by id alone, so a Track whose id is not in the table deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Track` SET `id` = ?,`messageId` = ?,`moduleId` = ?,`type` = ?,`metricKey` = ?,`reportTime` = ?,`userId` = ?,`userName` = ?,`userCode` = ?,`data` = ?,`upLoadStatus` = ?,`reTryCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        bindTrack(stmt, value);
        // Positions 1 to 12 are the SET values from bindTrack, and position 13 is the id in the
        // WHERE clause, so the row is found and rewritten by its own id.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM track WHERE reTryCount >= ? OR reportTime < ?";
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM track WHERE id NOT IN (SELECT id FROM track ORDER BY reportTime DESC, id DESC LIMIT ?)";
      }
    };
  }

  // The index order here must match the column lists in both the INSERT and the UPDATE strings;
  // adding a column means changing all three together.
  private void bindTrack(SupportSQLiteStatement stmt, Track value) {
    stmt.bindLong(1, value.getId());
    bindString(stmt, 2, value.getMessageId());
    bindString(stmt, 3, value.getModuleId());
    bindString(stmt, 4, value.getType());
    bindString(stmt, 5, value.getMetricKey());
    stmt.bindLong(6, value.getReportTime());
    bindString(stmt, 7, value.getUserId());
    bindString(stmt, 8, value.getUserName());
    bindString(stmt, 9, value.getUserCode());
    bindString(stmt, 10, __mapConverter.from(value.getData()));
    stmt.bindLong(11, value.getUpLoadStatus());
    stmt.bindLong(12, value.getReTryCount());
  }

  // A null field is bound as SQL NULL instead of being passed to bindString.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final Track track) {
    // The insert is committed only if setTransactionSuccessful is reached; endTransaction in
    // finally either commits or rolls back and always closes the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrack.insert(track);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Track... tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each track inside this single transaction, so all
      // of them commit or none do; an empty array changes nothing.
      __deletionAdapterOfTrack.handleMultiple(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final Track... tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrack.handleMultiple(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int retryCount, final long time) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken and bound before the transaction starts, and it is released in
    // finally after endTransaction so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, retryCount);
    // With retryCount 3 and time T, a row goes when its reTryCount is 3 or more, or its reportTime
    // is earlier than T.
    _stmt.bindLong(2, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final int maxStoreNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    // With 5 rows and maxStoreNumber 3, the subquery keeps the 3 newest ids by reportTime, ties
    // broken by the higher id, and the 2 oldest rows are deleted; 0 deletes every row, and a
    // negative value means no limit in SQLite, so nothing is deleted.
    _stmt.bindLong(1, maxStoreNumber);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public int queryCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM track", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, even on an empty table; the 0 fallback only applies if the
      // cursor has no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Track> loadCatData(final String logType, final String logFileType) {
    // Rows whose type is NULL never pass the != tests, and passing null for either argument makes
    // its comparison NULL, so the list comes back empty.
    return query("SELECT * FROM track WHERE type != ? AND type != ? ORDER BY reportTime ASC", logType, logFileType);
  }

  @Override
  public List<Track> loadLogData(final String logType, final String logFileType) {
    // A null argument matches no row, so only the other type is returned; rows with a NULL type
    // are never included.
    return query("SELECT * FROM track WHERE type = ? OR type = ? ORDER BY reportTime ASC", logType, logFileType);
  }

  private List<Track> query(String sql, String first, String second) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    if (first == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, first);
    }
    if (second == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, second);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMetricKey = CursorUtil.getColumnIndexOrThrow(_cursor, "metricKey");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUpLoadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadStatus");
      final int _cursorIndexOfReTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reTryCount");
      // getCount only sizes the list up front; rows are still added one by one as the cursor
      // advances.
      final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Track _item = new Track();
        // The id is read with getInt, so ids beyond the int range would not be kept intact.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageId(_cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId));
        _item.setModuleId(_cursor.isNull(_cursorIndexOfModuleId) ? null : _cursor.getString(_cursorIndexOfModuleId));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setMetricKey(_cursor.isNull(_cursorIndexOfMetricKey) ? null : _cursor.getString(_cursorIndexOfMetricKey));
        _item.setReportTime(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _item.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _item.setUserCode(_cursor.isNull(_cursorIndexOfUserCode) ? null : _cursor.getString(_cursorIndexOfUserCode));
        // NULL data is passed to the converter as null, leaving it to decide what value the Track
        // gets.
        _item.setData(__mapConverter.to(_cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData)));
        _item.setUpLoadStatus(_cursor.getInt(_cursorIndexOfUpLoadStatus));
        _item.setReTryCount(_cursor.getInt(_cursorIndexOfReTryCount));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
