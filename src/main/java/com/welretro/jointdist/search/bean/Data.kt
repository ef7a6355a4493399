/*
 * Holds a brand, number, order and a list of DataX entries.
 */
package com.welretro.jointdist.search.bean

data class Data(
    val brand: String,
    val `data`: List<DataX>,
    val no: String,
    val order: String
)
