/*
 * Bundles a list of express brand names, a unionId and an integer type.
 */
package com.welretro.jointdist.scan.bean

data class BusinessHasPermissionsReq(
    val expressBrandList: List<String>,
    val unionId: String,
    val type: Int
)
