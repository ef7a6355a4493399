/*
 * configType may be null and has a default; operateList holds plain strings.
 */
package com.welretro.common.bean

data class ConfigType(
    val configType: String? = "",
    val operateList: List<String>,
)
