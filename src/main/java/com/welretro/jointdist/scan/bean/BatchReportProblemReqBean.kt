/*
 * Request body for reporting a problem on a batch of scans, with problem type and reason codes,
 * the reporter's location and optional scan records.
 */
package com.welretro.jointdist.scan.bean

data class BatchReportProblemReqBean(

    var scanNos: List<String>?, // 扫描号

    val expressCd: String?, // 物流编号

    var problemTypeCode: String, // 问题类型

    var problemType: String,

    var problemDescCode: String, // 问题原因

    var problemDesc: String,

    val longitude: String, // 经度

    val latitude: String, // 纬度

    val address: String, // 地址

    var problemTypeId: String?,
    var problemDescId: String?,
    var opType: String?,

    var scanRecords: List<ScanRecords>? = null

)
