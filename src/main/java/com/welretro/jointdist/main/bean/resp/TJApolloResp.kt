/*
 * Holds a success flag, named sucess, and a key string.
 */
package com.welretro.jointdist.main.bean.resp

data class TJApolloResp(val sucess: Boolean, val key: String)
