/*
 * Fills in the confirmation dialog for clearing the stored config for the current scan type.
 * Confirm clears that config and resets the secondary lock view's check and centre text; cancel
 * only unchecks it.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog
import config.ScanConfigHelper

internal class ClearOtherDialogConfig(private val fragment: BaseScanFragment) :
    (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("确认清空派他人的件")
        dialog.confirmListener = View.OnClickListener { onConfirmClick(fragment, it) }
        dialog.cancelListener = View.OnClickListener { onCancelClick(fragment, it) }
    }

    companion object {
        fun onConfirmClick(fragment: BaseScanFragment, confirmView: View) {
            ScanConfigHelper.clear(fragment.viewModel.scanType)
            // getSecondaryLockView may return null, and then the view is left untouched.
            fragment.getSecondaryLockView()?.setChecked(false)
            fragment.getSecondaryLockView()?.setCenterContent("", false)
        }

        fun onCancelClick(fragment: BaseScanFragment, cancelView: View) {
            fragment.getSecondaryLockView()?.setChecked(false)
        }
    }

}
