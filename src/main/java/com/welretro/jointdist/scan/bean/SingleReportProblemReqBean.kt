/*
 * Carries one problem report for a scanned waybill: problem type and description, photo file
 * names, location and scan records.
 */
package com.welretro.jointdist.scan.bean

/**
 * All properties are mutable and have defaults, so an empty instance can be filled later; only the
 * two id fields and opType are non-null.
 */
data class SingleReportProblemReqBean(
        var scanNo: String? = "", //运单号
        var expressCd: String? = "",//快递公司代码
        var problemTypeCode: String? = "",
        var problemType: String? = "",
        var problemDescCode: String? = "",
        var problemDesc: String? = "",
        var imgFileNames: ArrayList<String>? = null,
        var longitude: String? = "",
        var latitude: String? = "",
        var address: String? = "",
        var problemTypeId: String = "",//问题类型id
        var problemDescId: String = "",//问题描述id
        var opType: String = "",// 调用类型
        var scanRecords: List<ScanRecords>? = null,
)
