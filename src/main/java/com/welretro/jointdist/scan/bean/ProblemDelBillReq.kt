/*
 * One entry of the data list in ProblemDeleteReqBean, holding a bill's codes and employee number.
 */
package com.welretro.jointdist.scan.bean

data class ProblemDelBillReq(
    /**
     * 扫描单号
     */
    var scanNo: String,
    /**
     * 扫描单号
     */
    var billCode: String,
    /**
     * 员工号
     */
    var expressCd: String
)
