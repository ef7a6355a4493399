package com.welretro.jointdist.login.bean

/**
 * 账号密码登录的请求model
 */
data class LoginReqBean(
    var account: String?,
    var passWd: String?,
    /**
     * 验证码 用验证码登录时使用
     */
    var verifyCode: String?,
    /**
     * verifyCode的唯一id  用验证码登录时使用
     */
    var verifyId: String?,
    var authorization_type: String = AUTH_TYPE_MOBILE,
    val platform_name: String = "app",
)
