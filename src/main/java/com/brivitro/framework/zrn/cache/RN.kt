/*
 * Callback contracts for bundle preload results, with an error code on failure, and for named log
 * events.
 */
package com.brivitro.framework.zrn.cache

interface RN {
    interface BundlePreloadListener {
        fun onSuccess(bundleUrl: String)
        fun onFailure(errorCode: Int, errorMsg: String)
    }

    interface LogEventListener {
        fun onLogEvent(eventName: String)
    }
}
