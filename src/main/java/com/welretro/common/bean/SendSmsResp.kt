package com.welretro.common.bean

/**
 * Plain response holder; all four fields are non-null.
 */
data class SendSmsResp(
    val unionId: String,
    val adequateFlag: Boolean,
    val qty: Int,
    val preConsumeSmsQty: Int
)
