package com.welretro.jointdist.role_manage.bean

/**
 * 登录验证码-请求
 *
 */
data class YtoXzLoginAuthCodeReq(
    val address: String,    // 地址
    val latitude: String,   // 纬度
    val longitude: String,  // 经度
    val pdaDeviceNo: String,   // PDA设备号
    val deviceNo: String = "",   // 设备号
    val phonePwd: String,   // 登录密码
    val phone: String,   // 手机号
    val staffPwd: String, // 密码
    val staffNo: String,  // 员工号
    val cdcCode: String,  // 网点编码
    val unionId: String,  // 合作方标识
    val smsSendDist: String = "",  // 接收验证码的手机号
)
