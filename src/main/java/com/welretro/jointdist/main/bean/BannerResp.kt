/*
 * Immutable banner entry: image URL, link, integer link type and display name.
 */
package com.welretro.jointdist.main.bean

data class BannerResp(
    val imageUrl: String,
    val link: String,
    val linkType: Int,
    val name: String,
)
