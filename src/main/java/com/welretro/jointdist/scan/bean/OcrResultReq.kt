/*
 * Carries a base64 image, its md5 and a nullable token.
 */
package com.welretro.jointdist.scan.bean

data class OcrResultReq(
    val base64Img: String,
    val md5: String,
    val accessToken: String?
)
