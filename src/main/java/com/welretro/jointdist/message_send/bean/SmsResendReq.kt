/*
 * Carries the Long ids of the SMS records to resend.
 */
package com.welretro.jointdist.message_send.bean

data class SmsResendReq(
    val ids: List<Long>
)
