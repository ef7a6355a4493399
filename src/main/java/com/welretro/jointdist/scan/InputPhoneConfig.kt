/*
 * Prepares the phone input dialog for one scan record: it shows the bill code and prefills the
 * current phone. Confirm is wired to ChangePhoneAction and cancel to ClearPendingAction, both for
 * the same fragment; the adapter and position let the edited row be redrawn.
 */
package com.welretro.jointdist.scan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welretro.common.widget.InputPhoneDialog
import com.welretro.service.repo.bean.ScanDataDB

internal class InputPhoneConfig(
    private val item: ScanDataDB,
    private val fragment: BaseScanFragment,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : (InputPhoneDialog) -> Unit {
    override fun invoke(dialog: InputPhoneDialog) {
        dialog.setBillCode(item.billCode)
        dialog.defaultPhone = (item.phone)
        dialog.defaultContent = "确定"
        dialog.confirmCallback = ChangePhoneAction(
            item,
            fragment,
            adapter,
            position
        )

        dialog.setCancelAction(ClearPendingAction(fragment))
    }
}
