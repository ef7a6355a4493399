/*
 * Serializable per-brand problem summary with quantity and failed-report count.
 */
package com.welretro.jointdist.scan.bean

import java.io.Serializable

data class BeQuestionListResBean(
    val expressCd: String,
    val expressName:String,
    val logoUrl: String?,
    val qty: String,
    //上报失败信息
    val failQty:String? = "",
) : Serializable
