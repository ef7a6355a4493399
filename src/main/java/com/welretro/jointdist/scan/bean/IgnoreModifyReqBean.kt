package com.welretro.jointdist.scan.bean

/**
 * 忽略修改数据
 */
data class IgnoreModifyReqBean constructor(
    val cdcCd: String,
    val expressCd: String,
    val scanRecordList: List<ScanRecord>,
    val scanRecords: List<String>
)
