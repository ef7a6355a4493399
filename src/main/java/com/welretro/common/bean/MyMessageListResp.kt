/*
 * Holds one page of Data items with paging counters and sort field names.
 */
package com.welretro.common.bean

data class MyMessageListResp(
    val currentPage: Int,
    val `data`: List<Data>,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<String>,
    val total: Int
)
