/*
 * Marks the che qian dialog as shown, then opens the sign type screen from the fragment's
 * activity. The bean argument is ignored.
 */
package com.welretro.jointdist.scan

import com.welretro.common.bean.SignTypeBean
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

class SignTypeRouteAction(private val fragment: MergedFragment) : (SignTypeBean?) -> Unit {
  override fun invoke(bean: SignTypeBean?) {
    fragment.cheQianDialogShown = true
    RouterHelper.getInstance().build("/Sign_type/main_activity").navigation(fragment.requireActivity())
  }
}
