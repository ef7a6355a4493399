/*
 * One bounce message entry, returned in a list by getMsgBounce.
 */
package com.welretro.jointdist.main.bean.resp

data class MsgBounceResp(
    val flag: Boolean,
    val msg: String,
    val title: String,
    val userMsgNo: String,
    val type: String,
    val typeDesc: String
)
