/*
 * Paged send-config request; by default it asks for page 1 with 99 rows.
 */
package com.welretro.jointdist.scan.bean

data class SendConfigReq(
    val siteName: String? = "",
    val cdcCd: String? = "",
    val pageSize: Int? = 99,
    val pageIndex: Int? = 1
)
