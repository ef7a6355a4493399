/*
 * Sets the phone number on the record, then inserts it through localRepo.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.service.repo.bean.ScanDataDB

internal suspend fun ScanViewModel.saveScanDataPhone(scanDataDB: ScanDataDB, phone: String) {
    scanDataDB.phone = phone
    localRepo.insert(scanDataDB)
}
