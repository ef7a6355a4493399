package com.welretro.jointdist.login.bean

/**
 * 登录类型，手机号登录
 */
const val AUTH_TYPE_MOBILE = "mobile"

/**
 * 登录类型，验证码登录
 */
const val AUTH_TYPE_SMS = "smsotp"
