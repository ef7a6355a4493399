package com.welretro.common.bean

/**
 * Asks for the upload interval set for one cdc code.
 */
data class UploadTimeListReq(
    val cdcCode: String,
)
