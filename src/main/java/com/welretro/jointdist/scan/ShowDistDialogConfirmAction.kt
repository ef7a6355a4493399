/*
 * Handles confirmation of the dist dialog. A blank site code marks the input red and keeps the
 * dialog open. If either code differs from the view model's, it regroups the adapter's orders and
 * switches the fragment to car-sign mode. It then stores both codes, refreshes the car-sign
 * numbers, unchecks the lock view and closes the dialog.
 */
package com.welretro.jointdist.scan

import com.welretro.common.R
import com.welretro.common.widget.DistDialog
import com.welretro.jointdist.scan.widget.ScanItemLockView
import com.welretro.lib_base.ktx.visible

internal class ShowDistDialogConfirmAction(
    private val dialog: DistDialog,
    private val fragment: BaseScanFragment,
    private val scanItemLockView: ScanItemLockView
) : (String, String) -> Unit {

    /**
     * jt is the bill code and yt the site code entered in the dialog.
     */
    override fun invoke(jt: String, yt: String) {
        // Returning early leaves the view model untouched and the dialog on screen.
        if (yt.isBlank()) {
            dialog.binding.notEmptyTipView.visible()
            dialog.binding.inputEdit.background =
                dialog.context.resources.getDrawable(R.drawable.red_bg_edit_rect)
            return
        }

        // The comparison must run before the assignments below, or a change could never be
        // detected.
        if (fragment.viewModel.generatedBillCode != jt || fragment.viewModel.siteCode != yt) {
            fragment.viewModel.cqhChangLogGrouping(
                fragment.orderListAdapter.data,
                jt,
                yt
            )
            fragment.isCarSignMode = true
        }

        // 不管是散单 车签 都要修改到站代码 车签生成单号
        fragment.viewModel.siteCode = yt
        fragment.viewModel.generatedBillCode = jt


        // Runs after both codes are stored, so the refresh sees the new values.
        fragment.refreshCarSignNumbers()
        scanItemLockView.setChecked(false)
        dialog.dismiss()
    }
}
