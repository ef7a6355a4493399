/*
 * Generic response holder with a success flag, status code, message and untyped result.
 */
package com.welretro.netswitch.db.bean

data class EndpointResponse (
    var status: Boolean = false,
    var statusCode: String? = null,
    var message: String? = null,
    var result: Any? = null
)
