/*
 * Holds one page of SMS send statistics rows with paging fields, total count and sort fields.
 */
package com.welretro.jointdist.message_send.bean

data class SmsSendStatisticalListRes(
    val currentPage: Int,
    val `data`: List<SignMsgStatisticsVo>,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int
)
