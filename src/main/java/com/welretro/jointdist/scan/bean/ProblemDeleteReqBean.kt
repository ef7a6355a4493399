/*
 * Wraps a location, address and scan type with a list of bills; only address may be null.
 */
package com.welretro.jointdist.scan.bean

data class ProblemDeleteReqBean(
    var longitude:String,
    var latitude:String,
    var address:String?,
    val scanType: String,

    val data:List<ProblemDelBillReq>
)
