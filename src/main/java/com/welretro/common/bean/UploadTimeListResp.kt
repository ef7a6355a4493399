package com.welretro.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One automatic upload interval: its display name, its code and its length in seconds.
 */
@Parcelize
data class UploadTimeListResp(
    val name: String = "",
    val code: String = "",
    val autoUploadTime: Int? = null,
) : Parcelable
