/*
 * Diff rules for scan records: rows match by bill code and count as unchanged only when the
 * records are equal.
 */
package com.welretro.jointdist.scan.adapter.diffutil

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.welretro.service.repo.bean.ScanDataDB

class DiffScanDataCallBack(dataList: List<Any>) : BaseQuickDiffCallback<Any>(dataList) {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ScanDataDB
        newItem as ScanDataDB
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ScanDataDB
        newItem as ScanDataDB
        // Records sharing a bill code are treated as one row, so an edit rebinds it instead of
        // reinserting.
        return oldItem.billCode == newItem.billCode

    }
}
