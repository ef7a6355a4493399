package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog

/**
 * A stateless object that turns the dialog into a single-button notice which closes itself on
 * confirm.
 */
internal object ConfirmDialogInit : (NormalDialog) -> Unit {

    override fun invoke(p1: NormalDialog) {
        p1.hideTitleAndCancel()
        p1.setMessage("派件员：实际派送的人；\n派他人的件：运单号所属承包区人员，当前仅中通运单会回传三段码")
        p1.binding.setConfirmText("知道了")
        p1.confirmListener = View.OnClickListener { onDismissClick(p1) }
    }

    private fun onDismissClick(p1: NormalDialog) {
        p1.dismiss()
    }
}
