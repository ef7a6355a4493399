package com.welretro.jointdist.brand.bean

/**
 * @描述  快递干线信息请求
 */
data class CenterInfoReqestBean(
    val cdcCd: String//	干线编码
)
