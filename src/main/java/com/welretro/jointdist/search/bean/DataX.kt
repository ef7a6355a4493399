/*
 * Pairs a required context string with a required time string, both read-only.
 */
package com.welretro.jointdist.search.bean

data class DataX(
    val context: String,
    val time: String
)
