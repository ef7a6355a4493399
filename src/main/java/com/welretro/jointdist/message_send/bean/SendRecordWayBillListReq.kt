/*
 * Paged send-record query between two Long dates; pageSize defaults to 20.
 */
package com.welretro.jointdist.message_send.bean

data class SendRecordWayBillListReq(
    val startDate: Long,
    val endDate: Long,
    val sendStatus: Int?,
    val pageSize: Int = 20,
    val pageIndex: Int
)
