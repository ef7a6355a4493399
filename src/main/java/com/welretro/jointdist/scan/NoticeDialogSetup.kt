/*
 * Singleton setup for a notice dialog with no title. Its confirm listener is assigned directly to
 * the property rather than through setConfirmListener, and it only dismisses the dialog.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog

object NoticeDialogSetup : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.hideTitleAndCancel()
        dialog.setMessage("\u6ce8\uff1a\u53ea\u5904\u7406\u4e2d\u901a\u3001\u5706\u901a\u3001\u6781\u5154\u3001\u4e30\u7f51\u7684\u95ee\u9898\u4ef6\u767b\u8bb0\uff0c\u97f5\u8fbe\u7533\u901a\u95ee\u9898\u4ef6\u6682\u65f6\u65e0\u6cd5\u767b\u8bb0")
        dialog.binding.setConfirmText("\u77e5\u9053\u4e86")
        dialog.confirmListener = View.OnClickListener {
            dialog.dismiss()
        }
    }

}
