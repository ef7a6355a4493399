/*
 * Holds a bill code, scan number, express code and message, all four required and non-null.
 */
package com.welretro.jointdist.scan.bean

data class UploadTrackInfo(
        var billCode: String,
        var scanNo: String,
        var expressCode: String,
        var msg: String,
)
