/*
 * Response carrying a boolean flag, message text and type string, all non-null.
 */
package com.welretro.jointdist.main.bean

data class TypeBounceResp(
    val flag: Boolean,
    val msg: String,
    val type: String,
)
