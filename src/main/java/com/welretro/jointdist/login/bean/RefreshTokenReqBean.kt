/*
 * Request body for renewing a session with a refresh token. Only refresh_token and user_agent are
 * required, and channel defaults to 1.
 */
package com.welretro.jointdist.login.bean

data class RefreshTokenReqBean(
    /**
     * 登录返回的refresh token
     */
    val refresh_token: String,
    /**
     * 设备id
     */
    val deviceId: String? = null,
    /**
     * 设备名称，例：华为手机
     */
    val deviceName: String? = null,
    /**
     * 用户代理字符串，标识终端信息和应用信息
     */
    val user_agent: String,
    val channel: Int = 1
)
