/*
 * Request value holding only a scan number, which may be null.
 */
package com.welretro.jointdist.search.bean

data class WbProblemDetailReqBean(
    val scanNo: String?
)
