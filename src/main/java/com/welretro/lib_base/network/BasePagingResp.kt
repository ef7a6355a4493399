/*
 * Holds one page of data with its paging position and totals.
 */
package com.welretro.lib_base.network

data class BasePagingResp<T>(
    var currentPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var pageSize: Int,
    var total: Int,
    var data: T
)
