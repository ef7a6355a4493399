/*
 * Describes one express entry by code, full and short names, logo URL and version; Serializable.
 */
package com.welretro.jointdist.role_manage.bean

import java.io.Serializable

 data class ExpressListResonseBean(
    val expressCd: String,
    val fullName: String,
    val logoUrl: String,
    val shortName: String,
    val version: Int
): Serializable
