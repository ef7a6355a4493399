/*
 * Holds an express company code, full name, logo URL and status, each nullable and defaulting to
 * empty or zero.
 */
package com.welretro.jointdist.scan.bean

data class TakePhotoResp(
    val expressCd: String? = "",
    val fullName: String? = "",
    val logoUrl: String? = "",
    val status: Int? = 0
)
