package com.welretro.jointdist.search.bean

/**
 * Request body for the exception query; billCode, scanTime and scanType are untyped and may be
 * null, while unionId and both time bounds are required.
 */
data class QueryExceptionReqBean(
    val pageIndex: Int,
    val pageSize: Int,
    val billCode: Any?,
    val cdcCd: String?,  // nullable string
    val expressCd: String?,  // nullable string
    val pushStatus: Int,
    val scanTime: Any?,   // nullable object
    val scanType: Any?,   // nullable object
    val unionId: String,
    val startTime: Long,
    val endTime: Long
)
