package com.welretro.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One problem parcel of a page of ProblemResByPageBean (problem list, batch edit, sign check).
 * The search screens build it and hand lists of it to the scan screen as parcelables; the sign-edit screen reads the problem codes and the scan fields back.
 */
@Parcelize
data class DataList(
    var billCode: String? = null,
    var cdcCode: String? = null,
    var creator: String? = null,
    var expressCd: String? = null,
    var logoUrl: String? = null,
    var expressName: String? = null,
    var scanTime: Long? = null,
    var dispEmpName: String? = null,
    var imgList: List<String>? = null,
    var pushStatus: Int? = null,
    var pushStatusName: String? = null,
    var timestamp: Long? = null,
    var id: String? = null,
    var scanNo: String? = null,
    var unionId: String? = null,
    var pushResult: String? = null,
    var problemType: String? = null,
    var problemDesc: String? = null,
    var problemTypeId: String? = null,
    var problemTypeCode: String? = null,
    var problemDescId: String? = null,
    var problemDescCode: String? = null,
    var operateType: String? = null,
    var scanEmpName: String? = null,
    var scanType: Int? = null,
    var scanTypeName: String? = null,
    var addInputType: Int? = null,
    var addInputStartTime: String? = null,
    var addInputEndTime: String? = null,
    var showAddPackBtn: String? = null,
    var cloudServiceTime: Long? = null,
    var cloudServiceType: String? = null,
    var isChecked: Boolean = false,
    var signStatus: String? = null,
    var signStatusName: String? = null,
) : Parcelable {
    /** The sign-edit screen reads the brand logo under this name. */
    val expressLogoUrl: String? get() = logoUrl
}
