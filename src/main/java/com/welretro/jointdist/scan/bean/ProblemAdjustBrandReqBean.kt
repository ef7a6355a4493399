/*
 * Mutable request fields: express code, bill code, scan type and location.
 */
package com.welretro.jointdist.scan.bean

data class ProblemAdjustBrandReqBean(
    var expressCd: String,
    var billCode: String,
    var scanType: String,
    var longitude: String,
    var latitude: String,
    var address: String
)
