/*
 * Mutable search result page; only data has no default, so every construction must supply the
 * record list.
 */
package com.welretro.jointdist.search.bean

data class SearchResBean(
    /** 总记录数 */
    var total: Int = 0,
    /** 总页数 */
    var pageCount: Int = 0,
    /** 每页显示条数，默认 20 */
    var pageSize: Int = 20,
    /** 排序字段 */
    var sortFields: List<String>? = null,
    /** 当前页 */
    var currentPage: Int = 0,

    var data: List<QueryAppBillScanRecordListResponse>
)
