/*
 * Configures the dialog that confirms clearing the deliver-other field. Confirm saves the view
 * model's scan type, resets the lock checkbox and empties that field, while cancel only resets the
 * checkbox.
 */
package com.welretro.jointdist.scan

import com.welretro.common.widget.NormalDialog
import config.ScanConfigHelper

internal class ClearAllDialogInit(
    private val fragment: MergedFragment
) : (NormalDialog) -> Unit {

    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage("确认清空派他人的件")
        dialog.setConfirmListener {
            onClearClick(fragment)
        }
        dialog.setCancelListener {
            onCancelClick(fragment)
        }
    }

    fun onCancelClick(fragment: MergedFragment) {
        fragment.resetLockCheckbox()
    }

    /**
     * The scan type is saved before the checkbox reset and before the field text is cleared.
     */
    fun onClearClick(fragment: MergedFragment) {
        ScanConfigHelper.saveScanType(fragment.viewModel.type)
        fragment.resetLockCheckbox()
        fragment.mBinding.mergeInputView.tvDeliverOther.setText("")
    }

}
