/*
 * SMS surplus quantity alongside total, success, failure and sending counts.
 */
package com.welretro.jointdist.message_send.bean

data class SmsManageRes(
    val smsSurplusQty: Int,
    val sumQty: Int,
    val succQty: Int,
    val failQty: Int,
    val sendingQty: Int
)
