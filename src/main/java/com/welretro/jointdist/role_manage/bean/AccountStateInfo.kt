/*
 * Serializable data holder carrying an account's courier code alongside its status and
 * review-status integers.
 */
package com.welretro.jointdist.role_manage.bean

import java.io.Serializable

data class AccountStateInfo(
    val expressCd: String,      //账户中所属快递拼音编码
    val status: Int,       //账户状态
    val verifyStatus: Int      //审核状态
) : Serializable
