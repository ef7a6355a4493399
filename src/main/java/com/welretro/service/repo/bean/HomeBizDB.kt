package com.welretro.service.repo.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 首页 快递业务
 *
 */
@Entity(tableName = "home_biz")
data class HomeBizDB(
    var imgUrl: String? = "",
    var name: String? = "",
    @PrimaryKey var operateType: String,
    var showFlag: Boolean = true
)
