/*
 * A predicate that matches records whose bill code equals the given record's; two null bill codes
 * also match.
 */
package com.welretro.jointdist.scan.viewmodel

import com.welretro.service.repo.bean.ScanDataDB

private class SameBillCodeFilter(val scanData: ScanDataDB) :
    Function1<ScanDataDB, Boolean> {
    override fun invoke(it: ScanDataDB): Boolean = it.billCode == scanData.billCode
}
