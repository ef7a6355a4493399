package com.welretro.jointdist.role_manage.bean

/**
 * Result and status are Booleans despite their 0/1 comments; success also means statusCode "200".
 */
data class AddRoleInfoResBean(
    val message: String,    //提示信息
    val result: Boolean,     //是否结束（成功）： 0-未结束（失败），1-结束（成功）
    val status: Boolean,    //状态码： 0-失败，1-成功
    val statusCode: String    //状态码,为200时代表执行成功
)
