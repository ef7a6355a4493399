/*
 * Holds one tab's name, description and its list of Config entries.
 */
package com.welretro.common.bean

data class MainConfigBean(
    val configList: List<Config>,
    val tabDesc: String,
    val tabName: String
)
