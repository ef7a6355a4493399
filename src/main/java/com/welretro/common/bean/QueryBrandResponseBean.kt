/*
 * Immutable record of one site: its codes and names, its parent and child site, its location names
 * and ids, and its manager contact and version, all held as strings.
 */
package com.welretro.common.bean

import java.io.Serializable

/**
 * Java serialization can write the whole record because it implements Serializable and every field
 * is a String.
 */
data class QueryBrandResponseBean(
    val cdcCd: String,
    val childSiteCd: String,
    val childSiteName: String,
    val city: String,
    val cityId: String,
    val district: String,
    val districtId: String,
    val expressCd: String,
    val id: String,
    val manager: String,
    val managerPhone: String,
    val parentSiteCd: String,
    val parentSiteName: String,
    val province: String,
    val provinceId: String,
    val siteCd: String,
    val siteName: String,
    val version: String
):Serializable
