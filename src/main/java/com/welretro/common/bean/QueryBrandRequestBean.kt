/*
 * Immutable set of three string values: cdcCd, expressCd and siteType.
 */
package com.welretro.common.bean

data class QueryBrandRequestBean(
    val cdcCd: String,
    val expressCd: String,
    val siteType: String
)
