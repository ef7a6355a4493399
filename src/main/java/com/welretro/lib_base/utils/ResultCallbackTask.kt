/*
 * Packs a result into a React Native map and invokes the JS callback with it on the main thread.
 * status and statusCode are always set; result and message only when non-null. The map is built on
 * whatever thread runs the task.
 */
package com.welretro.lib_base.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import schedulers.MainThreadSchedulers
import java.util.Objects

class ResultCallbackTask(
    private val status: Boolean,
    private val statusCode: Int,
    private val resultMap: ReadableMap?,
    private val resultArray: ReadableArray?,
    private val message: String?,
    private val callback: Callback,
) :
    Runnable {

    override fun run() {
        val map = Arguments.createMap().apply {
            putBoolean("status", status)
            putInt("statusCode", statusCode)
            resultMap?.let {
                putMap("result", it)
            }
            resultArray?.let {
                // Written after the map under the same "result" key, so when both are given the
                // later write decides what the key holds.
                putArray("result", it)
            }
            message?.let {
                putString("message", it)
            }
        }
        val scheduler = MainThreadSchedulers.MAIN_THREAD
        Objects.requireNonNull(scheduler, "scheduler == null")
        scheduler.scheduleDirect {
            callback.invoke(map)
        }
    }

}
