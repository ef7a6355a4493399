/*
 * Paging request with page index, page size and courier code; no bounds are checked here.
 */
package com.welretro.jointdist.scan.bean

data class ProblemReqByPageBean(
    /**
     *@description 当前页
     */
    val pageIndex: Int,

    val pageSize: Int,
    /**
     *@description 快递员编码
     */
    val expressCd: String
)
