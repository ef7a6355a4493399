/*
 * Bottom-sheet dismiss listener that logs the held scan record's express code and then clears the
 * fragment's scan input.
 */
package com.welretro.jointdist.scan

import com.welretro.common.widget.ListBottomSheet
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

class ExpressCodeDismissListener(
    private val db: ScanDataDB,
    private val fragment: MergedFragment
):ListBottomSheet.DismissListener {

    override fun onDismiss() {
        val LOG_TAG = "module_scan"
        val SC_MODULE_SCAN = "module_scan"
        // Example: with bill code B1 and express code E, the logged line is "module_scan,billCode
        // = B1,change expressCode dismiss expressCode = E".
        val message = "change expressCode dismiss expressCode = ${db.expressCode}"
        val billCode = db.billCode
        // The bill code is only added to the log line when it is present
        ZMASLog.info(
            if (billCode.isNullOrBlank()) "$LOG_TAG,$message" else "$LOG_TAG,billCode = $billCode,$message",
            SC_MODULE_SCAN,
            "Default"
        )
        // The input is cleared only after the log call returns.
        fragment.clearScanInput()
    }
}
