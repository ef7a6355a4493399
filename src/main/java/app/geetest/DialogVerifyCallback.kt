/*
 * Closes the GeeTestDialog first, then hands the verification ID to its onVerifySuccess.
 */
package app.geetest

import com.welretro.jointdist.web.GeeTestDialog

/**
 * 极验弹窗通知器
 */
class DialogVerifyCallback(val dailog: GeeTestDialog) : GeeVerifyCallback {

    override fun onVerifyId(verifyId: String) {
        dailog.dismiss()
        dailog.onVerifySuccess(verifyId)
    }
}
