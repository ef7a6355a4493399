/*
 * Pairs a bill code with an express code as one immutable value.
 */
package com.welretro.jointdist.scan.bean

data class BillInfoVo(
    val billCode: String,
    val expressCode: String
)
