package com.welretro.common.bean

/**
 *
 * @description 问题件上传图片--返回信息
 */
data class WbDetailImgResBean(
    val fileName: String,
    val url: String
)
