/*
 * Wraps a failure with an optional status code and records which constructor built it, so callers
 * can tell business, HTTP and other errors apart through the three predicate methods.
 */
package com.welretro.lib_base.exception

class ResultException : Exception {

    val statusCode: String?

    // 0: business error, 1: HTTP error, 2: other error
    private val type: Int

    constructor(statusCode: String?, errorMsg: String?) : super(errorMsg) {
        this.statusCode = statusCode
        type = 0
    }

    fun isBizError(): Boolean {
        return type == 0
    }

    fun isHttError(): Boolean {
        return type == 1
    }

    fun isOtherError(): Boolean {
        return type == 2
    }

    constructor(statusCode: String?, errorMsg: String?, e: Throwable?) : super(errorMsg, e) {
        this.statusCode = statusCode
        type = 1
    }

    /**
     * Wrapping a bare throwable leaves statusCode null and marks the error as other.
     */
    constructor(throwable: Throwable) : super(throwable) {
        statusCode = null
        type = 2
    }
}
