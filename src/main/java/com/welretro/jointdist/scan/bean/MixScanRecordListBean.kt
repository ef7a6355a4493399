package com.welretro.jointdist.scan.bean

/**
 * 分批创建面单数据的请求类
 */
data class MixScanRecordListBean constructor(
    var scanRecords: List<ScanRecord>,
    val scanRecordList: List<String>
)
