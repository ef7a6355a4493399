/*
 * Pairs a ScanRecord list, reassignable via var, with a fixed list of strings.
 */
package com.welretro.jointdist.search.bean

data class MixScanRecordListBean(
    var scanRecords: List<ScanRecord>,
    val scanRecordList: List<String>
)
