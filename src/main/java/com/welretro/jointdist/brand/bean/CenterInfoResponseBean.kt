/*
 * Holds one center's record as read-only values, with integer status and examine-status codes each
 * paired with a name string.
 */
package com.welretro.jointdist.brand.bean

/**
 * The three time fields are typed Any, so they accept a value of any type, and the data class
 * compares and copies across every field.
 */
data class CenterInfoResponseBean(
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
