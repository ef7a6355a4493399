package com.welretro.common.bean

/**
 * 图片
 */
data class WbProblemImgReq(
    var fileNameList: String
)
