/*
 * Holds the business type and phone number used to request a verification code.
 */
package com.welretro.jointdist.personal.bean

data class ModifyPasswordVertifyCodeReq(
    val bizType: String,
    val phone: String,
)
