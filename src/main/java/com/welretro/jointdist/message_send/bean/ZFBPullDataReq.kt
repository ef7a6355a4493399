/*
 * Carries a goods code and a payType held as a single byte.
 */
package com.welretro.jointdist.message_send.bean

data class ZFBPullDataReq(
    val goodsCode: String,
    val payType: Byte,
)
