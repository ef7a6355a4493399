/*
 * Caches home operation entries in home_operate. The Flow from getAll emits again after insertAll
 * or deleteAll change the table.
 */
package com.welretro.service.repo.bean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeOperateDao {

    //按 showFlag 获取缓存
    @Query("SELECT * FROM home_operate WHERE showFlag =:showFlag")
    fun getAll(showFlag: Boolean = true): Flow<List<HomeOperateDB>>

    /**
     * REPLACE keys on operateType, so only the last duplicate is kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(beans: List<HomeOperateDB>)

    //清空缓存
    @Query("DELETE FROM home_operate")
    fun deleteAll()


}
