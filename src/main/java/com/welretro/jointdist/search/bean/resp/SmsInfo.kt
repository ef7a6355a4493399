/*
 * SMS details for a bill: a quantity, a status code and status text, each optional.
 */
package com.welretro.jointdist.search.bean.resp

data class SmsInfo(val qty: Int? = null,
                   // 短信状态
    val status: Int? = null
,
                   // 短信状态描述
    val statusDesc: String? = null)
