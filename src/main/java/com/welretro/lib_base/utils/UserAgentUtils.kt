/*
 * Supplies the user agent string. A non-blank value saved under "user_agent" wins; otherwise one
 * is built from the device and app version, without being saved.
 */
package com.welretro.lib_base.utils

import android.os.Build
import com.blankj.utilcode.util.AppUtils

object UserAgentUtils {
    fun getUserAgent(): String {
        val userAgent = SpUtils.getString2("user_agent")
        if (userAgent.isNullOrBlank())
            return buildUserAgent()
        return userAgent
    }

    fun buildUserAgent(): String {
        // All whitespace is stripped, e.g. "Pixel 7" becomes "Pixel7", and a model holding Chinese
        // characters is replaced by Build.PRODUCT.
        val device = (Build.MODEL ?: "").trim().replace("\\s*".toRegex(), "").let {
            if (it.contains("[\\u4e00-\\u9fa5]".toRegex()))
                Build.PRODUCT
            else it
        }
        // Yields e.g. "Android:13 | 33; device:Pixel7; Version:..." where the version comes from
        // AppUtils.getAppVersionName().
        return "Android:${Build.VERSION.RELEASE} | ${Build.VERSION.SDK_INT}; device:${device}; Version:${AppUtils.getAppVersionName()}"
    }
}
