package com.welretro.common.bean

/**
 * One automatic upload interval: its display name, its code and its length in seconds.
 */
data class UploadTimeListResp(
    val name: String = "",
    val code: String = "",
    val autoUploadTime: Int? = null,
)
