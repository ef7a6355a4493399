/*
 * Caches home business entries in home_biz. getAll returns a Flow that emits the rows matching
 * showFlag again whenever the table changes.
 */
package com.welretro.service.repo.bean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeBizDao {

    //按 showFlag 获取缓存
    @Query("SELECT * FROM home_biz WHERE showFlag =:showFlag")
    fun getAll(showFlag: Boolean = true): Flow<List<HomeBizDB>>

    /**
     * A repeated operateType overwrites the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(beans: List<HomeBizDB>)

    //清空缓存
    @Query("DELETE FROM home_biz")
    fun deleteAll()


}
