/*
 * Response for bill statistics: each scan type carries a total qty and its breakdown by express
 * code.
 */
package com.welretro.jointdist.search.bean

data class BillClassifyStatisticResp(
    val scanTypeStatisticList: List<ScanTypeStatistic>
) {
    data class ScanTypeStatistic(
        val expressCdScanStatList: List<ExpressCdScanStat>,
        val qty: Int,
        val scanType: String
    ) {
        data class ExpressCdScanStat(
            var name: String,
            val expressCd: String,
            val qty: Int
        )
    }
}
