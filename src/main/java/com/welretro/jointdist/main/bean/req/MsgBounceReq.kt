/*
 * Request body for bounce messages, with defaulted type and platform.
 */
package com.welretro.jointdist.main.bean.req

const val QUALITY_CONTROL = "QUALITY_CONTROL"

data class MsgBounceReq(val type: String = QUALITY_CONTROL,
                        val platformName: String = "app")
