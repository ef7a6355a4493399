/*
 * Holds the location, old and new express codes, bill code and scan type for one print-log change.
 */
package com.welretro.jointdist.scan.bean

data class ModifyExpressPrintLogReq(
    val address: String,  // 地址
    val latitude: String, // 纬度
    val longitude: String, // 经度
    /**
     * 原快递公司
     */
    val oldeExpressCode: String,

    /**
     * 新快递公司
     */
    val newExpressCode: String,
    val billCode: String,
    val scanType: String
)
