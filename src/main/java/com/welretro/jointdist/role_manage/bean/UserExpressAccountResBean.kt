/*
 * Holds one express account: staff, site, phone and device details with their passwords, plus
 * status and version. Only threeSegmentCode may be null; every other field must be non-null.
 */
package com.welretro.jointdist.role_manage.bean

data class UserExpressAccountResBean(
        val deviceNo: String,
        val expressCd: String,
        val id: String,
        val phone: String,
        val phonePwd: String,
        val siteCd: String,
        val siteName: String,
        val staffName: String,
        val staffNo: String,
        val staffPwd: String,
        val status: String,
        val statusName: String,
        val threeSegmentCode: String?,
        val userCd: String,
        val version: String,
        val pdaDeviceNo: String
)
