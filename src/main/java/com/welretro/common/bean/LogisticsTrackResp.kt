/*
 * Response envelope with code, msg and uid; data is typed Any, so readers must cast or convert it.
 */
package com.welretro.common.bean

data class LogisticsTrackResp(
    val code: Int,
    val msg: String,
    val uid: String,
    val data: Any
)
