package com.welretro.jointdist.main.bean

import com.welretro.service.repo.bean.HomeBizDB
import com.welretro.service.repo.bean.HomeOperateDB

/**
 * 首页按钮返回数据
 */
data class HomeButtonResBean(
    val bizMenuList: List<HomeBizDB>,
    val operateMenuList: List<HomeOperateDB>,
)
