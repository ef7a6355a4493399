package com.welretro.jointdist.search.bean

/**
 * @param operatorDetailResponseList 轨迹详情
 * @param preOrNextSiteName 下站或者上站
 */
data class WbDetailResp(
    val scanType: String,
    val scanTime: String,
    val billCode: String,
    val expressCd: String?,
    val expressName: String,
    val scanEmpName: String,
    val sanEmpPhone: String,
    val dispEmpName: String,
    val operatorDetailResponseList: List<OperatorDetailBean>?,
    val preOrNextSiteName: String,
    val smsInfo: SmsInfo?,
    val receiveMobile: String?,
    val problemInfo: ProblemInfo?
)
