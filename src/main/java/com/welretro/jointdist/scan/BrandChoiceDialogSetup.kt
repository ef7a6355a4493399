/*
 * Sets up a NormalDialog that can't be cancelled, asks the user to pick a courier brand for one
 * scanned bill, and shows that bill's code. The confirm and cancel listeners call companion
 * functions. Confirm either asks the fragment's view model for problem-report express data or
 * opens the fragment's brand picker with every brand stored in the database. Both buttons write a
 * log line.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

class BrandChoiceDialogSetup(
    private val resp: ScanDataDB,
    private val fragment: MergedFragment
) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setCancelable(false)
        dialog.hideTitleAndCancel()
        dialog.setConfirmText("\u53bb\u9009\u62e9")
        dialog.setMessage("\u8fd0\u5355\u53f7\uff1a${resp.billCode}")
        dialog.setTitleText("\u8bf7\u9009\u62e9\u5feb\u9012\u516c\u53f8")
        dialog.setConfirmListener {
            onConfirmClick(fragment, resp, it)
        }
        dialog.setCancelListener {
            onCancelClick(resp, it)
        }
    }

    companion object {

        fun onConfirmClick(fragment: MergedFragment, resp: ScanDataDB, view: View) {
            // Scan type 6 goes through the view model's problem-report request. Any other type
            // loads all brands through DbHelper and shows the picker, passing null as the third
            // argument.
            if (resp.scanType == 6) {
                fragment.viewModel.getProblemReportExpress(resp)
            } else {
                val brandList =
                    DbHelper.getExpressBrandAll(fragment.requireActivity())
                fragment.showBrandPicker(brandList, resp, null)
            }
            val billCode = resp.billCode
            val msg = "expressCode is other confirmClick"
            // The bill code is only part of the log line when present
            ZMASLog.info(
                if (billCode.isNullOrBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
                "module_scan",
                "Default"
            )
        }

        /**
         * Only writes the log line; the record and the fragment are left unchanged.
         */
        fun onCancelClick(resp: ScanDataDB, view: View) {
            val billCode = resp.billCode
            val msg = "expressCode is other cancelClick"
            ZMASLog.info(
                if (billCode.isNullOrBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
                "module_scan",
                "Default"
            )
        }
    }
}
