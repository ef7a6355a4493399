/*
 * Request bean whose appCd and parentCd default to fixed codes, so callers can build it by passing
 * only code.
 */
package com.welretro.common.bean

data class ProblemReportExpressReqBean(
    val appCd: String = "tuxi-cdc",
    val parentCd: String = "allow_report_prob_express_cd",
    val code: String = ""
)
