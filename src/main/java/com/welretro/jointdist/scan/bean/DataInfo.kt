/*
 * Pairs a bill code with an express code; both fields are mutable.
 */
package com.welretro.jointdist.scan.bean

data class DataInfo(
    var billCode: String,
    var expressCd: String
)
