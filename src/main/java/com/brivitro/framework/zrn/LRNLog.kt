/*
 * Android logging under a shared tag; d and e write nothing while debug is false.
 */
package com.brivitro.framework.zrn

import android.util.Log

internal object LRNLog {
    var TAG = "lego-zrn"

    @JvmField
    var debug = false

    @JvmStatic
    fun d(msg: String) {
        if(debug) {
            Log.d(TAG, msg)
        }
    }

    @JvmStatic
    fun e(msg: String) {
        if(debug) {
            Log.e(TAG, msg)
        }
    }
}
