/*
 * Holds the fields sent to change a password, including the new password and verification code.
 */
package com.welretro.jointdist.personal.bean

data class ModifyPasswordReq(
    val id: String,
    val unionId: String,
    val phone: String,
    val newPwd: String,
    val platform: String,
    val vCode: String,
    val version: Int
)
