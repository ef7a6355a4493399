package com.welretro.jointdist.scan.bean

/**
 * 验证电子面单信息
 */
data class IdentifyBillPhoneReq constructor(
    val billCode: String,
    val expressCode: String,
)
