/*
 * Replaces the adapter data through a diff, sets the total and flagged counts, and scrolls to the
 * top. For example, three records with one non-blank tipListContents give count 3 and flag 1.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.scan.adapter.diffutil.DiffScanDataCallBack
import com.welretro.service.repo.bean.ScanDataDB

suspend fun MergedFragment.updateScanList(list: List<ScanDataDB>) {
    orderListAdapter.setNewDiffData(DiffScanDataCallBack(list))
    viewModel.observableCount.set(list.size)
    val showFlagSize = list.filter {
        !it.tipListContents.isNullOrBlank()
    }.size
    viewModel.observableFlag.set(showFlagSize)
    binding.uppanelList.rlv.scrollToPosition(0)
}
