package com.welretro.common.bean

/**
 * 返回数据
 */
data class SignTypeRep(
    val list:List<SignTypeBean>
)
