/*
 * Shows a prompt for a scan record whose express company is "other", asking the user to choose a
 * company for its bill code. Confirm hands the record to the fragment's handleScanData and then
 * logs; cancel only logs. Both log lines include the bill code when it is not blank.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

internal class OtherExpressDialogConfig(
    private val resp: ScanDataDB,
    private val fragment: BaseScanFragment
) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setCancelable(false)
        dialog.hideTitleAndCancel()
        dialog.setConfirmText("去选择")
        dialog.setMessage("运单号：${resp.billCode}")
        dialog.setTitleText("请选择快递公司")
        dialog.setConfirmListener(View.OnClickListener { onConfirmClick(fragment, resp, it) })
        dialog.setCancelListener(View.OnClickListener { onCancelClick(resp, it) })
    }

    companion object {
        /**
         * Cancel leaves the record unprocessed; it is only logged.
         */
        fun onCancelClick(resp: ScanDataDB, otherCancelView: View) {
            val billCode = resp.billCode
            ZMASLog.info(
                if (billCode.isNullOrBlank()) "module_scan,expressCode is other cancelClick"
                else "module_scan,billCode = $billCode,expressCode is other cancelClick",
                "module_scan",
                "Default"
            )
        }

        fun onConfirmClick(
            fragment: BaseScanFragment,
            resp: ScanDataDB,
            otherConfirmView: View
        ) {
            // Processing runs before the log line, so an exception in handleScanData skips the
            // log.
            fragment.handleScanData(resp)
            val billCode = resp.billCode
            ZMASLog.info(
                if (billCode.isNullOrBlank()) "module_scan,expressCode is other confirmClick"
                else "module_scan,billCode = $billCode,expressCode is other confirmClick",
                "module_scan",
                "Default"
            )
        }
    }
}
