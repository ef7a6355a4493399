/*
 * Immutable request value holding a scan type, a scan number and an optional bill code.
 */
package com.welretro.jointdist.search.bean

data class WbDetailReqBean(
    val scanType: String,
    val billCode: String?,
    val scanNo: String
)
