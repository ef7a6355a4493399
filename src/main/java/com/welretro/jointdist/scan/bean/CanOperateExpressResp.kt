/*
 * Describes one express entry with its codes, names, two logo URLs, an integer status and a
 * version.
 */
package com.welretro.jointdist.scan.bean

data class CanOperateExpressResp(
    val expressCd: String,
    val fullName: String,
    val id: String,
    val logoUrl: String,
    val logoUrl1: String,
    val shortName: String,
    val status: Int,
    val version: Int
)
