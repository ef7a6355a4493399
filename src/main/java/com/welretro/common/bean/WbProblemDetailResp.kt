package com.welretro.common.bean

/**
 *
 * ClassName:  问题件详情
 *
 */
data class WbProblemDetailResp(
    val billCode: String,
    val expressCd: String,
    val expressName: String,
    val imgList: List<String>,
    val logoUrl: String,
    val problemDesc: String,
    val problemType: String,
    val scanEmpName: String,
    val scanEmpPhone: String,
    val scanNo: String,
    val trackAndLogResponse: TrackAndLogResponse
)
