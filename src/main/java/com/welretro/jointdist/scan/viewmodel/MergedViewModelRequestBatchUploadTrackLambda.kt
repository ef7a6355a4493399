/*
 * A predicate matching any ScanDataDB whose billCode equals the captured scan's billCode; two null
 * codes match.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.service.repo.bean.ScanDataDB

class MergedViewModelRequestBatchUploadTrackLambda(private val scanData: ScanDataDB) :
    (ScanDataDB) -> Boolean {
    override fun invoke(it: ScanDataDB): Boolean {
        return it.billCode == scanData.billCode
    }
}
