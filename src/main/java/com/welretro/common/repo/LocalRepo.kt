/*
 * Caches home-page biz and operate rows in two DAOs, doing each read and write on the IO
 * dispatcher. Reads hand back the DAO's Flow for the caller to collect; writes clear a table and
 * then insert the new list.
 */
package com.welretro.common.repo

import com.welretro.lib_base.base.BaseRepository
import com.welretro.service.repo.bean.HomeBizDB
import com.welretro.service.repo.bean.HomeBizDao
import com.welretro.service.repo.bean.HomeOperateDB
import com.welretro.service.repo.bean.HomeOperateDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class LocalRepo(
    private val homeOperateDao: HomeOperateDao, private val homeBizDao: HomeBizDao
) : BaseRepository() {

    //region Local
    suspend fun getHomeBizData(): Flow<List<HomeBizDB>> {
        // withContext covers only the call that returns the Flow, not its later collection.
        return withContext(Dispatchers.IO) {
            homeBizDao.getAll()
        }
    }

    suspend fun getHomeOperateData(): Flow<List<HomeOperateDB>> {
        return withContext(Dispatchers.IO) {
            homeOperateDao.getAll()
        }
    }


    /**
     * The server's list replaces the whole cache, so a button it no longer sends is dropped.
     */
    suspend fun setHomeBizData(bizDB: List<HomeBizDB>) {
        withContext(Dispatchers.IO) {
            homeBizDao.deleteAll()
            homeBizDao.insertAll(bizDB)
        }
    }

    /**
     * Same replace-all rule as setHomeBizData; an empty list leaves the table empty.
     */
    suspend fun setHomeOperateData(operateDB: List<HomeOperateDB>) {
        withContext(Dispatchers.IO) {
            homeOperateDao.deleteAll()
            homeOperateDao.insertAll(operateDB)
        }
    }
    //endregion


}
