/*
 * SMS send state as a nullable status code with its description.
 */
package com.welretro.jointdist.message_send.bean

data class SmsSendStateRes(
    /**
     * 发送状态码
     */
    val code: Int?,
    /**
     * 发送状态描述
     */
    val desc: String
)
