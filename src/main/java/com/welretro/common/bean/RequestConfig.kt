/*
 * Immutable pairing of one cdcCode string with a list of ConfigType entries.
 */
package com.welretro.common.bean

data class RequestConfig(
    val cdcCode: String,
    val configTypeList: List<ConfigType>
)
