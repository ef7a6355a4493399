package com.welretro.common.bean

/**
 * Unread message counts by kind: quality control, study news, announcements and warnings.
 */
data class UnReadMsgResp(
    val qualityControlQty: Int = 0,
    val newsQty: Int = 0,
    val announceQty: Int = 0,
    val warnQty: Int = 0,
)
