package com.welretro.jointdist.scan.bean

/**
 * 根据文件名返回对应的url，图片路径
 */
data class FileUrlResponse(var fileName: String, var url: String? = "")
