package com.welretro.jointdist.notice.bean

/**
 * One page of my messages of one kind (QUALITY_CONTROL, NEWS, ANNOUNCE or WARN).
 */
data class MyMessageListReq(
    val pageSize: Int,
    val pageNo: Int,
    val msgType: String
)
