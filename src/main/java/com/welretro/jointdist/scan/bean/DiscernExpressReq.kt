/*
 * Immutable request for one bill code and scan type; location, address and both union ids may be
 * null.
 */
package com.welretro.jointdist.scan.bean

data class DiscernExpressReq(
    val unionId: String?,
    val billCode: String,
    val scanType: String,
    val longitude: String?,
    val latitude: String?,
    val address: String?,
    /**
     * 是否手动输入（true-是，false-否）
     */
    val isInput: Boolean,
    val belongUnionId: String?
)
