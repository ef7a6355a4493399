/*
 * Room DAO over express_brand, with blocking reads, LiveData reads, overwriting inserts, an update
 * and deletes.
 */
package com.welretro.service.repo.bean

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ExpressBrandDao {

    @Query("SELECT * FROM express_brand")
    fun getAll(): List<ExpressBrandBean>

    /**
     * If several rows share the code, LIMIT 1 without ORDER BY may return any one of them, and it
     * returns null when none match.
     */
    @Query("SELECT * FROM express_brand WHERE expressCd =:expressCd LIMIT 1")
    fun findByExpCode1(expressCd: String): ExpressBrandBean?

    @Query("SELECT * FROM express_brand WHERE expressCd =:expressCd LIMIT 1")
    fun findByExpCode(expressCd: String): LiveData<ExpressBrandBean?>

    /**
     * A row with the same id is replaced whole, so its local photo flags are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: ExpressBrandBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(beans: List<ExpressBrandBean>)


    /**
     * Rows are matched by id, and nothing changes if no row has it.
     */
    @Update
    fun update(bean: ExpressBrandBean)

    @Query("DELETE FROM express_brand WHERE expressCd=:expressCd")
    fun deleteByExpCode(expressCd: String)

    @Query("DELETE FROM express_brand")
    fun deleteAll()

}
