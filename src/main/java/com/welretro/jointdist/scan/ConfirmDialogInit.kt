/*
 * Stateless setup for an informational dialog that hides the title and cancel button and explains
 * the deliverer field versus the others'-items field. Its relabeled confirm button only dismisses
 * the dialog.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog

internal object ConfirmDialogInit : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        dialog.hideTitleAndCancel()
        dialog.setMessage("派件员：实际派送的人；\n派他人的件：运单号所属承包区人员，当前仅中通运单会回传三段码")
        dialog.binding.setConfirmText("知道了")
        dialog.confirmListener = View.OnClickListener { onDismissClick(dialog) }
    }

    private fun onDismissClick(dialog: NormalDialog) {
        dialog.dismiss()
    }
}
