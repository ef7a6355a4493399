/*
 * Immutable organization record: each location name is paired with an ID, each status code with a
 * display name, plus audit fields and a version.
 */
package com.welretro.jointdist.personal.bean

/**
 * examineTime, gmtCreate and gmtModified are typed Any, so they accept values of any type.
 */
data class OrganizationBean(
    val address: String,
    val cdcCd: String,
    val cdcName: String,
    val city: String,
    val cityId: String,
    val contactName: String,
    val contactWay: String,
    val creator: String,
    val district: String,
    val districtId: String,
    val examineStatus: Int,
    val examineStatusName: String,
    val examineTime: Any,
    val gmtCreate: Any,
    val gmtModified: Any,
    val id: String,
    val jointVentureName: String,
    val modifier: String,
    val province: String,
    val provinceId: String,
    val reviewer: String,
    val status: Int,
    val statusName: String,
    val version: Int
)
