package com.welretro.jointdist.main.bean

/**
 * Request whose nullable key defaults to appDataStatisticsByRn when constructed without arguments.
 */
data class TJApolloReq(val key: String? = "appDataStatisticsByRn")
