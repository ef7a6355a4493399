/*
 * Holds a page index and size, a cdcCd, a keyword, and a platform that defaults to "app".
 */
package com.welretro.jointdist.scan.bean

data class BusinessReq(
    val pageIndex: Int,
    val pageSize: Int,
    val cdcCd: String,
    val keyword: String,
    val platform: String = "app"
)
