/*
 * Wraps the scan-data and express-brand DAOs so callers can read and change locally stored scan
 * records from a coroutine, with each scan DAO call moved onto Dispatchers.IO. Reads are filtered
 * by scan type and user code. Several methods just forward to another method here, so changing
 * getAll, insert, insertAll or deleteScanAll also changes getScanList, insertScan, updateScanList
 * and deleteScanList.
 */
package com.welretro.jointdist.scan.repo

import com.welretro.lib_base.base.BaseRepository
import com.welretro.service.repo.bean.ExpressBrandDao
import com.welretro.service.repo.bean.ScanDataDB
import com.welretro.service.repo.bean.ScanDataDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class LocalRepo constructor(
    val scanDataDao: ScanDataDao,
    val expressBrandDao: ExpressBrandDao
) : BaseRepository() {

    suspend fun getAll(scanType: Int, userCd: String): List<ScanDataDB> =
        withContext(Dispatchers.IO) {
            scanDataDao.getAll(scanType, userCd)
        }

    /**
     * Null when the bill is not stored for that user.
     */
    suspend fun getScanData(billCode: String, userCd: String): ScanDataDB? =
        withContext(Dispatchers.IO) {
            scanDataDao.getByBillCode(billCode, userCd)
        }

    /**
     * withContext only covers creating the Flow, not its later collection.
     */
    suspend fun getScanAll(scanType: Int, userCd: String): Flow<List<ScanDataDB>> =
        withContext(Dispatchers.IO) {
            scanDataDao.getAllByScanType(scanType, userCd)
        }

    suspend fun insertAll(scanDataDbs: List<ScanDataDB>) {
        withContext(Dispatchers.IO) {
            scanDataDao.insertAll(scanDataDbs)
        }
    }

    suspend fun insert(scanDataDB: ScanDataDB) {
        withContext(Dispatchers.IO) {
            scanDataDao.insert(scanDataDB)
        }
    }

    suspend fun deleteScan(scanDataDbs: ScanDataDB) {
        withContext(Dispatchers.IO) {
            scanDataDao.delete(scanDataDbs)
        }
    }

    suspend fun deleteScanAll(scanDataDbs: List<ScanDataDB>) {
        withContext(Dispatchers.IO) {
            scanDataDao.delete(scanDataDbs)
        }
    }

    /**
     * Callers using brandDao get no IO dispatch from this class.
     */
    val brandDao: ExpressBrandDao get() = expressBrandDao

    suspend fun getScanList(scanType: Int, userCd: String): List<ScanDataDB> = getAll(scanType, userCd)

    suspend fun insertScan(scanDataDB: ScanDataDB) = insert(scanDataDB)

    suspend fun updateScan(scanDataDB: ScanDataDB) {
        withContext(Dispatchers.IO) {
            scanDataDao.update(scanDataDB)
        }
    }

    /**
     * The list update goes through insertAll, not update, so whether existing rows are replaced
     * depends on how scanDataDao.insertAll handles conflicts.
     */
    suspend fun updateScanList(scanDataDbs: List<ScanDataDB>) = insertAll(scanDataDbs)

    suspend fun deleteScanList(scanDataDbs: List<ScanDataDB>) = deleteScanAll(scanDataDbs)
}
