package com.welretro.jointdist.scan.bean

/**
 * 验证返回
 */
data class IdentifyBillPhoneResp constructor(
    val billCode: String,
    val identifySuccess: Int,
    val modifyPhoneFlag: Int,
    val phone: String,
    val smsChannel: String,
    val smsChannelLogo: String
)
