/*
 * Immutable express record: codes, names, a batch number, a route number and an integer main id.
 */
package com.welretro.jointdist.scan.bean

data class Express(
    val cdcCode: String,
    val containerNo: String, //  批次号
    val expressCode: String, //  快递编码
    val expressName: String,
    val mainId: Int,
    val pathNo: String,            //      化包路由号
    val subSiteCode: String,
    val subSiteName: String
)
