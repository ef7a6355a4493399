/*
 * Puts count into a confirmation message. On confirm, it chains to the sign-type confirmation
 * dialog, built with SignTypeConfirmDialogSetup for the same fragment.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog
import dialog.DialogHelper

class SignConfirmDialogSetup(
    private val count: Int?,
    private val fragment: MergedFragment
) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("${count}\u4e2a\u8fd0\u5355\u65e0\u6d3e\u4ef6\u626b\u63cf\u8bb0\u5f55\uff0c\u786e\u8ba4\u7b7e\u6536\uff1f")
        dialog.setConfirmListener {
            onSignClick(fragment, it)
        }
    }

    companion object {
        fun onSignClick(fragment: MergedFragment, view: View) {
            DialogHelper.showSignTypeConfirmDialog(fragment, SignTypeConfirmDialogSetup(fragment))

        }
    }
}
