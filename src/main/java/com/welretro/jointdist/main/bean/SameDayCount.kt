package com.welretro.jointdist.main.bean

/**
 * 当日件数  String  "disp"：调度、"come"：当日到件、"sign"：当日签收
 * qty  String  件数
 */
data class SameDayCount(val scanType: String, val qty: String)
