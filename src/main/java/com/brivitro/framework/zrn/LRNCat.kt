/*
 * Reports React Native page loads and errors to ZMASCat. page records load arguments for a page,
 * starts a duration for the appKey and, on a white screen, also files an error. The public rnError
 * turns an exception into a name, message and JSON stack. Both paths end in the private rnError,
 * which builds the argument map and sends it at ERROR level. Failures while building or sending
 * are printed and swallowed.
 */
package com.brivitro.framework.zrn

import com.facebook.react.common.JavascriptException
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum
import org.json.JSONArray
import org.json.JSONObject

internal object LRNCat {
    fun page(page: Any, loadUrl: String, appKey: String, versionCode: String, moduleName: String, loadTime: Long, isWhite: Boolean, isFailure: Boolean, failureReason: String) {
        try {
            val args: LinkedHashMap<String, Any> = LinkedHashMap()
            if (appKey.isNotEmpty()) {
                args["url"] = "https://bundles.example/$appKey/index.html"
            }
            args["loadTime"] = loadTime
            args["isWhite"] = isWhite
            args["type"] = "RN"
            // A white screen always counts as a failure and replaces the caller's reason with
            // "WHITE SCREEN".
            args["isFailure"] = if (isWhite) true else isFailure
            args["failureReason "] = if (isWhite) "WHITE SCREEN" else failureReason
            ZMASCat.updateArgs(page, moduleName, appKey, args)
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // This sits outside the try, so the duration starts even when updateArgs throws.
        ZMASCat.startDuration(appKey, loadTime)
        // White screens are also sent as errors, with "WHITE SCREEN" as name, message and data and
        // no stack.
        if (isWhite) {
            rnError(loadUrl, appKey, versionCode, moduleName, "WHITE SCREEN", "WHITE SCREEN", "WHITE SCREEN")
        }
    }

    fun rnError(loadUrl: String, appKey: String, versionCode: String, moduleName: String, ex: Exception) {
        var name = ex.javaClass.name
        var errorMsg = ex.message ?: ""
        var strack = ""
        if(ex is JavascriptException) {
            val index = errorMsg.indexOf("\n")
            // The first line of the message becomes the error name. If there is no newline, or the
            // message starts with one, the class name is kept.
            if(index > 0) {
                name = errorMsg.substring(0, index)
                errorMsg = errorMsg.substring(index)
            }

            try {
                val stackArr = JSONArray()
                JSONObject(ex.extraDataAsJson).optString("rawStack").split("\n").forEach {
                    val methodArr = it.split(":")
                    if(methodArr.size > 2) {
                        val method = methodArr.get(methodArr.size - 3).split("@")

                        val item = JSONObject()
                        item.put("method", if(method.isEmpty()) methodArr.get(methodArr.size - 3) else method.get(0))
                        item.put("line", methodArr.get(methodArr.size - 2))
                        item.put("column", methodArr.get(methodArr.size - 1))

                        stackArr.put(item)
                    }
                }

                strack = stackArr.toString()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // The message is sent both as errorMsg and as errorData.
        rnError(loadUrl, appKey, versionCode, moduleName, name, errorMsg, errorMsg, strack)
    }

    private fun rnError(currentUrl: String, appKey: String, code: String, pageName: String, name: String, errorMsg: String, errorData: String, strack: String = "") {
        try {
            val args: LinkedHashMap<String, Any> = LinkedHashMap()
            // The url and code keys are only added when their inputs are non-empty. The stack key
            // is added under the same condition.
            if (appKey.isNotEmpty()) {
                args["url"] = "https://bundles.example/$appKey/index.html"
            }

            if (code.isNotEmpty()) {
                args["code"] = code
            }

            args["currentUrl"] = currentUrl
            args["errorMsg"] = errorMsg
            args["errorData"] = errorData
            if (strack.isNotEmpty()) {
                args["stack"] = strack
            }
            ZMASCat.rnError(appKey, name, ErrorLevelEnum.ERROR, args)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
