/*
 * Holds a response envelope with a numeric code, a message, a uid and a Data payload.
 */
package com.welretro.jointdist.search.bean

data class ProblemLogisticsTrackResp(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val uid: String
)
