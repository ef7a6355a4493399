/*
 * Applies a confirmed phone number: logs the old and new values, saves the number to the scan
 * record through the scan view model, then shows it in the phone field.
 */
package com.welretro.jointdist.scan

import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog

internal class PhoneChangeCallback(private val db: ScanDataDB, private val fragment: SignEditFragment)
        : (String) -> Unit {
    override fun invoke(text: String) {
        ZMASLog.info("module_scan,change phone old = ${db.phone} new =$text", "module_scan", "Default")
        fragment.scanViewModel.updateScanDataPhone(text, db)
        fragment.binding.phoneTv.text = text
    }
}
