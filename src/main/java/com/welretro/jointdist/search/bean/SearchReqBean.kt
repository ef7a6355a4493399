/*
 * Mutable search request whose fields default to an empty keyword, page 1 and 20 rows per page.
 */
package com.welretro.jointdist.search.bean

data class SearchReqBean(
    var keyWord: String? = "",
    /**
     * 扫码类型
     */
    var scanType: String? = null,
    /** 物流公司编码 */
    var expressCd: String? = null,
    /** 开始时间(时间戳) */
    var startTime: Long? = null,
    /** 结束时间(时间戳) */
    var endTime: Long? = null,
    /** 当前页 */
    var pageIndex: Int? = 1,

    /** 每页条数 */
    var pageSize: Int = 20
)
