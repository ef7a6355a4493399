/*
 * Pairs a cdcCode with a tabName; both are required non-null strings.
 */
package com.welretro.common.bean

data class ConfigReq(
    val cdcCode: String,
    val tabName: String,
)
