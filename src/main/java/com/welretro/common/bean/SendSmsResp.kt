package com.welretro.common.bean

/**
 * Plain response holder; the first four fields are non-null, tips (the server's note on a short balance) may be absent.
 */
data class SendSmsResp(
    val unionId: String,
    val adequateFlag: Boolean,
    val qty: Int,
    val preConsumeSmsQty: Int,
    val tips: String? = null
)
