package com.welretro.jointdist.scan

import com.welretro.common.bean.SignTypeBean

import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

/**
 * Opens the sign type picker; the argument is ignored, since it is only called when no sign type
 * is at hand.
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
