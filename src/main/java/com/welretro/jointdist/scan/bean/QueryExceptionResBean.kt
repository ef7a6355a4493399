/*
 * Holds one page of exception query results; the data list may be null.
 */
package com.welretro.jointdist.scan.bean

data class QueryExceptionResBean(
    val currentPage: Int,
    val data: List<Data>?,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int
)
