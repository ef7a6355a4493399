/*
 * Immutable holder pairing an expressCd string with a code, name and value string.
 */
package com.welretro.common.bean

data class ProblemReportExpressResBean(
    val expressCd: String,
    val code: String,
    val name: String,
    val value: String
)
