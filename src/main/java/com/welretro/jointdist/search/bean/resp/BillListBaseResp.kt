/*
 * Holds one row of a bill list result: the bill code, courier company, dispatcher, next site,
 * signing status, problem tags and SMS details. Every field is nullable and defaults to null, so
 * an object builds even when only some fields are given.
 */
package com.welretro.jointdist.search.bean.resp

/**
 * signStatus is an Int here but a String in BillListBaseReq.
 */
data class BillListBaseResp(
    // 快递业务单号
    val billCode: String? = null,
    // 派单员工名称
    val dispEmpName: String? = null,
    // 快递公司编码
    val expressCd: String? = null,
    // 快递公司名称
    val expressName: String? = null,
    // 下一站编码
    val preOrNextSiteCode: String? = null,
    // 下一站名称
    val preOrNextSiteName: String? = null,
    val problemTags: List<ProblemTag>? = null,
    /**
     * 问题件标识
     */
    val problemType: String? = null,
    /**
     * 问题件类型
     */
    val problemTypeDesc: String? = null,
    // 业务员手机号
    val sanEmpPhone: String? = null,
    // 签收码
    val scanNo: String? = null,
    // 签收方式
    val scanType: String? = null,
    // 签收状态
    val signStatus: Int? = null,
    // 签收状态信息
    val signStatusName: String? = null,
    // 短信信息
    val smsInfo: SmsInfo? = null,

    val unionId: String? = null
)
