/*
 * Pushes each new scan list into the fragment: a diff update of the adapter, counts in the view
 * model, and a scroll back to the top.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.scan.adapter.diffutil.DiffScanDataCallBack
import com.welretro.jointdist.scan.databinding.FragmentBaseScanBinding
import com.welretro.service.repo.bean.ScanDataDB

internal class ScanListObserver(private val fragment: BaseScanFragment) {
    internal fun onScanList(it: List<ScanDataDB>) {
        fragment.orderListAdapter.setNewDiffData(DiffScanDataCallBack(it))
        fragment.viewModel.scanCount.set(it.size)
        // Counts records with non-blank tipListContents; for example, three records with one
        // tipped gives 1.
        fragment.viewModel.successCount.set(it.filter { scan ->
            !scan.tipListContents.isNullOrBlank()
        }.size)
        (fragment.mBinding as FragmentBaseScanBinding).uppanelList.recyclerView.scrollToPosition(0)
    }

}
