/*
 * Pairs an expressCd string with an Int quantity, holding no logic.
 */
package com.welretro.jointdist.search.bean

data class StatisticslistResBean(val expressCd: String, val qty: Int)
