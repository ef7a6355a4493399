/*
 * A single shared object sets up an information dialog with no title and no cancel button, telling
 * the user where to find send results.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import com.welretro.common.widget.NormalDialog

internal object ResultHintDialog : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.hideTitleAndCancel()
        dialog.setMessage("请在首页-短信管理中查看发送结果")
        dialog.setConfirmText("知道了")
        dialog.setConfirmListener {
            // The confirm button only closes the dialog.
            dismissDialog(dialog, it)
        }
    }

    private fun dismissDialog(dialog: NormalDialog, view: View) {
        dialog.dismiss()
    }
}
