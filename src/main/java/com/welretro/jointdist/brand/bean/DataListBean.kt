/*
 * Holds one site record in which only the status code and status name can change after
 * construction.
 */
package com.welretro.jointdist.brand.bean

import java.io.Serializable

/**
 * Because status and statusName are separate vars, updating one leaves the other unchanged.
 */
data class DataListBean(
    val cdcCd: String,
    val childSiteCd: Any,
    val childSiteName: Any,
    val city: String,
    val district: String,
    val expressCd: String,
    val id: String,
    val manager: String,
    val managerPhone: String,
    val parentSiteCd: String,
    val parentSiteName: String,
    val province: String,
    val siteCd: String,
    val siteName: String,
    val version: Int,
    var status: Int,
    var statusName: String
) : Serializable
