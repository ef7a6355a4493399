/*
 * Immutable pair of an app code and a parent code, either of which may be null.
 */
package com.welretro.jointdist.scan.bean

data class ExpressTypeReqBean(
    val appCd: String?,
    val parentCd: String?
)
