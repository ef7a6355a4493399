/*
 * Wraps a single cdcCd value so it can be sent as a request body.
 */
package com.welretro.jointdist.personal.bean

data class OnlyCdcCdReq(
    val cdcCd: String
)
