/*
 * Groups one config type and its description with its Operate entries.
 */
package com.welretro.common.bean

data class Config(
    val configType: String,
    val configTypeDesc: String,
    val operateList: List<Operate>,
)
