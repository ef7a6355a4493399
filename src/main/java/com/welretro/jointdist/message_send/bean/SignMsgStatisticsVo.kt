/*
 * Per-sender SMS statistics for one sending unit: total quantity alongside success, failure and
 * in-progress counts, stamped with a string statistics time.
 */
package com.welretro.jointdist.message_send.bean

data class SignMsgStatisticsVo(
    /**
     * 发送单位名称
     */
    val cdcName: String,
    /**
     * 失败条数
     */
    val failQty: Int,
    /**
     * 发送人姓名
     */
    val senderName: String,
    /**
     * 发送中条数
     */
    val sendingQty: Int,
    /**
     * 成功数量
     */
    val succQty: Int,
    /**
     * 总数量
     */
    val sumQty: Int,
    /**
     * 统计时间
     */
    val syncDate: String
)
