/*
 * Pairs a scan number with a unionId; both are non-null strings.
 */
package com.welretro.jointdist.scan.bean

data class ScanRecord(val scanNo: String, val unionId: String)
