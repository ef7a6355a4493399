package com.welretro.jointdist.scan

import com.welretro.common.bean.SignTypeBean

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

/**
 * Opens the sign type settings, for the sign type sheet's 设置 tile; the argument (that tile) is
 * ignored.
 */
internal class SignTypeNavigation(private val fragment: SignEditFragment)
        : (SignTypeBean?) -> Unit {
    override fun invoke(it: SignTypeBean?) {
        RouterHelper
            .getInstance()
            .build("/Sign_type/main_activity")
            .navigation(fragment.requireActivity())
    }
}
