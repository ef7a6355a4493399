/*
 * Exposes a window API method, has, that reports whether a React view manager with a given name is
 * registered. The request's context is resolved to a ReactApplicationContext, either directly or
 * through a ZRNReactContextOwner, and ReactPackageManager is asked. The reply is a map with one
 * exists flag.
 */
package com.brivitro.framework.zrn.zwindow

import android.content.Context

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactApplicationContext
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest
import com.brivitro.framework.zrn.containers.ZRNReactContextOwner
import com.brivitro.framework.zrn.react.ReactPackageManager

import java.util.HashMap

@Keep
@ZMASWindowApi(name = "ZRNComponentsGroup")
class ZRNComponentsGroup {

    private fun checkExists(context: Context, name: String): Boolean {
        var reactContext: ReactApplicationContext? = (context as? ZRNReactContextOwner)?.currentReactContext as? ReactApplicationContext
        // A context that is itself a ReactApplicationContext wins over an owner's current context.
        // With neither, the answer is false.
        if (context is ReactApplicationContext) {
            reactContext = context
        }
        return if (reactContext != null) {
            ReactPackageManager.containViewManager(reactContext, name);
        } else false;
    }

    @ZMASWindowMethod(name = "has")
    fun existsMethod(windowRequest: ZMASWindowRequest<Map<String, Any?>>): Map<String, Any?> {
        val params: HashMap<String, Any?> = HashMap()
        val name = windowRequest.params["name"].toString()
        val context = windowRequest.getContext()
        val exists = checkExists(context, name)
        params["exists"] = exists
        return params
    }
}
