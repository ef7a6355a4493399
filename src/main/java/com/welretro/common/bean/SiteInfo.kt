/*
 * Holds a site's codes, names, region, express code and manager contact as one Java-serializable
 * value, with every field nullable and mutable so any of them may be absent.
 */
package com.welretro.common.bean

import java.io.Serializable

/**
 * The generated equals, hashCode and copy use all eighteen constructor fields, so records that
 * differ only in version are unequal.
 */
data class SiteInfo(
    var cdcCd: String?,
    var childSiteCd: String?,
    var childSiteName: String?,
    var city: String?,
    var cityId: String?,
    var district: String?,
    var districtId: String?,
    var expressCd: String?,
    var id: String?,
    var manager: String?,
    var managerPhone: String?,
    var parentSiteCd: String?,
    var parentSiteName: String?,
    var province: String?,
    var provinceId: String?,
    var siteCd: String?,
    var siteName: String?,
    var version: Int?
):Serializable
