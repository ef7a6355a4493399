/*
 * Page request that carries paging values as strings, plus the site and express codes.
 */
package com.welretro.jointdist.brand.bean

data class NextBrandRequestBean(
        val pageIndex: String,
        val pageSize: String,
        val cdcCd: String,
        val expressCd: String?,
        val siteType: Int
)
