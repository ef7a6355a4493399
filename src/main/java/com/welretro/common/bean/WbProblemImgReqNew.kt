package com.welretro.common.bean

/**
 * 图片
 */
data class WbProblemImgReqNew(
    var fileNameList: List<String?>
)
