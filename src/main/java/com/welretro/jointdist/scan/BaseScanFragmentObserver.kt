/*
 * Routes a LiveData value into a BaseScanFragment. Kind 0 reads the value as a message string and
 * shows it as a toast. Any other kind reads it as business user data for the secondary lock view.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.BusinessResp

class BaseScanFragmentObserver(
    val fragment: BaseScanFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (kind) {
            0 -> {
                val msg = data as String
                // Messages that contain either of the two listed phrases get the custom toast
                // instead of the plain one.
                if (!msg.contains("无权限处理") && !msg.contains("三段码为空")) {
                    fragment.showToast(msg)
                } else {
                    fragment.showCustomToast(msg)
                }
                // The pending bill code is cleared whichever toast was shown.
                fragment.pendingBillCode = null
            }
            else -> {

                val businessSuccessResp = data as BusinessResp.Data?
                val view2 = fragment.getSecondaryLockView()
                if (view2 != null) {
                    var nickName: String = businessSuccessResp?.nickName.orEmpty()
                    view2.setCenterContent(nickName, true)
                }
                val view = fragment.getSecondaryLockView()
                if (view != null) {
                    view.setChecked(false)
                }

            }
        }

    }
}
