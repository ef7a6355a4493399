package com.welretro.common.bean

/**
 *
 *   签收短信发送记录
 */
data class SignSendSmsVo (
    val billCode: String,
    val bizPersonName: String,
    val bizPhone: String,
    val expressCode: String,
    val expressName: String,
    val sendDate: Long,
    val sendPhone: String,
    val sendStatusStr: String,
    val smsChannelLogo: String,
    val smsContent: String,
    val smsCost: Int,
    val failReason: String,
    val allowResend: Boolean,
    val id: Long,
    var isSelect: Boolean? = false
)
