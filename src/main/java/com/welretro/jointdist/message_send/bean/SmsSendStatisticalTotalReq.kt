/*
 * Carries a start and end time plus unionId and cdcCode for a statistics total query.
 */
package com.welretro.jointdist.message_send.bean

data class SmsSendStatisticalTotalReq(
    val startTime: String,
    val endTimer: String,
    val unionId: String,
    val cdcCode: String,
)
