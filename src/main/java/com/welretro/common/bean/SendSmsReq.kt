/*
 * Holds one SMS send request: a template, an optional address, and the items to send.
 */
package com.welretro.common.bean

data class SendSmsReq(
    val templateId: String,

    val customizeAddress: String?,

    val signSendSmsItems: ArrayList<SignSendSmsReq>,

    val validType: String? = null ,

    val selUnionId: String? = null

)
