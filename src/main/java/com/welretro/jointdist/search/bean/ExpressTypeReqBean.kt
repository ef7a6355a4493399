/*
 * Carries the appCd and parentCd request values, either of which may be null.
 */
package com.welretro.jointdist.search.bean

data class ExpressTypeReqBean(
    val appCd: String?, val parentCd: String?
)
