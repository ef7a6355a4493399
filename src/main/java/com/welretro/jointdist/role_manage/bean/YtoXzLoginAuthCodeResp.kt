package com.welretro.jointdist.role_manage.bean

/**
 * 登录验证码-响应
 *
 */
data class YtoXzLoginAuthCodeResp(
    val totalCount: Int,    // 员工拥有的网点总数
    val sentCount: Int,   // 本次发送短信次数
    val preToken: String,   // 发送短信登录凭证
)
