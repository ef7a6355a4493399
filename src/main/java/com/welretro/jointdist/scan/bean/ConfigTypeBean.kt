package com.welretro.jointdist.scan.bean

/**
 * 扫描配置类型
 *
 * @property configType 配置类型
 */
data class ConfigTypeBean(val configType: String)
