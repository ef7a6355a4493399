/*
 * Holds one page of SiteInfo results; the data list may be null.
 */
package com.welretro.jointdist.scan.bean

data class SendConfigResp(
    val currentPage: Int,
    val data: List<SiteInfo>?,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int
)
