/*
 * Holds the bill code, scan type and cdc code sent with an operation-log request.
 */
package com.welretro.jointdist.personal.bean

data class OperateLogReq(
    val billCode: String,
    val scanType: String,
    val cdcCode: String,
)
