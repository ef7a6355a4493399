/*
 * Holds one message's text, title, preview, time and ids; status may be null and defaults to -1.
 */
package com.welretro.common.bean

data class Data(
    val msgContent: String,
    val msgTitle: String,
    val sendTime: String,
    val status: Int? = -1,
    val unionId: String,
    val userMsgNo: String,
    val msgPreview: String
)
