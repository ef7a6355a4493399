/*
 * Immutable page of DataList entries, with its paging counters, sort fields and total.
 */
package com.welretro.common.bean

data class ProblemResByPageBean(
    val currentPage: Int,
    val data: List<DataList>,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int
)
