/*
 * Pairs a scan number with a union id, neither nullable.
 */
package com.welretro.jointdist.search.bean

data class ScanRecord(
    val scanNo: String,
    val unionId: String
)
