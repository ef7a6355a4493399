/*
 * Room access to the scandata table. Most reads filter by scanType and userCd and sort newest
 * scanDate first. Results come back as blocking lists or as LiveData and Flow, which re-emit when
 * the table changes. Inserts replace on conflict, and partial updates go through the express and
 * file-name projections.
 */
package com.welretro.service.repo.bean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

@Dao
interface ScanDataDao {
    @Query("SELECT * FROM scandata WHERE isMerged =:isMerged")
    fun getAll(isMerged: Boolean): List<ScanDataDB>

    @Query("SELECT * FROM scandata WHERE (scanType =:scanType) AND ( userCd = :userCd) ORDER BY scanDate DESC")
    fun getAll(scanType: Int, userCd:String): List<ScanDataDB>

    /**
     * Rows whose expressCode is 'other' are left out, and so are rows with a NULL expressCode,
     * since != against NULL is never true in SQL.
     */
    @Query("SELECT * FROM scandata WHERE (scanType =:scanType) AND ( userCd = :userCd) AND ( expressCode != 'other') ORDER BY scanDate DESC")
    fun getSignScanWithExpressCdAll(scanType: Int, userCd: String ) : List<ScanDataDB>

    /**
     * Not filtered by userCd, unlike the other scanType queries.
     */
    @Query("SELECT * FROM scandata WHERE (scanType =:scanType) ORDER BY scanDate DESC")
    fun getByScanType(scanType: Int): LiveData<List<ScanDataDB>>

    @Query("SELECT * FROM scandata WHERE (scanType =:scanType) AND ( userCd = :userCd) ORDER BY scanDate DESC")
    fun getAllByScanType(scanType: Int,userCd:String): Flow<List<ScanDataDB>>

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM scandata WHERE billCode =:billCode AND ( userCd = :userCd)")
    fun getByBillCode(billCode: String, userCd:String): ScanDataDB?

    @Query("Select * from scandata where  (strftime('%s','now')*1000 -scanDate > :beforeTime) AND ( scanType = :scanType) AND ( userCd = :userCd) AND ( expressCode != 'other')")
    fun getScanDataByBeforeTime(scanType: Int,userCd:String, beforeTime: Long): List<ScanDataDB>

    /**
     * Gives rows saved without a userCd the given userCode; otherwise the per-user queries, which
     * compare userCd with =, could never match them.
     */
    @Query("UPDATE  scandata SET userCd = :userCode WHERE userCd is NULL")
    fun updateScanDbUserCd(userCode: String)

    /**
     * REPLACE deletes any row clashing on primary key or unique index, then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(scanDataDB: ScanDataDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(scanDataDBs: List<ScanDataDB>)

    @Update(entity = ScanDataDB::class)
    fun update(scanDataDB: ScanDataDB)

    /**
     * Each projection updates the ScanDataDB row with the same primary key; columns outside the
     * projection keep their stored values.
     */
    @Update(entity = ScanDataDB::class)
    fun updateExpress(vararg expresses: ScanDataDBExpress)

    @Update(entity = ScanDataDB::class)
    fun updateFileName(vararg fileNames: ScanDataDBFileName)

    @Delete
    fun delete(scanDataDB: ScanDataDB)

    @Delete
    fun delete(scanDataDBs: List<ScanDataDB>)

    @Query("DELETE FROM scandata WHERE isMerged =:isMerged")
    fun deleteAll(isMerged: Boolean)

    @Query("DELETE FROM scandata WHERE scanType =:scanType AND ( userCd = :userCd)")
    fun deleteAllByScanType(scanType: Int,userCd:String)

    @Query("DELETE  FROM scandata WHERE scanNo =:scanNo")
    fun deleteScanByScanNo(scanNo : String)
}
