/*
 * Holds an overall send count alongside separate success, fail and sending counts.
 */
package com.welretro.jointdist.message_send.bean

data class SmsSendStatisticalTotalRes(
    val total: Int,
    val successTotal: Int,
    val failTotal: Int,
    val sendingTotal: Int,
)
