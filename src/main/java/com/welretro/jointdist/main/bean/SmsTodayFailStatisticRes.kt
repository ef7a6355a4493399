/*
 * Wraps one non-null integer failure count, with data-class value equality.
 */
package com.welretro.jointdist.main.bean

data class SmsTodayFailStatisticRes(val failQty: Int)
