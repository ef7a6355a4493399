/*
 * Holds a nullable waybillNo, while expressCd and phone4Last default to empty strings when
 * omitted.
 */
package com.welretro.jointdist.search.bean

data class LogisticsTrackReqBean(val waybillNo: String?, val expressCd: String = "", val phone4Last: String = "")
