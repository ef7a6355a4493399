/*
 * Paged statistics query by string time range, area code and unionId; pageSize defaults to 20.
 */
package com.welretro.jointdist.message_send.bean

data class SmsSendStatisticalListReq(
    /**
     * 开始时间
     */
    val startTime: String,
    /**
     * 结束时间
     */
    val endTimer: String,
    /**
     * 地区编码
     */
    val cdcCode: String,
    val pageSize: Int = 20,
    val pageIndex: Int,
    val unionId: String
)
