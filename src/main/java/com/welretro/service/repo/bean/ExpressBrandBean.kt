/*
 * Room entity for one courier brand row in express_brand. The photo flags and checked can change
 * after loading, while canDoFW is never stored and starts at 1 on every instance.
 */
package com.welretro.service.repo.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The primary key is id, not expressCd, so the table itself does not stop two rows from sharing an
 * expressCd.
 */
@Entity(tableName = "express_brand")
data class ExpressBrandBean(
    val expressCd: String,
    val fullName: String,
    @PrimaryKey val id: String,
    val logoUrl: String,
    val shortName: String,
    val status: Int,
    val statusName: String,
    val version: Int,
    var daoTakePhoto: Int,//到
    var faTakePhoto: Int,//发
    var qianTakePhoto: Int,//签
    var wentiTakePhoto: Int,//问
    var daoPaiTakePhoto: Int,//到派
    var paiTakePhoto: Int,//派
    val logoUrl1: String? = "",

    var checked: Int? = null

) {
    // 不入库，默认为 1
    @Ignore
    var canDoFW: Int? = 1
}
