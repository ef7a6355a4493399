package com.welretro.service.repo.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 首页 运营项
 *
 */
@Entity(tableName = "home_operate")
data class HomeOperateDB(
    var imgUrl: String? = "",
    var name: String? = "",
    @PrimaryKey var operateType: String,
    var showFlag: Boolean = true
)
