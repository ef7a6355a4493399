/*
 * Room access to domain_url rows: inserts that replace rows sharing a primary key, a lookup of
 * every row whose env matches, and bulk delete, all as suspend calls.
 */
package com.welretro.netswitch.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.welretro.netswitch.db.bean.DomainUrlBean

@Dao
interface DomainUrlDao {

    //自动根据主键 ID 判断是新增还是更新，更新的时候根据所有内容更新。
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(domainUrl: DomainUrlBean)

    /**
     * The list form follows the same replace-on-conflict rule as the single insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(domainUrls: List<DomainUrlBean>)

    @Query("SELECT * FROM domain_url WHERE env =:envConfig")
    suspend fun getDomainUrl(envConfig : Int): List<DomainUrlBean>

    @Delete
    suspend fun delete(domainUrls: List<DomainUrlBean>)
}
