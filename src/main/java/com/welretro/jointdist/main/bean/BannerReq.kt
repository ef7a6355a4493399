/*
 * Immutable value holding one non-null scene string, with data-class equality and copy.
 */
package com.welretro.jointdist.main.bean

data class BannerReq(
    val scene: String,
)
