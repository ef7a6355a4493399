package com.welretro.common.bean

/**
 * The track text and the operation log of one problem parcel, part of WbProblemDetailResp.
 */
data class TrackAndLogResponse(
    val operatorRecords: List<OperatorRecord>?,
    val trackInfo: String
)
