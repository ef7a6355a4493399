/*
 * Immutable holder for cdcCd, expressCd, a ScanRecord list and a string list.
 */
package com.welretro.jointdist.search.bean

data class IgnoreModifyReqBean(
        val cdcCd: String,
        val expressCd: String,
        val scanRecordList: List<ScanRecord>,
        val scanRecords: List<String>
)
