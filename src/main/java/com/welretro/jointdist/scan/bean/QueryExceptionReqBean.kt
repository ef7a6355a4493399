/*
 * Carries the paging and filter values for one query of exception scan records, bounded by
 * startTime and endTime.
 */
package com.welretro.jointdist.scan.bean

data class QueryExceptionReqBean(
    val pageIndex: Int,
    val pageSize: Int,
    val billCode: Any?,
    val cdcCd: String?,
    val expressCd: String?,
    val pushStatus: Int,
    val scanTime: Any?,
    val scanType: Any?,
    val unionId: String,
    val startTime: Long,
    val endTime: Long
)
