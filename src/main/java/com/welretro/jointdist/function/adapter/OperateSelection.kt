package com.welretro.jointdist.function.adapter

import com.welretro.common.bean.Operate

/** Selection checks for configuration operations. */
object OperateSelection {

    /** True when the list holds operations and every one of them is switched on (status 1). */
    @JvmStatic
    fun allSwitchedOn(list: List<Operate>?): Boolean = !list.isNullOrEmpty() && list.all { it.status == 1 }
}
