package com.welretro.common.bean

/**
 *
 * @description 问题件传图--请求参数
 */
data class WbDetailImgReqBean(
    val fileName: String
)
