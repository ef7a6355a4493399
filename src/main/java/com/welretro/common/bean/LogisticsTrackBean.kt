package com.welretro.common.bean

/**
 * One tracking step; all three fields are plain strings, time included.
 */
data class LogisticsTrackBean(
    val time: String, // 时间
    val context: String, // 描述
    val status: String, // 状态
)
