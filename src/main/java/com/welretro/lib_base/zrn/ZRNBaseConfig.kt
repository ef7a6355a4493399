/*
 * Gives React Native a blocking getUser call that reads a string from an in-memory config store
 * under USER_KEY, returning an empty string when it is null, empty or the lookup throws.
 */
package com.welretro.lib_base.zrn

import android.text.TextUtils
import com.facebook.react.bridge.ReactMethod
import com.brivitro.framework.zrn.modules.LegoRNJavaModule
import memorycache.ViewModelKeyMapBuilder as ZYMemory

class ZRNBaseConfig: LegoRNJavaModule() {

    override fun getName(): String {
        return "ZRNBaseConfig"
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getUser(): String {
        return try {
            val string = ZYMemory.getInstance().getMemoryConfig(USER_KEY) as String?
            return if (TextUtils.isEmpty(string)) {
                ""
            } else string ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    companion object {
        /**
         * Declared as a var, so assigning a new value changes which entry getUser reads.
         */
        var USER_KEY = "RN_USER_MEMORY"
    }
}
