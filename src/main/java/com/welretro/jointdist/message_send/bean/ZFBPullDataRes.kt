/*
 * Pairs a body string with the outTradeNo value returned together with it.
 */
package com.welretro.jointdist.message_send.bean

data class ZFBPullDataRes(
    val body: String,
    val outTradeNo: String
)
