/*
 * Holds the library's private preferences file and the helpers that save the selected route for
 * each environment. The preferences open lazily from DomainUrlManager's application, so that must
 * be set before first access. Log calls are accepted and discarded.
 */
package com.welretro.netswitch.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welretro.netswitch.DomainUrlManager
import com.welretro.netswitch.db.bean.DomainUrlBean

@NBSInstrumented
object DomainUrlUtil {

    private val preferences: SharedPreferences by lazy {
        DomainUrlManager.getInstance().application.getSharedPreferences("sp_domain_url", Context.MODE_PRIVATE)
    }

    fun getSharedPreferences(): SharedPreferences {
        return preferences
    }


    /**
     * Serialises the whole bean as JSON under the current environment's key, written asynchronously
     * with apply.
     */
    fun DomainUrlBean.saveCurrentDomain() {
        getSharedPreferences()
            .edit()
            .putString("cur_domain_url${DomainUrlManager.getInstance().config.environment}", Gson().toJson(this))
            .apply()
    }

    fun saveCurrentDomainUrl(bean: DomainUrlBean) = bean.saveCurrentDomain()

    // 不输出任何日志
    fun log(tag: String?, message: String) {
    }

    fun logDebug(message: String) = log(null, message)
}
