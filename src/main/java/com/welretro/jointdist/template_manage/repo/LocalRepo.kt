/*
 * Runs every ScanDataDao call inside withContext(Dispatchers.IO), so callers need not switch
 * threads themselves. Reads are scoped to the current user's code, which is read from
 * CurrentUserHolder on each call. The two type-filtered queries pass the fixed value 5.
 */
package com.welretro.jointdist.template_manage.repo

import app.session.CurrentUserHolder
import com.welretro.lib_base.base.BaseRepository
import com.welretro.service.repo.bean.ScanDataDB
import com.welretro.service.repo.bean.ScanDataDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class LocalRepo(val scanDataDao: ScanDataDao) : BaseRepository() {

    // ============================================快递相关===========================================
    suspend fun deleteScanAll(list: MutableList<ScanDataDB>) = withContext(Dispatchers.IO) {
        scanDataDao.delete(list)
    }


    suspend fun getScanByBillCode(billCode: String): ScanDataDB? = withContext(Dispatchers.IO) {
        // If no user is signed in, the query runs with an empty user code instead of failing.
        val userCode = CurrentUserHolder.userInfo?.userCd ?: ""
        scanDataDao.getByBillCode(billCode, userCode)
    }


    suspend fun getSignScanWithExpressCdAll(): List<ScanDataDB> = withContext(Dispatchers.IO) {
        val userCode = CurrentUserHolder.userInfo?.userCd ?: ""
        scanDataDao.getSignScanWithExpressCdAll(5, userCode)
    }


    suspend fun insert(data: ScanDataDB) = withContext(Dispatchers.IO) {
        scanDataDao.insert(data)
    }


    /**
     * Only building the Flow happens in this IO block. The user code is captured once here, so a
     * later change of user needs a new call.
     */
    suspend fun getScanByType(): Flow<List<ScanDataDB>> = withContext(Dispatchers.IO) {
        val userCode = CurrentUserHolder.userInfo?.userCd ?: ""
        scanDataDao.getAllByScanType(5, userCode)
    }
}
