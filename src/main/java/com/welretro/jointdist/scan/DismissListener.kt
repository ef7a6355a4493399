/*
 * Runs when the bottom sheet for changing a record's express code closes. It logs the current
 * express code, with the bill code when that is not blank, and clears the fragment's pending bill
 * code.
 */
package com.welretro.jointdist.scan

import com.welretro.common.widget.ListBottomSheet
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

class DismissListener(private val scanData: ScanDataDB, private val fragment: BaseScanFragment) :
    ListBottomSheet.DismissListener {
    override fun onDismiss() {
        val msg = "change expressCode dismiss expressCode = ${scanData.expressCode}"
        val billCode = scanData.billCode
        ZMASLog.info(
            if (billCode.isNullOrBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
            "module_scan",
            "Default"
        )
        fragment.pendingBillCode = null
    }
}
