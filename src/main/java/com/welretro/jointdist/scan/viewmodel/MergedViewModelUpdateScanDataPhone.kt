/*
 * Puts a hand-edited phone number onto a scan record, marks the record as manually modified, and
 * saves it locally.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.service.repo.bean.ScanDataDB

internal suspend fun MergedViewModel.updateScanDataPhone(scanDataDB: ScanDataDB, phone: String) {
    scanDataDB.phone = phone
    scanDataDB.manualModify = 1
    localRepo.insert(scanDataDB)
}
