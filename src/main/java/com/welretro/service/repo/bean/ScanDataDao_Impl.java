/*
 * Stores, reads and deletes rows of the SQLite table `scandata` through Room, mapping each row to
 * a ScanDataDB object of 35 columns. The constructor only builds statement objects; each public
 * method later picks one, binds its arguments by 1-based position and runs it against the shared
 * RoomDatabase. Writes go through an insertion adapter, three update adapters, a deletion adapter
 * or four shared prepared statements, and each write runs in its own transaction that is committed
 * only if the statement returns without throwing. Reads bind a pooled query, walk the cursor and
 * rebuild ScanDataDB objects field by field, either once per call or again on each change to the
 * table (the Flow and LiveData variants). Every blocking method first asserts it is not running
 * inside a transaction opened from a coroutine.
 */
package com.welretro.service.repo.bean;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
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

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ScanDataDao over one RoomDatabase. All SQL text, binding code and
 * column-to-field mapping live here, so a change to a column of ScanDataDB must be mirrored in the
 * insert list, the full-row update list, the index lookups and the constructor calls of every read
 * method, keeping the same order everywhere. The fields are created once in the constructor and
 * reused by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanDataDao_Impl implements ScanDataDao {
  // The database that every statement is compiled against and every transaction is opened on. The
  // adapters and shared statements are built from this same instance, which is why their writes
  // join the transactions that the public methods begin on it.
  private final RoomDatabase __db;

  // Writes a complete ScanDataDB row with INSERT OR REPLACE; used by insert for one object and by
  // insertAll for a list, both inside one transaction per call.
  private final EntityInsertionAdapter<ScanDataDB> __insertionAdapterOfScanDataDB;

  // Removes rows by billCode alone; no other field of the object passed in reaches the SQL, so an
  // object whose only meaningful field is billCode deletes the same rows as a fully filled one.
  private final EntityDeletionOrUpdateAdapter<ScanDataDB> __deletionAdapterOfScanDataDB;

  // Rewrites all 35 columns of the row whose billCode equals the object's billCode; used by
  // update. Columns that are null on the object are written as NULL, not left as they were.
  private final EntityDeletionOrUpdateAdapter<ScanDataDB> __updateAdapterOfScanDataDB;

  // Partial update taking a ScanDataDBExpress: only billCode, expressCode, expressName, logoUrl,
  // signType and signTypeCode are written, and every other column of the matched row keeps its
  // stored value.
  private final EntityDeletionOrUpdateAdapter<ScanDataDBExpress> __updateAdapterOfScanDataDBExpressAsScanDataDB;

  // Partial update taking a ScanDataDBFileName: only billCode and fileName are written to the row
  // matched by billCode.
  private final EntityDeletionOrUpdateAdapter<ScanDataDBFileName> __updateAdapterOfScanDataDBFileNameAsScanDataDB;

  // Shared compiled DELETE keyed on scanNo; acquired and released around each call of
  // deleteScanByScanNo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteScanByScanNo;

  // Shared compiled DELETE keyed on the isMerged flag, used by deleteAll(boolean); despite the
  // name it removes only rows whose flag equals the argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared compiled DELETE keyed on scanType and userCd together, used by deleteAllByScanType.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByScanType;

  // Shared compiled UPDATE that fills in userCd on rows where it is still NULL, used by
  // updateScanDbUserCd.
  private final SharedSQLiteStatement __preparedStmtOfUpdateScanDbUserCd;

  // Builds every adapter and shared statement around the given database. Each one is an anonymous
  // subclass that only returns SQL text and, for the adapters, copies object fields into
  // placeholders; nothing here touches the database, so construction does no I/O and all failures
  // from bad SQL or a missing table surface later, on the first call that acquires the statement.
  public ScanDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanDataDB = new EntityInsertionAdapter<ScanDataDB>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row clashes with an existing row on a unique
        // or primary-key constraint, SQLite deletes the old row and inserts the new one instead of
        // failing. Inserting a ScanDataDB whose key value already exists therefore overwrites the
        // whole stored row, including setting to NULL any column that is null on the new object.
        // The 35 column names fix the placeholder positions that bind fills below.
        return "INSERT OR REPLACE INTO `scandata` (`billCode`,`expressCode`,`expressName`,`scanDate`,`msg`,`msgCode`,`isMerged`,`scanType`,`interceptMsg`,`fileName`,`scanNo`,`logoUrl`,`signType`,`signTypeCode`,`jtContainerNo`,`ytContainerNo`,`unionId`,`longitude`,`latitude`,`address`,`userCd`,`phone`,`sendPhoneStatus`,`mainId`,`tipVoiceKey`,`tipToastContent`,`tipListContents`,`tipIntoScanList`,`manualModify`,`fpType`,`statusLinkContents`,`smsChannel`,`modifyPhoneFlag`,`smsChannelLogo`,`identifySuccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanDataDB value) {
        // Nullable references are tested first because the binding API takes no null strings: a
        // null goes through bindNull and becomes SQL NULL, and a present value goes through
        // bindString. The same if/else shape repeats for every object-typed field below.
        if (value.getBillCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBillCode());
        }
        if (value.getExpressCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpressCode());
        }
        if (value.getExpressName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpressName());
        }
        // scanDate is a boxed Long, so it gets its own null check before bindLong unboxes it;
        // unboxing a null would throw a NullPointerException in the middle of binding.
        if (value.getScanDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getScanDate());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsg());
        }
        if (value.getMsgCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsgCode());
        }
        // SQLite has no boolean type, so isMerged is stored as the integer 1 for true and 0 for
        // false. The read methods turn it back with a non-zero test, and deleteAll and
        // getAll(boolean) bind the same 1 or 0 so their WHERE clauses match what is written here.
        final int _tmp;
        _tmp = value.isMerged() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // scanType is a primitive int, so it has no null branch and this adapter never writes NULL
        // into that column; the read side likewise reads it without a null check.
        stmt.bindLong(8, value.getScanType());
        if (value.getInterceptMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInterceptMsg());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getScanNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScanNo());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLogoUrl());
        }
        if (value.getSignType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSignType());
        }
        if (value.getSignTypeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSignTypeCode());
        }
        if (value.getJtContainerNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJtContainerNo());
        }
        if (value.getYtContainerNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYtContainerNo());
        }
        if (value.getUnionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnionId());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAddress());
        }
        if (value.getUserCd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserCd());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPhone());
        }
        // sendPhoneStatus is a boxed Integer that is widened to a long by bindLong once it is
        // known to be non-null; SQLite stores it as an ordinary integer, and the readers narrow it
        // back with getInt.
        if (value.getSendPhoneStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSendPhoneStatus());
        }
        if (value.getMainId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMainId());
        }
        if (value.getTipVoiceKey() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTipVoiceKey());
        }
        if (value.getTipToastContent() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTipToastContent());
        }
        if (value.getTipListContents() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTipListContents());
        }
        if (value.getTipIntoScanList() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTipIntoScanList());
        }
        if (value.getManualModify() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getManualModify());
        }
        if (value.getFpType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFpType());
        }
        if (value.getStatusLinkContents() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStatusLinkContents());
        }
        if (value.getSmsChannel() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSmsChannel());
        }
        if (value.getModifyPhoneFlag() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getModifyPhoneFlag());
        }
        if (value.getSmsChannelLogo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSmsChannelLogo());
        }
        // identifySuccess fills the 35th and last placeholder; adding a column means extending the
        // column list, the VALUES list and this sequence together, or the statement will have an
        // unbound or surplus placeholder.
        if (value.getIdentifySuccess() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getIdentifySuccess());
        }
      }
    };
    this.__deletionAdapterOfScanDataDB = new EntityDeletionOrUpdateAdapter<ScanDataDB>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on billCode only, so at most the rows carrying that exact value are
        // removed; when the table holds several rows with one billCode, all of them go.
        return "DELETE FROM `scandata` WHERE `billCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanDataDB value) {
        // A null billCode is bound as NULL, and in SQL `billCode = NULL` is never true, so
        // deleting an object without a billCode removes nothing and raises no error.
        if (value.getBillCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBillCode());
        }
      }
    };
    this.__updateAdapterOfScanDataDB = new EntityDeletionOrUpdateAdapter<ScanDataDB>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means that a constraint violation aborts this statement, undoes its own
        // changes and throws; the exception then skips setTransactionSuccessful in the calling
        // method, so endTransaction rolls back the whole call. The SET list has the same 35
        // columns in the same order as the insert, followed by one extra placeholder for the WHERE
        // key.
        return "UPDATE OR ABORT `scandata` SET `billCode` = ?,`expressCode` = ?,`expressName` = ?,`scanDate` = ?,`msg` = ?,`msgCode` = ?,`isMerged` = ?,`scanType` = ?,`interceptMsg` = ?,`fileName` = ?,`scanNo` = ?,`logoUrl` = ?,`signType` = ?,`signTypeCode` = ?,`jtContainerNo` = ?,`ytContainerNo` = ?,`unionId` = ?,`longitude` = ?,`latitude` = ?,`address` = ?,`userCd` = ?,`phone` = ?,`sendPhoneStatus` = ?,`mainId` = ?,`tipVoiceKey` = ?,`tipToastContent` = ?,`tipListContents` = ?,`tipIntoScanList` = ?,`manualModify` = ?,`fpType` = ?,`statusLinkContents` = ?,`smsChannel` = ?,`modifyPhoneFlag` = ?,`smsChannelLogo` = ?,`identifySuccess` = ? WHERE `billCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanDataDB value) {
        // Positions 1 to 35 repeat the insertion adapter's binding exactly, so the SET values line
        // up with the same columns as an insert; any reordering of fields must be applied to both
        // adapters.
        if (value.getBillCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBillCode());
        }
        if (value.getExpressCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpressCode());
        }
        if (value.getExpressName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpressName());
        }
        if (value.getScanDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getScanDate());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsg());
        }
        if (value.getMsgCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsgCode());
        }
        final int _tmp;
        _tmp = value.isMerged() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getScanType());
        if (value.getInterceptMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInterceptMsg());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getScanNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScanNo());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLogoUrl());
        }
        if (value.getSignType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSignType());
        }
        if (value.getSignTypeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSignTypeCode());
        }
        if (value.getJtContainerNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJtContainerNo());
        }
        if (value.getYtContainerNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYtContainerNo());
        }
        if (value.getUnionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnionId());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAddress());
        }
        if (value.getUserCd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserCd());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPhone());
        }
        if (value.getSendPhoneStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSendPhoneStatus());
        }
        if (value.getMainId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMainId());
        }
        if (value.getTipVoiceKey() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTipVoiceKey());
        }
        if (value.getTipToastContent() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTipToastContent());
        }
        if (value.getTipListContents() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTipListContents());
        }
        if (value.getTipIntoScanList() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTipIntoScanList());
        }
        if (value.getManualModify() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getManualModify());
        }
        if (value.getFpType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFpType());
        }
        if (value.getStatusLinkContents() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getStatusLinkContents());
        }
        if (value.getSmsChannel() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSmsChannel());
        }
        if (value.getModifyPhoneFlag() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getModifyPhoneFlag());
        }
        if (value.getSmsChannelLogo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSmsChannelLogo());
        }
        if (value.getIdentifySuccess() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getIdentifySuccess());
        }
        // Placeholder 36 is the WHERE key, bound from the same getter as placeholder 1. The row is
        // located by the object's own billCode and billCode is then set to that same value, so
        // this path cannot move a row to a new key. Example: an object with billCode "A" rewrites
        // the row whose billCode is "A"; when no such row exists, nothing is changed and no row is
        // added.
        if (value.getBillCode() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getBillCode());
        }
      }
    };
    this.__updateAdapterOfScanDataDBExpressAsScanDataDB = new EntityDeletionOrUpdateAdapter<ScanDataDBExpress>(__db) {
      @Override
      public String createQuery() {
        // Six SET placeholders plus one WHERE placeholder. Of the 35 columns in the table, the
        // other 29 are not named here, so a ScanDataDBExpress update leaves values such as
        // scanDate, msg, userCd and isMerged as they are.
        return "UPDATE OR ABORT `scandata` SET `billCode` = ?,`expressCode` = ?,`expressName` = ?,`logoUrl` = ?,`signType` = ?,`signTypeCode` = ? WHERE `billCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanDataDBExpress value) {
        // billCode is bound twice, at position 1 for the SET and at position 7 for the WHERE; both
        // come from the same getter, so the key stays unchanged and only the five express-related
        // columns take new values.
        if (value.getBillCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBillCode());
        }
        if (value.getExpressCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpressCode());
        }
        if (value.getExpressName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpressName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getSignType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSignType());
        }
        if (value.getSignTypeCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignTypeCode());
        }
        if (value.getBillCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBillCode());
        }
      }
    };
    this.__updateAdapterOfScanDataDBFileNameAsScanDataDB = new EntityDeletionOrUpdateAdapter<ScanDataDBFileName>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: SET billCode, SET fileName and the WHERE key. A null fileName on the
        // object writes NULL into the stored row rather than skipping the column.
        return "UPDATE OR ABORT `scandata` SET `billCode` = ?,`fileName` = ? WHERE `billCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanDataDBFileName value) {
        // Positions 1 and 3 are both filled from getBillCode, so the row found and the billCode
        // written are the same value; position 2 carries the new file name.
        if (value.getBillCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBillCode());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getBillCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillCode());
        }
      }
    };
    this.__preparedStmtOfDeleteScanByScanNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose scanNo equals the argument, which can be many rows at once,
        // since nothing in this statement limits the count; a NULL argument removes none because
        // `scanNo = NULL` never matches.
        final String _query = "DELETE  FROM scandata WHERE scanNo =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by the isMerged flag rather than clearing the table: binding 1 removes the
        // merged rows and binding 0 removes the rest, so emptying the table needs two calls, one
        // with each value.
        final String _query = "DELETE FROM scandata WHERE isMerged =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByScanType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so rows of the same scanType that belong to a different
        // userCd survive. Example: scanType 2 with userCd "u1" removes rows (2,"u1") but keeps
        // (2,"u2") and (3,"u1").
        final String _query = "DELETE FROM scandata WHERE scanType =? AND ( userCd = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScanDbUserCd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `is NULL` is used because `userCd = NULL` would never be true in SQL; this way the
        // statement reaches exactly the rows that have no userCd yet and leaves rows already
        // assigned to any user untouched.
        final String _query = "UPDATE  scandata SET userCd = ? WHERE userCd is NULL";
        return _query;
      }
    };
  }

  // Room asks each DAO which type converters it needs; this one returns an empty list because
  // every column maps to a string, an integer or a boolean that the code above converts by hand.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final ScanDataDB scan) {
    // Throws when a blocking DAO method is called while a transaction opened from a coroutine is
    // active on the database, since the blocking call would otherwise compete for that transaction
    // from the wrong thread context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method discards, so callers cannot
      // tell whether a matching row existed.
      __deletionAdapterOfScanDataDB.handle(scan);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both paths: after
      // setTransactionSuccessful it commits, and after an exception it rolls back and the
      // exception continues to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final boolean isMerged) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the compiled statement shared by this object, or a separate one when it is
    // already in use; it has to be passed back to release, which the finally block below does on
    // every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Converts the flag to the same 1 or 0 the insert adapter stores. Example: deleteAll(true)
    // binds 1 and deletes the rows inserted with isMerged true; deleteAll(false) binds 0.
    _tmp = isMerged ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Arguments are bound before the transaction starts; binding does not touch the table, so only
    // executeUpdateDelete runs inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction can still roll back; skipping release would keep the shared statement
      // marked as in use, and later calls would compile a fresh one each time.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllByScanType(final int scanType, final String userCd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByScanType.acquire();
    int _argIndex = 1;
    // Positional binding: 1 is scanType and 2 is userCd, matching the order of the placeholders in
    // the DELETE text; swapping them would compare the number against userCd and the string
    // against scanType.
    _stmt.bindLong(_argIndex, scanType);
    _argIndex = 2;
    if (userCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userCd);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByScanType.release(_stmt);
    }
  }

  @Override
  public void deleteScanByScanNo(final String scanNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScanByScanNo.acquire();
    int _argIndex = 1;
    if (scanNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scanNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScanByScanNo.release(_stmt);
    }
  }

  @Override
  public List<ScanDataDB> getAll(final boolean isMerged) {
    // The query text is built per call, not shared; `SELECT *` returns every column, and the
    // reader below finds each one by name, so the order of columns in the table does not matter.
    final String _sql = "SELECT * FROM scandata WHERE isMerged =?";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isMerged ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The assertion runs after binding and before querying, so a call from inside a coroutine
    // transaction fails before any cursor is opened and the statement is still released by
    // nothing, because the try block has not begun yet.
    __db.assertNotSuspendingTransaction();
    // Runs the query against the database; false asks for the live cursor rather than a copied
    // one, and null means no cancellation signal, so the call blocks until SQLite has produced the
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the row loop, not per row.
      // getColumnIndexOrThrow throws when a name is missing from the result, so a renamed or
      // dropped column fails here, before any object is built, instead of reading a wrong column.
      final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
      final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
      final int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfMsgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCode");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerged");
      final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
      final int _cursorIndexOfInterceptMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptMsg");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfScanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNo");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
      final int _cursorIndexOfSignTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "signTypeCode");
      final int _cursorIndexOfJtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jtContainerNo");
      final int _cursorIndexOfYtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ytContainerNo");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserCd = CursorUtil.getColumnIndexOrThrow(_cursor, "userCd");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfSendPhoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPhoneStatus");
      final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
      final int _cursorIndexOfTipVoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tipVoiceKey");
      final int _cursorIndexOfTipToastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tipToastContent");
      final int _cursorIndexOfTipListContents = CursorUtil.getColumnIndexOrThrow(_cursor, "tipListContents");
      final int _cursorIndexOfTipIntoScanList = CursorUtil.getColumnIndexOrThrow(_cursor, "tipIntoScanList");
      final int _cursorIndexOfManualModify = CursorUtil.getColumnIndexOrThrow(_cursor, "manualModify");
      final int _cursorIndexOfFpType = CursorUtil.getColumnIndexOrThrow(_cursor, "fpType");
      final int _cursorIndexOfStatusLinkContents = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLinkContents");
      final int _cursorIndexOfSmsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannel");
      final int _cursorIndexOfModifyPhoneFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPhoneFlag");
      final int _cursorIndexOfSmsChannelLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannelLogo");
      final int _cursorIndexOfIdentifySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "identifySuccess");
      // The list is sized from the cursor's row count up front to avoid regrowth while rows are
      // added; a query with no matches yields an empty list, never null.
      final List<ScanDataDB> _result = new ArrayList<ScanDataDB>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; the loop builds one ScanDataDB per row and stops after the last.
      while(_cursor.moveToNext()) {
        final ScanDataDB _item;
        final String _tmpBillCode;
        // isNull is tested before getString so a SQL NULL becomes a Java null explicitly, instead
        // of depending on what the cursor returns for a null string column.
        if (_cursor.isNull(_cursorIndexOfBillCode)) {
          _tmpBillCode = null;
        } else {
          _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
        }
        final String _tmpExpressCode;
        if (_cursor.isNull(_cursorIndexOfExpressCode)) {
          _tmpExpressCode = null;
        } else {
          _tmpExpressCode = _cursor.getString(_cursorIndexOfExpressCode);
        }
        final String _tmpExpressName;
        if (_cursor.isNull(_cursorIndexOfExpressName)) {
          _tmpExpressName = null;
        } else {
          _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        }
        // scanDate is read as a boxed Long: NULL yields null and any stored integer yields its
        // value, mirroring the null branch on the write side.
        final Long _tmpScanDate;
        if (_cursor.isNull(_cursorIndexOfScanDate)) {
          _tmpScanDate = null;
        } else {
          _tmpScanDate = _cursor.getLong(_cursorIndexOfScanDate);
        }
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final String _tmpMsgCode;
        if (_cursor.isNull(_cursorIndexOfMsgCode)) {
          _tmpMsgCode = null;
        } else {
          _tmpMsgCode = _cursor.getString(_cursorIndexOfMsgCode);
        }
        // isMerged is read as an int and turned back into a boolean with a non-zero test: 1 gives
        // true, 0 gives false, and any other non-zero integer would also count as true. This
        // column has no null check.
        final boolean _tmpIsMerged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp_1 != 0;
        // scanType is read straight into a primitive int with no isNull test, matching the
        // primitive field written by the adapters.
        final int _tmpScanType;
        _tmpScanType = _cursor.getInt(_cursorIndexOfScanType);
        final String _tmpInterceptMsg;
        if (_cursor.isNull(_cursorIndexOfInterceptMsg)) {
          _tmpInterceptMsg = null;
        } else {
          _tmpInterceptMsg = _cursor.getString(_cursorIndexOfInterceptMsg);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpScanNo;
        if (_cursor.isNull(_cursorIndexOfScanNo)) {
          _tmpScanNo = null;
        } else {
          _tmpScanNo = _cursor.getString(_cursorIndexOfScanNo);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpSignType;
        if (_cursor.isNull(_cursorIndexOfSignType)) {
          _tmpSignType = null;
        } else {
          _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
        }
        final String _tmpSignTypeCode;
        if (_cursor.isNull(_cursorIndexOfSignTypeCode)) {
          _tmpSignTypeCode = null;
        } else {
          _tmpSignTypeCode = _cursor.getString(_cursorIndexOfSignTypeCode);
        }
        final String _tmpJtContainerNo;
        if (_cursor.isNull(_cursorIndexOfJtContainerNo)) {
          _tmpJtContainerNo = null;
        } else {
          _tmpJtContainerNo = _cursor.getString(_cursorIndexOfJtContainerNo);
        }
        final String _tmpYtContainerNo;
        if (_cursor.isNull(_cursorIndexOfYtContainerNo)) {
          _tmpYtContainerNo = null;
        } else {
          _tmpYtContainerNo = _cursor.getString(_cursorIndexOfYtContainerNo);
        }
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpUserCd;
        if (_cursor.isNull(_cursorIndexOfUserCd)) {
          _tmpUserCd = null;
        } else {
          _tmpUserCd = _cursor.getString(_cursorIndexOfUserCd);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        // Nullable integer columns read into boxed Integer values, so NULL keeps its meaning as a
        // missing value instead of collapsing to 0; the same applies to mainId, tipIntoScanList,
        // manualModify, modifyPhoneFlag and identifySuccess.
        final Integer _tmpSendPhoneStatus;
        if (_cursor.isNull(_cursorIndexOfSendPhoneStatus)) {
          _tmpSendPhoneStatus = null;
        } else {
          _tmpSendPhoneStatus = _cursor.getInt(_cursorIndexOfSendPhoneStatus);
        }
        final Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        final String _tmpTipVoiceKey;
        if (_cursor.isNull(_cursorIndexOfTipVoiceKey)) {
          _tmpTipVoiceKey = null;
        } else {
          _tmpTipVoiceKey = _cursor.getString(_cursorIndexOfTipVoiceKey);
        }
        final String _tmpTipToastContent;
        if (_cursor.isNull(_cursorIndexOfTipToastContent)) {
          _tmpTipToastContent = null;
        } else {
          _tmpTipToastContent = _cursor.getString(_cursorIndexOfTipToastContent);
        }
        final String _tmpTipListContents;
        if (_cursor.isNull(_cursorIndexOfTipListContents)) {
          _tmpTipListContents = null;
        } else {
          _tmpTipListContents = _cursor.getString(_cursorIndexOfTipListContents);
        }
        final Integer _tmpTipIntoScanList;
        if (_cursor.isNull(_cursorIndexOfTipIntoScanList)) {
          _tmpTipIntoScanList = null;
        } else {
          _tmpTipIntoScanList = _cursor.getInt(_cursorIndexOfTipIntoScanList);
        }
        final Integer _tmpManualModify;
        if (_cursor.isNull(_cursorIndexOfManualModify)) {
          _tmpManualModify = null;
        } else {
          _tmpManualModify = _cursor.getInt(_cursorIndexOfManualModify);
        }
        final String _tmpFpType;
        if (_cursor.isNull(_cursorIndexOfFpType)) {
          _tmpFpType = null;
        } else {
          _tmpFpType = _cursor.getString(_cursorIndexOfFpType);
        }
        final String _tmpStatusLinkContents;
        if (_cursor.isNull(_cursorIndexOfStatusLinkContents)) {
          _tmpStatusLinkContents = null;
        } else {
          _tmpStatusLinkContents = _cursor.getString(_cursorIndexOfStatusLinkContents);
        }
        final String _tmpSmsChannel;
        if (_cursor.isNull(_cursorIndexOfSmsChannel)) {
          _tmpSmsChannel = null;
        } else {
          _tmpSmsChannel = _cursor.getString(_cursorIndexOfSmsChannel);
        }
        final Integer _tmpModifyPhoneFlag;
        if (_cursor.isNull(_cursorIndexOfModifyPhoneFlag)) {
          _tmpModifyPhoneFlag = null;
        } else {
          _tmpModifyPhoneFlag = _cursor.getInt(_cursorIndexOfModifyPhoneFlag);
        }
        final String _tmpSmsChannelLogo;
        if (_cursor.isNull(_cursorIndexOfSmsChannelLogo)) {
          _tmpSmsChannelLogo = null;
        } else {
          _tmpSmsChannelLogo = _cursor.getString(_cursorIndexOfSmsChannelLogo);
        }
        final Integer _tmpIdentifySuccess;
        if (_cursor.isNull(_cursorIndexOfIdentifySuccess)) {
          _tmpIdentifySuccess = null;
        } else {
          _tmpIdentifySuccess = _cursor.getInt(_cursorIndexOfIdentifySuccess);
        }
        // The constructor takes all 35 values by position in the same order as the INSERT column
        // list; because most are Strings, swapping two of them would compile and only show up as
        // misplaced data.
        _item = new ScanDataDB(_tmpBillCode,_tmpExpressCode,_tmpExpressName,_tmpScanDate,_tmpMsg,_tmpMsgCode,_tmpIsMerged,_tmpScanType,_tmpInterceptMsg,_tmpFileName,_tmpScanNo,_tmpLogoUrl,_tmpSignType,_tmpSignTypeCode,_tmpJtContainerNo,_tmpYtContainerNo,_tmpUnionId,_tmpLongitude,_tmpLatitude,_tmpAddress,_tmpUserCd,_tmpPhone,_tmpSendPhoneStatus,_tmpMainId,_tmpTipVoiceKey,_tmpTipToastContent,_tmpTipListContents,_tmpTipIntoScanList,_tmpManualModify,_tmpFpType,_tmpStatusLinkContents,_tmpSmsChannel,_tmpModifyPhoneFlag,_tmpSmsChannelLogo,_tmpIdentifySuccess);
        _result.add(_item);
      }
      // Returned to the caller before the finally block runs, so the list is complete and detached
      // from the cursor by the time the cursor is closed.
      return _result;
    } finally {
      // Closing the cursor first and then releasing the pooled query returns both resources on
      // every path, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<ScanDataDB>> getAllByScanType(final int scanType, final String userCd) {
    // `ORDER BY scanDate DESC` puts the largest scanDate first; rows with a NULL scanDate sort
    // after all non-null ones in descending order under SQLite's rule that NULL is the smallest
    // value.
    final String _sql = "SELECT * FROM scandata WHERE (scanType =?) AND ( userCd = ?) ORDER BY scanDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanType);
    _argIndex = 2;
    // A null userCd is bound as NULL, and `userCd = ?` then matches no row, so the Flow emits
    // empty lists rather than the rows that lack a userCd.
    if (userCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCd);
    }
    // createFlow watches the tables named in the array and re-runs the callable on each
    // invalidation; false means the query does not run inside a transaction. Writes from any
    // method of this DAO to `scandata` therefore cause a fresh list to be emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"scandata"}, new Callable<List<ScanDataDB>>() {
      @Override
      public List<ScanDataDB> call() throws Exception {
        // The callable opens a new cursor on each run against the same bound statement, so every
        // emission reflects the table as it is at that moment; there is no assertion here because
        // the query runs inside the Flow's collection, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
          final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
          final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
          final int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfMsgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCode");
          final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerged");
          final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
          final int _cursorIndexOfInterceptMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptMsg");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfScanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNo");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
          final int _cursorIndexOfSignTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "signTypeCode");
          final int _cursorIndexOfJtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jtContainerNo");
          final int _cursorIndexOfYtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ytContainerNo");
          final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfUserCd = CursorUtil.getColumnIndexOrThrow(_cursor, "userCd");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSendPhoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPhoneStatus");
          final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
          final int _cursorIndexOfTipVoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tipVoiceKey");
          final int _cursorIndexOfTipToastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tipToastContent");
          final int _cursorIndexOfTipListContents = CursorUtil.getColumnIndexOrThrow(_cursor, "tipListContents");
          final int _cursorIndexOfTipIntoScanList = CursorUtil.getColumnIndexOrThrow(_cursor, "tipIntoScanList");
          final int _cursorIndexOfManualModify = CursorUtil.getColumnIndexOrThrow(_cursor, "manualModify");
          final int _cursorIndexOfFpType = CursorUtil.getColumnIndexOrThrow(_cursor, "fpType");
          final int _cursorIndexOfStatusLinkContents = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLinkContents");
          final int _cursorIndexOfSmsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannel");
          final int _cursorIndexOfModifyPhoneFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPhoneFlag");
          final int _cursorIndexOfSmsChannelLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannelLogo");
          final int _cursorIndexOfIdentifySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "identifySuccess");
          // A new list is made on each run, so a list received by a collector is never changed by
          // a later emission.
          final List<ScanDataDB> _result = new ArrayList<ScanDataDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanDataDB _item;
            final String _tmpBillCode;
            if (_cursor.isNull(_cursorIndexOfBillCode)) {
              _tmpBillCode = null;
            } else {
              _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
            }
            final String _tmpExpressCode;
            if (_cursor.isNull(_cursorIndexOfExpressCode)) {
              _tmpExpressCode = null;
            } else {
              _tmpExpressCode = _cursor.getString(_cursorIndexOfExpressCode);
            }
            final String _tmpExpressName;
            if (_cursor.isNull(_cursorIndexOfExpressName)) {
              _tmpExpressName = null;
            } else {
              _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
            }
            final Long _tmpScanDate;
            if (_cursor.isNull(_cursorIndexOfScanDate)) {
              _tmpScanDate = null;
            } else {
              _tmpScanDate = _cursor.getLong(_cursorIndexOfScanDate);
            }
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            final String _tmpMsgCode;
            if (_cursor.isNull(_cursorIndexOfMsgCode)) {
              _tmpMsgCode = null;
            } else {
              _tmpMsgCode = _cursor.getString(_cursorIndexOfMsgCode);
            }
            final boolean _tmpIsMerged;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
            _tmpIsMerged = _tmp != 0;
            final int _tmpScanType;
            _tmpScanType = _cursor.getInt(_cursorIndexOfScanType);
            final String _tmpInterceptMsg;
            if (_cursor.isNull(_cursorIndexOfInterceptMsg)) {
              _tmpInterceptMsg = null;
            } else {
              _tmpInterceptMsg = _cursor.getString(_cursorIndexOfInterceptMsg);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpScanNo;
            if (_cursor.isNull(_cursorIndexOfScanNo)) {
              _tmpScanNo = null;
            } else {
              _tmpScanNo = _cursor.getString(_cursorIndexOfScanNo);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpSignType;
            if (_cursor.isNull(_cursorIndexOfSignType)) {
              _tmpSignType = null;
            } else {
              _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
            }
            final String _tmpSignTypeCode;
            if (_cursor.isNull(_cursorIndexOfSignTypeCode)) {
              _tmpSignTypeCode = null;
            } else {
              _tmpSignTypeCode = _cursor.getString(_cursorIndexOfSignTypeCode);
            }
            final String _tmpJtContainerNo;
            if (_cursor.isNull(_cursorIndexOfJtContainerNo)) {
              _tmpJtContainerNo = null;
            } else {
              _tmpJtContainerNo = _cursor.getString(_cursorIndexOfJtContainerNo);
            }
            final String _tmpYtContainerNo;
            if (_cursor.isNull(_cursorIndexOfYtContainerNo)) {
              _tmpYtContainerNo = null;
            } else {
              _tmpYtContainerNo = _cursor.getString(_cursorIndexOfYtContainerNo);
            }
            final String _tmpUnionId;
            if (_cursor.isNull(_cursorIndexOfUnionId)) {
              _tmpUnionId = null;
            } else {
              _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpUserCd;
            if (_cursor.isNull(_cursorIndexOfUserCd)) {
              _tmpUserCd = null;
            } else {
              _tmpUserCd = _cursor.getString(_cursorIndexOfUserCd);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpSendPhoneStatus;
            if (_cursor.isNull(_cursorIndexOfSendPhoneStatus)) {
              _tmpSendPhoneStatus = null;
            } else {
              _tmpSendPhoneStatus = _cursor.getInt(_cursorIndexOfSendPhoneStatus);
            }
            final Integer _tmpMainId;
            if (_cursor.isNull(_cursorIndexOfMainId)) {
              _tmpMainId = null;
            } else {
              _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
            }
            final String _tmpTipVoiceKey;
            if (_cursor.isNull(_cursorIndexOfTipVoiceKey)) {
              _tmpTipVoiceKey = null;
            } else {
              _tmpTipVoiceKey = _cursor.getString(_cursorIndexOfTipVoiceKey);
            }
            final String _tmpTipToastContent;
            if (_cursor.isNull(_cursorIndexOfTipToastContent)) {
              _tmpTipToastContent = null;
            } else {
              _tmpTipToastContent = _cursor.getString(_cursorIndexOfTipToastContent);
            }
            final String _tmpTipListContents;
            if (_cursor.isNull(_cursorIndexOfTipListContents)) {
              _tmpTipListContents = null;
            } else {
              _tmpTipListContents = _cursor.getString(_cursorIndexOfTipListContents);
            }
            final Integer _tmpTipIntoScanList;
            if (_cursor.isNull(_cursorIndexOfTipIntoScanList)) {
              _tmpTipIntoScanList = null;
            } else {
              _tmpTipIntoScanList = _cursor.getInt(_cursorIndexOfTipIntoScanList);
            }
            final Integer _tmpManualModify;
            if (_cursor.isNull(_cursorIndexOfManualModify)) {
              _tmpManualModify = null;
            } else {
              _tmpManualModify = _cursor.getInt(_cursorIndexOfManualModify);
            }
            final String _tmpFpType;
            if (_cursor.isNull(_cursorIndexOfFpType)) {
              _tmpFpType = null;
            } else {
              _tmpFpType = _cursor.getString(_cursorIndexOfFpType);
            }
            final String _tmpStatusLinkContents;
            if (_cursor.isNull(_cursorIndexOfStatusLinkContents)) {
              _tmpStatusLinkContents = null;
            } else {
              _tmpStatusLinkContents = _cursor.getString(_cursorIndexOfStatusLinkContents);
            }
            final String _tmpSmsChannel;
            if (_cursor.isNull(_cursorIndexOfSmsChannel)) {
              _tmpSmsChannel = null;
            } else {
              _tmpSmsChannel = _cursor.getString(_cursorIndexOfSmsChannel);
            }
            final Integer _tmpModifyPhoneFlag;
            if (_cursor.isNull(_cursorIndexOfModifyPhoneFlag)) {
              _tmpModifyPhoneFlag = null;
            } else {
              _tmpModifyPhoneFlag = _cursor.getInt(_cursorIndexOfModifyPhoneFlag);
            }
            final String _tmpSmsChannelLogo;
            if (_cursor.isNull(_cursorIndexOfSmsChannelLogo)) {
              _tmpSmsChannelLogo = null;
            } else {
              _tmpSmsChannelLogo = _cursor.getString(_cursorIndexOfSmsChannelLogo);
            }
            final Integer _tmpIdentifySuccess;
            if (_cursor.isNull(_cursorIndexOfIdentifySuccess)) {
              _tmpIdentifySuccess = null;
            } else {
              _tmpIdentifySuccess = _cursor.getInt(_cursorIndexOfIdentifySuccess);
            }
            // Builds each item with the same positional order as the other readers; this copy of
            // the mapping must change together with them when a column is added.
            _item = new ScanDataDB(_tmpBillCode,_tmpExpressCode,_tmpExpressName,_tmpScanDate,_tmpMsg,_tmpMsgCode,_tmpIsMerged,_tmpScanType,_tmpInterceptMsg,_tmpFileName,_tmpScanNo,_tmpLogoUrl,_tmpSignType,_tmpSignTypeCode,_tmpJtContainerNo,_tmpYtContainerNo,_tmpUnionId,_tmpLongitude,_tmpLatitude,_tmpAddress,_tmpUserCd,_tmpPhone,_tmpSendPhoneStatus,_tmpMainId,_tmpTipVoiceKey,_tmpTipToastContent,_tmpTipListContents,_tmpTipIntoScanList,_tmpManualModify,_tmpFpType,_tmpStatusLinkContents,_tmpSmsChannel,_tmpModifyPhoneFlag,_tmpSmsChannelLogo,_tmpIdentifySuccess);
            _result.add(_item);
          }
          // Returned for this single emission; the Flow machinery hands it to the collector and
          // calls the callable again on the next table change.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept because the next invalidation
          // re-runs the same query with the same arguments.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable itself is garbage-collected, since
      // until then any table change could require running it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ScanDataDB getByBillCode(final String billCode, final String userCd) {
    // No ORDER BY and no LIMIT: if several rows match, which one comes first is up to SQLite, and
    // only that first one is returned.
    final String _sql = "SELECT * FROM scandata WHERE billCode =? AND ( userCd = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (billCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billCode);
    }
    _argIndex = 2;
    if (userCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCd);
    }
    // As in the other blocking readers, the coroutine-transaction check runs after binding and
    // before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
      final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
      final int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfMsgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCode");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerged");
      final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
      final int _cursorIndexOfInterceptMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptMsg");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfScanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNo");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
      final int _cursorIndexOfSignTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "signTypeCode");
      final int _cursorIndexOfJtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jtContainerNo");
      final int _cursorIndexOfYtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ytContainerNo");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserCd = CursorUtil.getColumnIndexOrThrow(_cursor, "userCd");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfSendPhoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPhoneStatus");
      final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
      final int _cursorIndexOfTipVoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tipVoiceKey");
      final int _cursorIndexOfTipToastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tipToastContent");
      final int _cursorIndexOfTipListContents = CursorUtil.getColumnIndexOrThrow(_cursor, "tipListContents");
      final int _cursorIndexOfTipIntoScanList = CursorUtil.getColumnIndexOrThrow(_cursor, "tipIntoScanList");
      final int _cursorIndexOfManualModify = CursorUtil.getColumnIndexOrThrow(_cursor, "manualModify");
      final int _cursorIndexOfFpType = CursorUtil.getColumnIndexOrThrow(_cursor, "fpType");
      final int _cursorIndexOfStatusLinkContents = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLinkContents");
      final int _cursorIndexOfSmsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannel");
      final int _cursorIndexOfModifyPhoneFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPhoneFlag");
      final int _cursorIndexOfSmsChannelLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannelLogo");
      final int _cursorIndexOfIdentifySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "identifySuccess");
      // Holds either the mapped first row or null; declared final and assigned in exactly one of
      // the two branches below.
      final ScanDataDB _result;
      // moveToFirst reports whether any row exists; rows after the first are never read.
      if(_cursor.moveToFirst()) {
        final String _tmpBillCode;
        if (_cursor.isNull(_cursorIndexOfBillCode)) {
          _tmpBillCode = null;
        } else {
          _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
        }
        final String _tmpExpressCode;
        if (_cursor.isNull(_cursorIndexOfExpressCode)) {
          _tmpExpressCode = null;
        } else {
          _tmpExpressCode = _cursor.getString(_cursorIndexOfExpressCode);
        }
        final String _tmpExpressName;
        if (_cursor.isNull(_cursorIndexOfExpressName)) {
          _tmpExpressName = null;
        } else {
          _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        }
        final Long _tmpScanDate;
        if (_cursor.isNull(_cursorIndexOfScanDate)) {
          _tmpScanDate = null;
        } else {
          _tmpScanDate = _cursor.getLong(_cursorIndexOfScanDate);
        }
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final String _tmpMsgCode;
        if (_cursor.isNull(_cursorIndexOfMsgCode)) {
          _tmpMsgCode = null;
        } else {
          _tmpMsgCode = _cursor.getString(_cursorIndexOfMsgCode);
        }
        final boolean _tmpIsMerged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp != 0;
        final int _tmpScanType;
        _tmpScanType = _cursor.getInt(_cursorIndexOfScanType);
        final String _tmpInterceptMsg;
        if (_cursor.isNull(_cursorIndexOfInterceptMsg)) {
          _tmpInterceptMsg = null;
        } else {
          _tmpInterceptMsg = _cursor.getString(_cursorIndexOfInterceptMsg);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpScanNo;
        if (_cursor.isNull(_cursorIndexOfScanNo)) {
          _tmpScanNo = null;
        } else {
          _tmpScanNo = _cursor.getString(_cursorIndexOfScanNo);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpSignType;
        if (_cursor.isNull(_cursorIndexOfSignType)) {
          _tmpSignType = null;
        } else {
          _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
        }
        final String _tmpSignTypeCode;
        if (_cursor.isNull(_cursorIndexOfSignTypeCode)) {
          _tmpSignTypeCode = null;
        } else {
          _tmpSignTypeCode = _cursor.getString(_cursorIndexOfSignTypeCode);
        }
        final String _tmpJtContainerNo;
        if (_cursor.isNull(_cursorIndexOfJtContainerNo)) {
          _tmpJtContainerNo = null;
        } else {
          _tmpJtContainerNo = _cursor.getString(_cursorIndexOfJtContainerNo);
        }
        final String _tmpYtContainerNo;
        if (_cursor.isNull(_cursorIndexOfYtContainerNo)) {
          _tmpYtContainerNo = null;
        } else {
          _tmpYtContainerNo = _cursor.getString(_cursorIndexOfYtContainerNo);
        }
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpUserCd;
        if (_cursor.isNull(_cursorIndexOfUserCd)) {
          _tmpUserCd = null;
        } else {
          _tmpUserCd = _cursor.getString(_cursorIndexOfUserCd);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final Integer _tmpSendPhoneStatus;
        if (_cursor.isNull(_cursorIndexOfSendPhoneStatus)) {
          _tmpSendPhoneStatus = null;
        } else {
          _tmpSendPhoneStatus = _cursor.getInt(_cursorIndexOfSendPhoneStatus);
        }
        final Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        final String _tmpTipVoiceKey;
        if (_cursor.isNull(_cursorIndexOfTipVoiceKey)) {
          _tmpTipVoiceKey = null;
        } else {
          _tmpTipVoiceKey = _cursor.getString(_cursorIndexOfTipVoiceKey);
        }
        final String _tmpTipToastContent;
        if (_cursor.isNull(_cursorIndexOfTipToastContent)) {
          _tmpTipToastContent = null;
        } else {
          _tmpTipToastContent = _cursor.getString(_cursorIndexOfTipToastContent);
        }
        final String _tmpTipListContents;
        if (_cursor.isNull(_cursorIndexOfTipListContents)) {
          _tmpTipListContents = null;
        } else {
          _tmpTipListContents = _cursor.getString(_cursorIndexOfTipListContents);
        }
        final Integer _tmpTipIntoScanList;
        if (_cursor.isNull(_cursorIndexOfTipIntoScanList)) {
          _tmpTipIntoScanList = null;
        } else {
          _tmpTipIntoScanList = _cursor.getInt(_cursorIndexOfTipIntoScanList);
        }
        final Integer _tmpManualModify;
        if (_cursor.isNull(_cursorIndexOfManualModify)) {
          _tmpManualModify = null;
        } else {
          _tmpManualModify = _cursor.getInt(_cursorIndexOfManualModify);
        }
        final String _tmpFpType;
        if (_cursor.isNull(_cursorIndexOfFpType)) {
          _tmpFpType = null;
        } else {
          _tmpFpType = _cursor.getString(_cursorIndexOfFpType);
        }
        final String _tmpStatusLinkContents;
        if (_cursor.isNull(_cursorIndexOfStatusLinkContents)) {
          _tmpStatusLinkContents = null;
        } else {
          _tmpStatusLinkContents = _cursor.getString(_cursorIndexOfStatusLinkContents);
        }
        final String _tmpSmsChannel;
        if (_cursor.isNull(_cursorIndexOfSmsChannel)) {
          _tmpSmsChannel = null;
        } else {
          _tmpSmsChannel = _cursor.getString(_cursorIndexOfSmsChannel);
        }
        final Integer _tmpModifyPhoneFlag;
        if (_cursor.isNull(_cursorIndexOfModifyPhoneFlag)) {
          _tmpModifyPhoneFlag = null;
        } else {
          _tmpModifyPhoneFlag = _cursor.getInt(_cursorIndexOfModifyPhoneFlag);
        }
        final String _tmpSmsChannelLogo;
        if (_cursor.isNull(_cursorIndexOfSmsChannelLogo)) {
          _tmpSmsChannelLogo = null;
        } else {
          _tmpSmsChannelLogo = _cursor.getString(_cursorIndexOfSmsChannelLogo);
        }
        final Integer _tmpIdentifySuccess;
        if (_cursor.isNull(_cursorIndexOfIdentifySuccess)) {
          _tmpIdentifySuccess = null;
        } else {
          _tmpIdentifySuccess = _cursor.getInt(_cursorIndexOfIdentifySuccess);
        }
        // Same 35-argument positional construction as the list readers, applied once to the single
        // row.
        _result = new ScanDataDB(_tmpBillCode,_tmpExpressCode,_tmpExpressName,_tmpScanDate,_tmpMsg,_tmpMsgCode,_tmpIsMerged,_tmpScanType,_tmpInterceptMsg,_tmpFileName,_tmpScanNo,_tmpLogoUrl,_tmpSignType,_tmpSignTypeCode,_tmpJtContainerNo,_tmpYtContainerNo,_tmpUnionId,_tmpLongitude,_tmpLatitude,_tmpAddress,_tmpUserCd,_tmpPhone,_tmpSendPhoneStatus,_tmpMainId,_tmpTipVoiceKey,_tmpTipToastContent,_tmpTipListContents,_tmpTipIntoScanList,_tmpManualModify,_tmpFpType,_tmpStatusLinkContents,_tmpSmsChannel,_tmpModifyPhoneFlag,_tmpSmsChannelLogo,_tmpIdentifySuccess);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      // Returned from inside try, so the finally block still closes the cursor and releases the
      // statement after the value is fixed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ScanDataDB>> getByScanType(final int scanType) {
    final String _sql = "SELECT * FROM scandata WHERE (scanType =?) ORDER BY scanDate DESC";
    // The pooled statement is acquired with room for one argument, matching the single
    // placeholder; it is bound once and reused for every refresh of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanType);
    // The invalidation tracker builds a LiveData that runs the callable when it becomes active and
    // again after each change to `scandata`; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scandata"}, false, new Callable<List<ScanDataDB>>() {
      @Override
      public List<ScanDataDB> call() throws Exception {
        // Each refresh opens a new cursor on the shared statement; the callable is run by the
        // LiveData machinery rather than by the caller of getByScanType.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
          final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
          final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
          final int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfMsgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCode");
          final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerged");
          final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
          final int _cursorIndexOfInterceptMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptMsg");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfScanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNo");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
          final int _cursorIndexOfSignTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "signTypeCode");
          final int _cursorIndexOfJtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jtContainerNo");
          final int _cursorIndexOfYtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ytContainerNo");
          final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfUserCd = CursorUtil.getColumnIndexOrThrow(_cursor, "userCd");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfSendPhoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPhoneStatus");
          final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
          final int _cursorIndexOfTipVoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tipVoiceKey");
          final int _cursorIndexOfTipToastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tipToastContent");
          final int _cursorIndexOfTipListContents = CursorUtil.getColumnIndexOrThrow(_cursor, "tipListContents");
          final int _cursorIndexOfTipIntoScanList = CursorUtil.getColumnIndexOrThrow(_cursor, "tipIntoScanList");
          final int _cursorIndexOfManualModify = CursorUtil.getColumnIndexOrThrow(_cursor, "manualModify");
          final int _cursorIndexOfFpType = CursorUtil.getColumnIndexOrThrow(_cursor, "fpType");
          final int _cursorIndexOfStatusLinkContents = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLinkContents");
          final int _cursorIndexOfSmsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannel");
          final int _cursorIndexOfModifyPhoneFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPhoneFlag");
          final int _cursorIndexOfSmsChannelLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannelLogo");
          final int _cursorIndexOfIdentifySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "identifySuccess");
          // A fresh list per refresh, so observers receive a new object after each change rather
          // than a mutated old one.
          final List<ScanDataDB> _result = new ArrayList<ScanDataDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScanDataDB _item;
            final String _tmpBillCode;
            if (_cursor.isNull(_cursorIndexOfBillCode)) {
              _tmpBillCode = null;
            } else {
              _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
            }
            final String _tmpExpressCode;
            if (_cursor.isNull(_cursorIndexOfExpressCode)) {
              _tmpExpressCode = null;
            } else {
              _tmpExpressCode = _cursor.getString(_cursorIndexOfExpressCode);
            }
            final String _tmpExpressName;
            if (_cursor.isNull(_cursorIndexOfExpressName)) {
              _tmpExpressName = null;
            } else {
              _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
            }
            final Long _tmpScanDate;
            if (_cursor.isNull(_cursorIndexOfScanDate)) {
              _tmpScanDate = null;
            } else {
              _tmpScanDate = _cursor.getLong(_cursorIndexOfScanDate);
            }
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            final String _tmpMsgCode;
            if (_cursor.isNull(_cursorIndexOfMsgCode)) {
              _tmpMsgCode = null;
            } else {
              _tmpMsgCode = _cursor.getString(_cursorIndexOfMsgCode);
            }
            // Same non-zero test for the stored 1 or 0 as in the other readers, so the boolean
            // survives the round trip unchanged.
            final boolean _tmpIsMerged;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
            _tmpIsMerged = _tmp != 0;
            final int _tmpScanType;
            _tmpScanType = _cursor.getInt(_cursorIndexOfScanType);
            final String _tmpInterceptMsg;
            if (_cursor.isNull(_cursorIndexOfInterceptMsg)) {
              _tmpInterceptMsg = null;
            } else {
              _tmpInterceptMsg = _cursor.getString(_cursorIndexOfInterceptMsg);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpScanNo;
            if (_cursor.isNull(_cursorIndexOfScanNo)) {
              _tmpScanNo = null;
            } else {
              _tmpScanNo = _cursor.getString(_cursorIndexOfScanNo);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpSignType;
            if (_cursor.isNull(_cursorIndexOfSignType)) {
              _tmpSignType = null;
            } else {
              _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
            }
            final String _tmpSignTypeCode;
            if (_cursor.isNull(_cursorIndexOfSignTypeCode)) {
              _tmpSignTypeCode = null;
            } else {
              _tmpSignTypeCode = _cursor.getString(_cursorIndexOfSignTypeCode);
            }
            final String _tmpJtContainerNo;
            if (_cursor.isNull(_cursorIndexOfJtContainerNo)) {
              _tmpJtContainerNo = null;
            } else {
              _tmpJtContainerNo = _cursor.getString(_cursorIndexOfJtContainerNo);
            }
            final String _tmpYtContainerNo;
            if (_cursor.isNull(_cursorIndexOfYtContainerNo)) {
              _tmpYtContainerNo = null;
            } else {
              _tmpYtContainerNo = _cursor.getString(_cursorIndexOfYtContainerNo);
            }
            final String _tmpUnionId;
            if (_cursor.isNull(_cursorIndexOfUnionId)) {
              _tmpUnionId = null;
            } else {
              _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpUserCd;
            if (_cursor.isNull(_cursorIndexOfUserCd)) {
              _tmpUserCd = null;
            } else {
              _tmpUserCd = _cursor.getString(_cursorIndexOfUserCd);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Integer _tmpSendPhoneStatus;
            if (_cursor.isNull(_cursorIndexOfSendPhoneStatus)) {
              _tmpSendPhoneStatus = null;
            } else {
              _tmpSendPhoneStatus = _cursor.getInt(_cursorIndexOfSendPhoneStatus);
            }
            final Integer _tmpMainId;
            if (_cursor.isNull(_cursorIndexOfMainId)) {
              _tmpMainId = null;
            } else {
              _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
            }
            final String _tmpTipVoiceKey;
            if (_cursor.isNull(_cursorIndexOfTipVoiceKey)) {
              _tmpTipVoiceKey = null;
            } else {
              _tmpTipVoiceKey = _cursor.getString(_cursorIndexOfTipVoiceKey);
            }
            final String _tmpTipToastContent;
            if (_cursor.isNull(_cursorIndexOfTipToastContent)) {
              _tmpTipToastContent = null;
            } else {
              _tmpTipToastContent = _cursor.getString(_cursorIndexOfTipToastContent);
            }
            final String _tmpTipListContents;
            if (_cursor.isNull(_cursorIndexOfTipListContents)) {
              _tmpTipListContents = null;
            } else {
              _tmpTipListContents = _cursor.getString(_cursorIndexOfTipListContents);
            }
            final Integer _tmpTipIntoScanList;
            if (_cursor.isNull(_cursorIndexOfTipIntoScanList)) {
              _tmpTipIntoScanList = null;
            } else {
              _tmpTipIntoScanList = _cursor.getInt(_cursorIndexOfTipIntoScanList);
            }
            final Integer _tmpManualModify;
            if (_cursor.isNull(_cursorIndexOfManualModify)) {
              _tmpManualModify = null;
            } else {
              _tmpManualModify = _cursor.getInt(_cursorIndexOfManualModify);
            }
            final String _tmpFpType;
            if (_cursor.isNull(_cursorIndexOfFpType)) {
              _tmpFpType = null;
            } else {
              _tmpFpType = _cursor.getString(_cursorIndexOfFpType);
            }
            final String _tmpStatusLinkContents;
            if (_cursor.isNull(_cursorIndexOfStatusLinkContents)) {
              _tmpStatusLinkContents = null;
            } else {
              _tmpStatusLinkContents = _cursor.getString(_cursorIndexOfStatusLinkContents);
            }
            final String _tmpSmsChannel;
            if (_cursor.isNull(_cursorIndexOfSmsChannel)) {
              _tmpSmsChannel = null;
            } else {
              _tmpSmsChannel = _cursor.getString(_cursorIndexOfSmsChannel);
            }
            final Integer _tmpModifyPhoneFlag;
            if (_cursor.isNull(_cursorIndexOfModifyPhoneFlag)) {
              _tmpModifyPhoneFlag = null;
            } else {
              _tmpModifyPhoneFlag = _cursor.getInt(_cursorIndexOfModifyPhoneFlag);
            }
            final String _tmpSmsChannelLogo;
            if (_cursor.isNull(_cursorIndexOfSmsChannelLogo)) {
              _tmpSmsChannelLogo = null;
            } else {
              _tmpSmsChannelLogo = _cursor.getString(_cursorIndexOfSmsChannelLogo);
            }
            final Integer _tmpIdentifySuccess;
            if (_cursor.isNull(_cursorIndexOfIdentifySuccess)) {
              _tmpIdentifySuccess = null;
            } else {
              _tmpIdentifySuccess = _cursor.getInt(_cursorIndexOfIdentifySuccess);
            }
            // Positional construction mirrors the insert column order here too; keep this copy in
            // step with the other readers.
            _item = new ScanDataDB(_tmpBillCode,_tmpExpressCode,_tmpExpressName,_tmpScanDate,_tmpMsg,_tmpMsgCode,_tmpIsMerged,_tmpScanType,_tmpInterceptMsg,_tmpFileName,_tmpScanNo,_tmpLogoUrl,_tmpSignType,_tmpSignTypeCode,_tmpJtContainerNo,_tmpYtContainerNo,_tmpUnionId,_tmpLongitude,_tmpLatitude,_tmpAddress,_tmpUserCd,_tmpPhone,_tmpSendPhoneStatus,_tmpMainId,_tmpTipVoiceKey,_tmpTipToastContent,_tmpTipListContents,_tmpTipIntoScanList,_tmpManualModify,_tmpFpType,_tmpStatusLinkContents,_tmpSmsChannel,_tmpModifyPhoneFlag,_tmpSmsChannelLogo,_tmpIdentifySuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after a refresh; the statement stays bound for the next one.
          _cursor.close();
        }
      }

      // Releases the pooled statement once the callable is unreachable, because until then the
      // LiveData may need to run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ScanDataDB> getScanDataByBeforeTime(final int scanType, final String userCd,
      final long beforeTime) {
    // strftime('%s','now') gives the current time in whole seconds; multiplying by 1000 turns it
    // into milliseconds, so the test treats scanDate as milliseconds. Example: at 2,000,000,000 s
    // the left side is 2,000,000,000,000; a row with scanDate 1,999,900,000,000 is 100,000,000 ms
    // old and passes when beforeTime is 86,400,000. Because now is truncated to seconds, the age
    // can be up to 999 ms low. Rows with NULL scanDate or NULL expressCode fail their conditions
    // and are left out.
    final String _sql = "Select * from scandata where  (strftime('%s','now')*1000 -scanDate > ?) AND ( scanType = ?) AND ( userCd = ?) AND ( expressCode != 'other')";
    // Three placeholders in the order they appear in the SQL: the age threshold, then scanType,
    // then userCd.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // beforeTime goes to position 1 because the age test is the first placeholder; it is compared
    // with a strict greater-than, so a row exactly beforeTime milliseconds old is not returned.
    _statement.bindLong(_argIndex, beforeTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scanType);
    _argIndex = 3;
    // A null userCd binds NULL and, as with the other userCd filters, makes the whole query return
    // an empty list.
    if (userCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
      final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
      final int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfMsgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCode");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerged");
      final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
      final int _cursorIndexOfInterceptMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptMsg");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfScanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNo");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
      final int _cursorIndexOfSignTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "signTypeCode");
      final int _cursorIndexOfJtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jtContainerNo");
      final int _cursorIndexOfYtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ytContainerNo");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserCd = CursorUtil.getColumnIndexOrThrow(_cursor, "userCd");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfSendPhoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPhoneStatus");
      final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
      final int _cursorIndexOfTipVoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tipVoiceKey");
      final int _cursorIndexOfTipToastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tipToastContent");
      final int _cursorIndexOfTipListContents = CursorUtil.getColumnIndexOrThrow(_cursor, "tipListContents");
      final int _cursorIndexOfTipIntoScanList = CursorUtil.getColumnIndexOrThrow(_cursor, "tipIntoScanList");
      final int _cursorIndexOfManualModify = CursorUtil.getColumnIndexOrThrow(_cursor, "manualModify");
      final int _cursorIndexOfFpType = CursorUtil.getColumnIndexOrThrow(_cursor, "fpType");
      final int _cursorIndexOfStatusLinkContents = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLinkContents");
      final int _cursorIndexOfSmsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannel");
      final int _cursorIndexOfModifyPhoneFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPhoneFlag");
      final int _cursorIndexOfSmsChannelLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannelLogo");
      final int _cursorIndexOfIdentifySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "identifySuccess");
      // Sized from the cursor count; a threshold larger than the age of every row gives an empty
      // list.
      final List<ScanDataDB> _result = new ArrayList<ScanDataDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanDataDB _item;
        final String _tmpBillCode;
        if (_cursor.isNull(_cursorIndexOfBillCode)) {
          _tmpBillCode = null;
        } else {
          _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
        }
        final String _tmpExpressCode;
        if (_cursor.isNull(_cursorIndexOfExpressCode)) {
          _tmpExpressCode = null;
        } else {
          _tmpExpressCode = _cursor.getString(_cursorIndexOfExpressCode);
        }
        final String _tmpExpressName;
        if (_cursor.isNull(_cursorIndexOfExpressName)) {
          _tmpExpressName = null;
        } else {
          _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        }
        final Long _tmpScanDate;
        if (_cursor.isNull(_cursorIndexOfScanDate)) {
          _tmpScanDate = null;
        } else {
          _tmpScanDate = _cursor.getLong(_cursorIndexOfScanDate);
        }
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final String _tmpMsgCode;
        if (_cursor.isNull(_cursorIndexOfMsgCode)) {
          _tmpMsgCode = null;
        } else {
          _tmpMsgCode = _cursor.getString(_cursorIndexOfMsgCode);
        }
        final boolean _tmpIsMerged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp != 0;
        final int _tmpScanType;
        _tmpScanType = _cursor.getInt(_cursorIndexOfScanType);
        final String _tmpInterceptMsg;
        if (_cursor.isNull(_cursorIndexOfInterceptMsg)) {
          _tmpInterceptMsg = null;
        } else {
          _tmpInterceptMsg = _cursor.getString(_cursorIndexOfInterceptMsg);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpScanNo;
        if (_cursor.isNull(_cursorIndexOfScanNo)) {
          _tmpScanNo = null;
        } else {
          _tmpScanNo = _cursor.getString(_cursorIndexOfScanNo);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpSignType;
        if (_cursor.isNull(_cursorIndexOfSignType)) {
          _tmpSignType = null;
        } else {
          _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
        }
        final String _tmpSignTypeCode;
        if (_cursor.isNull(_cursorIndexOfSignTypeCode)) {
          _tmpSignTypeCode = null;
        } else {
          _tmpSignTypeCode = _cursor.getString(_cursorIndexOfSignTypeCode);
        }
        final String _tmpJtContainerNo;
        if (_cursor.isNull(_cursorIndexOfJtContainerNo)) {
          _tmpJtContainerNo = null;
        } else {
          _tmpJtContainerNo = _cursor.getString(_cursorIndexOfJtContainerNo);
        }
        final String _tmpYtContainerNo;
        if (_cursor.isNull(_cursorIndexOfYtContainerNo)) {
          _tmpYtContainerNo = null;
        } else {
          _tmpYtContainerNo = _cursor.getString(_cursorIndexOfYtContainerNo);
        }
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpUserCd;
        if (_cursor.isNull(_cursorIndexOfUserCd)) {
          _tmpUserCd = null;
        } else {
          _tmpUserCd = _cursor.getString(_cursorIndexOfUserCd);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final Integer _tmpSendPhoneStatus;
        if (_cursor.isNull(_cursorIndexOfSendPhoneStatus)) {
          _tmpSendPhoneStatus = null;
        } else {
          _tmpSendPhoneStatus = _cursor.getInt(_cursorIndexOfSendPhoneStatus);
        }
        final Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        final String _tmpTipVoiceKey;
        if (_cursor.isNull(_cursorIndexOfTipVoiceKey)) {
          _tmpTipVoiceKey = null;
        } else {
          _tmpTipVoiceKey = _cursor.getString(_cursorIndexOfTipVoiceKey);
        }
        final String _tmpTipToastContent;
        if (_cursor.isNull(_cursorIndexOfTipToastContent)) {
          _tmpTipToastContent = null;
        } else {
          _tmpTipToastContent = _cursor.getString(_cursorIndexOfTipToastContent);
        }
        final String _tmpTipListContents;
        if (_cursor.isNull(_cursorIndexOfTipListContents)) {
          _tmpTipListContents = null;
        } else {
          _tmpTipListContents = _cursor.getString(_cursorIndexOfTipListContents);
        }
        final Integer _tmpTipIntoScanList;
        if (_cursor.isNull(_cursorIndexOfTipIntoScanList)) {
          _tmpTipIntoScanList = null;
        } else {
          _tmpTipIntoScanList = _cursor.getInt(_cursorIndexOfTipIntoScanList);
        }
        final Integer _tmpManualModify;
        if (_cursor.isNull(_cursorIndexOfManualModify)) {
          _tmpManualModify = null;
        } else {
          _tmpManualModify = _cursor.getInt(_cursorIndexOfManualModify);
        }
        final String _tmpFpType;
        if (_cursor.isNull(_cursorIndexOfFpType)) {
          _tmpFpType = null;
        } else {
          _tmpFpType = _cursor.getString(_cursorIndexOfFpType);
        }
        final String _tmpStatusLinkContents;
        if (_cursor.isNull(_cursorIndexOfStatusLinkContents)) {
          _tmpStatusLinkContents = null;
        } else {
          _tmpStatusLinkContents = _cursor.getString(_cursorIndexOfStatusLinkContents);
        }
        final String _tmpSmsChannel;
        if (_cursor.isNull(_cursorIndexOfSmsChannel)) {
          _tmpSmsChannel = null;
        } else {
          _tmpSmsChannel = _cursor.getString(_cursorIndexOfSmsChannel);
        }
        final Integer _tmpModifyPhoneFlag;
        if (_cursor.isNull(_cursorIndexOfModifyPhoneFlag)) {
          _tmpModifyPhoneFlag = null;
        } else {
          _tmpModifyPhoneFlag = _cursor.getInt(_cursorIndexOfModifyPhoneFlag);
        }
        final String _tmpSmsChannelLogo;
        if (_cursor.isNull(_cursorIndexOfSmsChannelLogo)) {
          _tmpSmsChannelLogo = null;
        } else {
          _tmpSmsChannelLogo = _cursor.getString(_cursorIndexOfSmsChannelLogo);
        }
        final Integer _tmpIdentifySuccess;
        if (_cursor.isNull(_cursorIndexOfIdentifySuccess)) {
          _tmpIdentifySuccess = null;
        } else {
          _tmpIdentifySuccess = _cursor.getInt(_cursorIndexOfIdentifySuccess);
        }
        // Rebuilds each matching row with the shared positional field order; nothing here filters
        // further, so the result is exactly what the SQL selected.
        _item = new ScanDataDB(_tmpBillCode,_tmpExpressCode,_tmpExpressName,_tmpScanDate,_tmpMsg,_tmpMsgCode,_tmpIsMerged,_tmpScanType,_tmpInterceptMsg,_tmpFileName,_tmpScanNo,_tmpLogoUrl,_tmpSignType,_tmpSignTypeCode,_tmpJtContainerNo,_tmpYtContainerNo,_tmpUnionId,_tmpLongitude,_tmpLatitude,_tmpAddress,_tmpUserCd,_tmpPhone,_tmpSendPhoneStatus,_tmpMainId,_tmpTipVoiceKey,_tmpTipToastContent,_tmpTipListContents,_tmpTipIntoScanList,_tmpManualModify,_tmpFpType,_tmpStatusLinkContents,_tmpSmsChannel,_tmpModifyPhoneFlag,_tmpSmsChannelLogo,_tmpIdentifySuccess);
        _result.add(_item);
      }
      // Returned before the finally block closes the cursor and releases the pooled statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScanDataDB> getSignScanWithExpressCdAll(final int scanType, final String userCd) {
    // `expressCode != 'other'` is false as well as unknown for a NULL expressCode, so rows without
    // an expressCode are excluded along with those equal to 'other'.
    final String _sql = "SELECT * FROM scandata WHERE (scanType =?) AND ( userCd = ?) AND ( expressCode != 'other') ORDER BY scanDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanType);
    _argIndex = 2;
    // A null userCd binds NULL and yields an empty list, since `userCd = NULL` never matches.
    if (userCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
      final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
      final int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfMsgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCode");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerged");
      final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
      final int _cursorIndexOfInterceptMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptMsg");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfScanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNo");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
      final int _cursorIndexOfSignTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "signTypeCode");
      final int _cursorIndexOfJtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jtContainerNo");
      final int _cursorIndexOfYtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ytContainerNo");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserCd = CursorUtil.getColumnIndexOrThrow(_cursor, "userCd");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfSendPhoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPhoneStatus");
      final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
      final int _cursorIndexOfTipVoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tipVoiceKey");
      final int _cursorIndexOfTipToastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tipToastContent");
      final int _cursorIndexOfTipListContents = CursorUtil.getColumnIndexOrThrow(_cursor, "tipListContents");
      final int _cursorIndexOfTipIntoScanList = CursorUtil.getColumnIndexOrThrow(_cursor, "tipIntoScanList");
      final int _cursorIndexOfManualModify = CursorUtil.getColumnIndexOrThrow(_cursor, "manualModify");
      final int _cursorIndexOfFpType = CursorUtil.getColumnIndexOrThrow(_cursor, "fpType");
      final int _cursorIndexOfStatusLinkContents = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLinkContents");
      final int _cursorIndexOfSmsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannel");
      final int _cursorIndexOfModifyPhoneFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPhoneFlag");
      final int _cursorIndexOfSmsChannelLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannelLogo");
      final int _cursorIndexOfIdentifySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "identifySuccess");
      // The list keeps the cursor's descending scanDate order because rows are appended in the
      // order the loop reads them.
      final List<ScanDataDB> _result = new ArrayList<ScanDataDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanDataDB _item;
        final String _tmpBillCode;
        if (_cursor.isNull(_cursorIndexOfBillCode)) {
          _tmpBillCode = null;
        } else {
          _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
        }
        final String _tmpExpressCode;
        if (_cursor.isNull(_cursorIndexOfExpressCode)) {
          _tmpExpressCode = null;
        } else {
          _tmpExpressCode = _cursor.getString(_cursorIndexOfExpressCode);
        }
        final String _tmpExpressName;
        if (_cursor.isNull(_cursorIndexOfExpressName)) {
          _tmpExpressName = null;
        } else {
          _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        }
        final Long _tmpScanDate;
        if (_cursor.isNull(_cursorIndexOfScanDate)) {
          _tmpScanDate = null;
        } else {
          _tmpScanDate = _cursor.getLong(_cursorIndexOfScanDate);
        }
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final String _tmpMsgCode;
        if (_cursor.isNull(_cursorIndexOfMsgCode)) {
          _tmpMsgCode = null;
        } else {
          _tmpMsgCode = _cursor.getString(_cursorIndexOfMsgCode);
        }
        final boolean _tmpIsMerged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp != 0;
        final int _tmpScanType;
        _tmpScanType = _cursor.getInt(_cursorIndexOfScanType);
        final String _tmpInterceptMsg;
        if (_cursor.isNull(_cursorIndexOfInterceptMsg)) {
          _tmpInterceptMsg = null;
        } else {
          _tmpInterceptMsg = _cursor.getString(_cursorIndexOfInterceptMsg);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpScanNo;
        if (_cursor.isNull(_cursorIndexOfScanNo)) {
          _tmpScanNo = null;
        } else {
          _tmpScanNo = _cursor.getString(_cursorIndexOfScanNo);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpSignType;
        if (_cursor.isNull(_cursorIndexOfSignType)) {
          _tmpSignType = null;
        } else {
          _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
        }
        final String _tmpSignTypeCode;
        if (_cursor.isNull(_cursorIndexOfSignTypeCode)) {
          _tmpSignTypeCode = null;
        } else {
          _tmpSignTypeCode = _cursor.getString(_cursorIndexOfSignTypeCode);
        }
        final String _tmpJtContainerNo;
        if (_cursor.isNull(_cursorIndexOfJtContainerNo)) {
          _tmpJtContainerNo = null;
        } else {
          _tmpJtContainerNo = _cursor.getString(_cursorIndexOfJtContainerNo);
        }
        final String _tmpYtContainerNo;
        if (_cursor.isNull(_cursorIndexOfYtContainerNo)) {
          _tmpYtContainerNo = null;
        } else {
          _tmpYtContainerNo = _cursor.getString(_cursorIndexOfYtContainerNo);
        }
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpUserCd;
        if (_cursor.isNull(_cursorIndexOfUserCd)) {
          _tmpUserCd = null;
        } else {
          _tmpUserCd = _cursor.getString(_cursorIndexOfUserCd);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final Integer _tmpSendPhoneStatus;
        if (_cursor.isNull(_cursorIndexOfSendPhoneStatus)) {
          _tmpSendPhoneStatus = null;
        } else {
          _tmpSendPhoneStatus = _cursor.getInt(_cursorIndexOfSendPhoneStatus);
        }
        final Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        final String _tmpTipVoiceKey;
        if (_cursor.isNull(_cursorIndexOfTipVoiceKey)) {
          _tmpTipVoiceKey = null;
        } else {
          _tmpTipVoiceKey = _cursor.getString(_cursorIndexOfTipVoiceKey);
        }
        final String _tmpTipToastContent;
        if (_cursor.isNull(_cursorIndexOfTipToastContent)) {
          _tmpTipToastContent = null;
        } else {
          _tmpTipToastContent = _cursor.getString(_cursorIndexOfTipToastContent);
        }
        final String _tmpTipListContents;
        if (_cursor.isNull(_cursorIndexOfTipListContents)) {
          _tmpTipListContents = null;
        } else {
          _tmpTipListContents = _cursor.getString(_cursorIndexOfTipListContents);
        }
        final Integer _tmpTipIntoScanList;
        if (_cursor.isNull(_cursorIndexOfTipIntoScanList)) {
          _tmpTipIntoScanList = null;
        } else {
          _tmpTipIntoScanList = _cursor.getInt(_cursorIndexOfTipIntoScanList);
        }
        final Integer _tmpManualModify;
        if (_cursor.isNull(_cursorIndexOfManualModify)) {
          _tmpManualModify = null;
        } else {
          _tmpManualModify = _cursor.getInt(_cursorIndexOfManualModify);
        }
        final String _tmpFpType;
        if (_cursor.isNull(_cursorIndexOfFpType)) {
          _tmpFpType = null;
        } else {
          _tmpFpType = _cursor.getString(_cursorIndexOfFpType);
        }
        final String _tmpStatusLinkContents;
        if (_cursor.isNull(_cursorIndexOfStatusLinkContents)) {
          _tmpStatusLinkContents = null;
        } else {
          _tmpStatusLinkContents = _cursor.getString(_cursorIndexOfStatusLinkContents);
        }
        final String _tmpSmsChannel;
        if (_cursor.isNull(_cursorIndexOfSmsChannel)) {
          _tmpSmsChannel = null;
        } else {
          _tmpSmsChannel = _cursor.getString(_cursorIndexOfSmsChannel);
        }
        final Integer _tmpModifyPhoneFlag;
        if (_cursor.isNull(_cursorIndexOfModifyPhoneFlag)) {
          _tmpModifyPhoneFlag = null;
        } else {
          _tmpModifyPhoneFlag = _cursor.getInt(_cursorIndexOfModifyPhoneFlag);
        }
        final String _tmpSmsChannelLogo;
        if (_cursor.isNull(_cursorIndexOfSmsChannelLogo)) {
          _tmpSmsChannelLogo = null;
        } else {
          _tmpSmsChannelLogo = _cursor.getString(_cursorIndexOfSmsChannelLogo);
        }
        final Integer _tmpIdentifySuccess;
        if (_cursor.isNull(_cursorIndexOfIdentifySuccess)) {
          _tmpIdentifySuccess = null;
        } else {
          _tmpIdentifySuccess = _cursor.getInt(_cursorIndexOfIdentifySuccess);
        }
        // Same positional mapping as the other readers; the constructor order must match the
        // INSERT column list.
        _item = new ScanDataDB(_tmpBillCode,_tmpExpressCode,_tmpExpressName,_tmpScanDate,_tmpMsg,_tmpMsgCode,_tmpIsMerged,_tmpScanType,_tmpInterceptMsg,_tmpFileName,_tmpScanNo,_tmpLogoUrl,_tmpSignType,_tmpSignTypeCode,_tmpJtContainerNo,_tmpYtContainerNo,_tmpUnionId,_tmpLongitude,_tmpLatitude,_tmpAddress,_tmpUserCd,_tmpPhone,_tmpSendPhoneStatus,_tmpMainId,_tmpTipVoiceKey,_tmpTipToastContent,_tmpTipListContents,_tmpTipIntoScanList,_tmpManualModify,_tmpFpType,_tmpStatusLinkContents,_tmpSmsChannel,_tmpModifyPhoneFlag,_tmpSmsChannelLogo,_tmpIdentifySuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even when the mapping throws
      // partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ScanDataDB scan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insertion adapter's statement is acquired, bound from the object and run by this call;
      // the returned result is not used.
      __insertionAdapterOfScanDataDB.insert(scan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ScanDataDB> scans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs one bound INSERT OR REPLACE per element; when two elements share a key
      // value, the later element replaces the earlier one in the same batch.
      __insertionAdapterOfScanDataDB.insert(scans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScanDataDB scan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here, so a missing row is
      // silent; a constraint violation instead throws and rolls back.
      __updateAdapterOfScanDataDB.handle(scan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExpress(final ScanDataDBExpress... scan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per element; a zero-length array commits an
      // empty transaction.
      __updateAdapterOfScanDataDBExpressAsScanDataDB.handleMultiple(scan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFileName(final ScanDataDBFileName... scan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per element with the partial adapter; columns other than billCode and fileName
      // are not part of the statement and keep their values.
      __updateAdapterOfScanDataDBFileNameAsScanDataDB.handleMultiple(scan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateScanDbUserCd(final String userCd) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared UPDATE statement; the finally block hands it back after the transaction
    // has ended on both the success and the failure paths.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScanDbUserCd.acquire();
    int _argIndex = 1;
    if (userCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userCd);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScanDbUserCd.release(_stmt);
    }
  }

  @Override
  public void delete(final List<ScanDataDB> scans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; objects whose billCode matches no row, or
      // is null, simply remove nothing.
      __deletionAdapterOfScanDataDB.handleMultiple(scans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScanDataDB> getAll(final int scanType, final String userCd) {
    // Same filter and order as the Flow version; rows with a NULL userCd are unreachable through
    // this method whatever argument is passed.
    final String _sql = "SELECT * FROM scandata WHERE (scanType =?) AND ( userCd = ?) ORDER BY scanDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanType);
    _argIndex = 2;
    // Null userCd binds NULL and produces an empty list rather than the rows that lack a userCd.
    if (userCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
      final int _cursorIndexOfExpressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCode");
      final int _cursorIndexOfExpressName = CursorUtil.getColumnIndexOrThrow(_cursor, "expressName");
      final int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfMsgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCode");
      final int _cursorIndexOfIsMerged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerged");
      final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
      final int _cursorIndexOfInterceptMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptMsg");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfScanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNo");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
      final int _cursorIndexOfSignTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "signTypeCode");
      final int _cursorIndexOfJtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jtContainerNo");
      final int _cursorIndexOfYtContainerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ytContainerNo");
      final int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "unionId");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserCd = CursorUtil.getColumnIndexOrThrow(_cursor, "userCd");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfSendPhoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPhoneStatus");
      final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
      final int _cursorIndexOfTipVoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tipVoiceKey");
      final int _cursorIndexOfTipToastContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tipToastContent");
      final int _cursorIndexOfTipListContents = CursorUtil.getColumnIndexOrThrow(_cursor, "tipListContents");
      final int _cursorIndexOfTipIntoScanList = CursorUtil.getColumnIndexOrThrow(_cursor, "tipIntoScanList");
      final int _cursorIndexOfManualModify = CursorUtil.getColumnIndexOrThrow(_cursor, "manualModify");
      final int _cursorIndexOfFpType = CursorUtil.getColumnIndexOrThrow(_cursor, "fpType");
      final int _cursorIndexOfStatusLinkContents = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLinkContents");
      final int _cursorIndexOfSmsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannel");
      final int _cursorIndexOfModifyPhoneFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPhoneFlag");
      final int _cursorIndexOfSmsChannelLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "smsChannelLogo");
      final int _cursorIndexOfIdentifySuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "identifySuccess");
      // Presized from the row count; the list is empty, not null, when no row matches.
      final List<ScanDataDB> _result = new ArrayList<ScanDataDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanDataDB _item;
        final String _tmpBillCode;
        if (_cursor.isNull(_cursorIndexOfBillCode)) {
          _tmpBillCode = null;
        } else {
          _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
        }
        final String _tmpExpressCode;
        if (_cursor.isNull(_cursorIndexOfExpressCode)) {
          _tmpExpressCode = null;
        } else {
          _tmpExpressCode = _cursor.getString(_cursorIndexOfExpressCode);
        }
        final String _tmpExpressName;
        if (_cursor.isNull(_cursorIndexOfExpressName)) {
          _tmpExpressName = null;
        } else {
          _tmpExpressName = _cursor.getString(_cursorIndexOfExpressName);
        }
        final Long _tmpScanDate;
        if (_cursor.isNull(_cursorIndexOfScanDate)) {
          _tmpScanDate = null;
        } else {
          _tmpScanDate = _cursor.getLong(_cursorIndexOfScanDate);
        }
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        final String _tmpMsgCode;
        if (_cursor.isNull(_cursorIndexOfMsgCode)) {
          _tmpMsgCode = null;
        } else {
          _tmpMsgCode = _cursor.getString(_cursorIndexOfMsgCode);
        }
        final boolean _tmpIsMerged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMerged);
        _tmpIsMerged = _tmp != 0;
        final int _tmpScanType;
        _tmpScanType = _cursor.getInt(_cursorIndexOfScanType);
        final String _tmpInterceptMsg;
        if (_cursor.isNull(_cursorIndexOfInterceptMsg)) {
          _tmpInterceptMsg = null;
        } else {
          _tmpInterceptMsg = _cursor.getString(_cursorIndexOfInterceptMsg);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpScanNo;
        if (_cursor.isNull(_cursorIndexOfScanNo)) {
          _tmpScanNo = null;
        } else {
          _tmpScanNo = _cursor.getString(_cursorIndexOfScanNo);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpSignType;
        if (_cursor.isNull(_cursorIndexOfSignType)) {
          _tmpSignType = null;
        } else {
          _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
        }
        final String _tmpSignTypeCode;
        if (_cursor.isNull(_cursorIndexOfSignTypeCode)) {
          _tmpSignTypeCode = null;
        } else {
          _tmpSignTypeCode = _cursor.getString(_cursorIndexOfSignTypeCode);
        }
        final String _tmpJtContainerNo;
        if (_cursor.isNull(_cursorIndexOfJtContainerNo)) {
          _tmpJtContainerNo = null;
        } else {
          _tmpJtContainerNo = _cursor.getString(_cursorIndexOfJtContainerNo);
        }
        final String _tmpYtContainerNo;
        if (_cursor.isNull(_cursorIndexOfYtContainerNo)) {
          _tmpYtContainerNo = null;
        } else {
          _tmpYtContainerNo = _cursor.getString(_cursorIndexOfYtContainerNo);
        }
        final String _tmpUnionId;
        if (_cursor.isNull(_cursorIndexOfUnionId)) {
          _tmpUnionId = null;
        } else {
          _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpUserCd;
        if (_cursor.isNull(_cursorIndexOfUserCd)) {
          _tmpUserCd = null;
        } else {
          _tmpUserCd = _cursor.getString(_cursorIndexOfUserCd);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final Integer _tmpSendPhoneStatus;
        if (_cursor.isNull(_cursorIndexOfSendPhoneStatus)) {
          _tmpSendPhoneStatus = null;
        } else {
          _tmpSendPhoneStatus = _cursor.getInt(_cursorIndexOfSendPhoneStatus);
        }
        final Integer _tmpMainId;
        if (_cursor.isNull(_cursorIndexOfMainId)) {
          _tmpMainId = null;
        } else {
          _tmpMainId = _cursor.getInt(_cursorIndexOfMainId);
        }
        final String _tmpTipVoiceKey;
        if (_cursor.isNull(_cursorIndexOfTipVoiceKey)) {
          _tmpTipVoiceKey = null;
        } else {
          _tmpTipVoiceKey = _cursor.getString(_cursorIndexOfTipVoiceKey);
        }
        final String _tmpTipToastContent;
        if (_cursor.isNull(_cursorIndexOfTipToastContent)) {
          _tmpTipToastContent = null;
        } else {
          _tmpTipToastContent = _cursor.getString(_cursorIndexOfTipToastContent);
        }
        final String _tmpTipListContents;
        if (_cursor.isNull(_cursorIndexOfTipListContents)) {
          _tmpTipListContents = null;
        } else {
          _tmpTipListContents = _cursor.getString(_cursorIndexOfTipListContents);
        }
        final Integer _tmpTipIntoScanList;
        if (_cursor.isNull(_cursorIndexOfTipIntoScanList)) {
          _tmpTipIntoScanList = null;
        } else {
          _tmpTipIntoScanList = _cursor.getInt(_cursorIndexOfTipIntoScanList);
        }
        final Integer _tmpManualModify;
        if (_cursor.isNull(_cursorIndexOfManualModify)) {
          _tmpManualModify = null;
        } else {
          _tmpManualModify = _cursor.getInt(_cursorIndexOfManualModify);
        }
        final String _tmpFpType;
        if (_cursor.isNull(_cursorIndexOfFpType)) {
          _tmpFpType = null;
        } else {
          _tmpFpType = _cursor.getString(_cursorIndexOfFpType);
        }
        final String _tmpStatusLinkContents;
        if (_cursor.isNull(_cursorIndexOfStatusLinkContents)) {
          _tmpStatusLinkContents = null;
        } else {
          _tmpStatusLinkContents = _cursor.getString(_cursorIndexOfStatusLinkContents);
        }
        final String _tmpSmsChannel;
        if (_cursor.isNull(_cursorIndexOfSmsChannel)) {
          _tmpSmsChannel = null;
        } else {
          _tmpSmsChannel = _cursor.getString(_cursorIndexOfSmsChannel);
        }
        final Integer _tmpModifyPhoneFlag;
        if (_cursor.isNull(_cursorIndexOfModifyPhoneFlag)) {
          _tmpModifyPhoneFlag = null;
        } else {
          _tmpModifyPhoneFlag = _cursor.getInt(_cursorIndexOfModifyPhoneFlag);
        }
        final String _tmpSmsChannelLogo;
        if (_cursor.isNull(_cursorIndexOfSmsChannelLogo)) {
          _tmpSmsChannelLogo = null;
        } else {
          _tmpSmsChannelLogo = _cursor.getString(_cursorIndexOfSmsChannelLogo);
        }
        final Integer _tmpIdentifySuccess;
        if (_cursor.isNull(_cursorIndexOfIdentifySuccess)) {
          _tmpIdentifySuccess = null;
        } else {
          _tmpIdentifySuccess = _cursor.getInt(_cursorIndexOfIdentifySuccess);
        }
        // Positional construction identical to the other readers, with all 35 columns in insert
        // order.
        _item = new ScanDataDB(_tmpBillCode,_tmpExpressCode,_tmpExpressName,_tmpScanDate,_tmpMsg,_tmpMsgCode,_tmpIsMerged,_tmpScanType,_tmpInterceptMsg,_tmpFileName,_tmpScanNo,_tmpLogoUrl,_tmpSignType,_tmpSignTypeCode,_tmpJtContainerNo,_tmpYtContainerNo,_tmpUnionId,_tmpLongitude,_tmpLatitude,_tmpAddress,_tmpUserCd,_tmpPhone,_tmpSendPhoneStatus,_tmpMainId,_tmpTipVoiceKey,_tmpTipToastContent,_tmpTipListContents,_tmpTipIntoScanList,_tmpManualModify,_tmpFpType,_tmpStatusLinkContents,_tmpSmsChannel,_tmpModifyPhoneFlag,_tmpSmsChannelLogo,_tmpIdentifySuccess);
        _result.add(_item);
      }
      // Returned to the caller as a plain list that does not change when the table does; call
      // again to see later writes.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query object is not
      // reused while this cursor still refers to it.
      _cursor.close();
      _statement.release();
    }
  }
}
