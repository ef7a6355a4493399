/*
 * Groups start and end time strings with a scan type string.
 */
package com.welretro.jointdist.search.bean

data class StatisticslistReqBean(
    val startTime: String,
    val endTime: String,
    val scanType: String
)
