/*
 * Carries an address, latitude and longitude as strings, two container numbers and a list of
 * BillInfoVo entries.
 */
package com.welretro.jointdist.scan.bean

data class ChangeCQHPrintLogReq(
    val address: String,
    val latitude: String,
    val longitude: String,
    val jtsdContainerNo: String,
    val ytoContainerNo: String,
    val billInfos: List<BillInfoVo>
)
