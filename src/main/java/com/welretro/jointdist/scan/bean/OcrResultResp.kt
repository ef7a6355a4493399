/*
 * Every field defaults to an empty string; only errorCode also accepts null.
 */
package com.welretro.jointdist.scan.bean

data class OcrResultResp(
    val phone: String = "",
    val backMsg: String = "",
    val errorMsg: String = "",
    val errorCode: String? = ""
)
