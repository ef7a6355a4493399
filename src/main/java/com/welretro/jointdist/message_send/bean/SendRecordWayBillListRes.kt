/*
 * One page of send records: mutable SignSendSmsVo items plus current page, page count, size and
 * total.
 */
package com.welretro.jointdist.message_send.bean

import com.welretro.common.bean.SignSendSmsVo

data class SendRecordWayBillListRes(
    val currentPage: Int,
    val data: MutableList<SignSendSmsVo>,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int
)
