/*
 * Pairs a required courier code with a bill code that may be null.
 */
package com.welretro.jointdist.scan.bean

data class ProblemTypeReqBean(
    var billCode: String?,
    var expressCd: String
)
