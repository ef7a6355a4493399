/*
 * Holds fields that Gson parses from push extras; @Keep preserves the names Gson maps to.
 */
package com.welretro.jointdist.push

import androidx.annotation.Keep

@Keep
data class PushBean(
    val jumpType: String?,
    val unionId: String?,
    val userMsgNo: String?
)
