package coil.util

import com.welretro.common.bean.Operate

/** Selection checks for configuration operations. */
object e_2 {

    /** True when the list holds operations and every one of them is switched on (status 1). */
    @JvmStatic
    fun e(list: List<Operate>?): Boolean = !list.isNullOrEmpty() && list.all { it.status == 1 }
}
