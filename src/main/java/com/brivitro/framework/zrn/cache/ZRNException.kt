package com.brivitro.framework.zrn.cache

/**
 * Error of the bundle lookups and page loading: a numeric code (ZRNErrorCode / RNConstants)
 * and its message.
 */
class ZRNException(val code: Int, val msg: String?) : Exception(msg)
