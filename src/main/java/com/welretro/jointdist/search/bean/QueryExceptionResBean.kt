/*
 * Holds one page of exception results; the record list may be null.
 */
package com.welretro.jointdist.search.bean

data class QueryExceptionResBean(
    val currentPage: Int,
    val data: List<DataEx>?,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int
)
