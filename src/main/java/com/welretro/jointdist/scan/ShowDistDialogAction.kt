/*
 * Prepares the dist dialog with the current bill code and site code, then attaches
 * ShowDistDialogConfirmAction as its confirm handler. Cancel only unchecks the lock view that
 * opened the dialog.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.DistDialog
import com.welretro.jointdist.scan.widget.ScanItemLockView

internal class ShowDistDialogAction(
    private val fragment: BaseScanFragment,
    private val scanItemLockView: ScanItemLockView
) : (DistDialog) -> Unit {

    override fun invoke(dialog: DistDialog) {
        // 携带之前的记录
        dialog.binding.setBodyText(fragment.viewModel.generatedBillCode.toString())
        dialog.binding.setInputText(
            fragment.viewModel.siteCode.toString()
        )
        dialog.confirmListener =
            ShowDistDialogConfirmAction(dialog, fragment, scanItemLockView)
        dialog.cancelListener = uncheckOnClick(scanItemLockView)

    }

    companion object {

        private fun uncheckOnClick(
            scanItemLockView: ScanItemLockView
        ) = View.OnClickListener {
            scanItemLockView.setChecked(false)
        }
    }
}
