/*
 * Holds one tracking result: number, brand, status, order, res code and LogisticsTrackBean
 * entries.
 */
package com.welretro.common.bean

data class LogisticsTrackSubResp(
    val no: String,
    val brand: String,
    val status: String,
    val order: String,
    val res: Int,
    val data: List<LogisticsTrackBean>
)
