/*
 * Bundles an express account's staff, site, device and phone details.
 */
package com.welretro.jointdist.role_manage.bean

 /**
  * Only phone, pdaDeviceNo, smsValCode and preToken are mutable; if omitted, smsValCode and
  * preToken start as empty strings.
  */
 data class EditUserExpressAccountReqBean(
    val deviceNo: String,
    val expressCd: String,
    var phone: String,
    val phonePwd: String,
    val siteCd: String,
    val staffName: String,
    val staffNo: String,
    val staffPwd: String,
    val status: Byte,
    val id: String?,
    val threeSegmentCode: String,
    val unionId: String,
    val version: Int,
    var pdaDeviceNo: String,
    var smsValCode: String? = "",
    var preToken: String? = "")
