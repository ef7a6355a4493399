package com.welretro.jointdist.login.bean

/**
 * 登录返回信息
 * @property accessToken String
 * @property refreshToken String
 * @property unionId String
 * @property scope String
 */
data class LoginResp(
    val unionId: String?,
    val scope: String?,
    val accessToken: String,
    val refreshToken: String,
) {
    /**
     * No-arg constructor gives empty tokens and null ids, so an object built this way holds no
     * usable token.
     */
    constructor(): this(null, null, "", "")
}
