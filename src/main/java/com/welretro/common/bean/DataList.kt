package com.welretro.common.bean

/**
 * One problem parcel of a page of ProblemResByPageBean (problem list, batch edit, sign check).
 */
data class DataList(
    var id: String? = null,
    var billCode: String? = null,
    var expressCd: String? = null,
    var expressName: String? = null,
    var logoUrl: String? = null,
    var problemType: String? = null,
    var problemDesc: String? = null,
    var imgList: List<String>? = null,
    var signStatus: String? = null,
    var signStatusName: String? = null,
    var pushStatus: Int? = null,
    var pushStatusName: String? = null,
    var isChecked: Boolean = false
)
