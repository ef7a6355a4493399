/*
 * Request body for sending a verification code, defaulting to the login scene, country code "+86"
 * and channel 1.
 */
package com.welretro.jointdist.login.bean

const val VERIFY_CODE_SCENE_LOGIN = "login"

const val ACCOUNT_CHANNEL = 1

data class VerifyCodeReqBean(
    val phone: String,
    val verifyId: String? = null,
    val action: String = VERIFY_CODE_SCENE_LOGIN,
    val countryCode: String = "+86",
    val channel: Int = ACCOUNT_CHANNEL,
    val macAddress: String? = null,
    val deviceName: String? = null,
    val deviceId: String? = null
)
