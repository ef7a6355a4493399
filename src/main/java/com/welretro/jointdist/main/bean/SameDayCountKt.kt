/*
 * String codes for SameDayCount.scanType: dispatched, arrived today and signed today.
 */
package com.welretro.jointdist.main.bean

const val COUNT_SCAN_TYPE_DISPATCH = "disp"
const val COUNT_SCAN_TYPE_COME = "come"
const val COUNT_SCAN_TYPE_SIGNED = "sign"
