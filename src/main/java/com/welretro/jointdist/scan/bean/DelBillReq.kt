/*
 * Carries a list of DataInfo bill and express code pairs together with one scan type.
 */
package com.welretro.jointdist.scan.bean

data class DelBillReq(
    val data: List<DataInfo>,
    val scanType: String
)
