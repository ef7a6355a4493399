/*
 * Common config response whose single field defaults to null when absent.
 */
package com.welretro.jointdist.main.bean.resp

data class ApolloConfigResp(
    val picSaveSeconds: Long? = null
)
