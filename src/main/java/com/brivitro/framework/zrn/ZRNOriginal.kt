/*
 * Implements the IOriginal plugin named "ZRN" by forwarding its calls to the LegoReactManager,
 * LegoJSBundleManager and LegoReactRouter singletons. init turns the debug mode into a logging
 * flag and a bundle environment and initializes both managers with them. login copies user fields
 * into the bundle manager. setConfigParameters and logout only write debug logs.
 */
package com.brivitro.framework.zrn

import android.app.Application
import android.text.TextUtils
import androidx.annotation.Keep
import com.brivitro.framework.original.core.IOriginal
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy
import com.brivitro.framework.zmas.base.util.GsonUtil
import com.brivitro.framework.zrn.cache.LegoJSBundleManager
import com.brivitro.framework.zrn.cache.bean.RNCachePolicy

@Keep
class ZRNOriginal: IOriginal {

    override fun getName(): String = "ZRN"

    override fun init(application: Application, appKey: String, debug: Int) {
        LRNLog.d("ZRNOriginal, init called")
        // mode 2 turns off the extra logging
        val isOnline = debug == 2
        // Both log switches are set in the chain before init runs. The bundle manager below gets
        // the same flag.
        LegoReactManager.getInstance().enableLog(!isOnline).enableReactLog(!isOnline).init(application)
        LegoJSBundleManager.getInstance().init(application, getRNEnv(debug), !isOnline)
    }

    override fun cacheReactHostWithAppKey(appKey: String) {
        LegoReactManager.getInstance().cacheReactHostWithAppKey(appKey)
    }

    override fun addRNCachePolicy(appKey: String, cachePolicy: ZOriginalRNCachePolicy, localPath: String) {
        // Every policy other than CachePolicyFirst maps to CachePolicyNormal.
        LegoJSBundleManager.getInstance().addCachePolicy(appKey, if (cachePolicy == ZOriginalRNCachePolicy.CachePolicyFirst) RNCachePolicy.CachePolicyFirst else RNCachePolicy.CachePolicyNormal, localPath)
    }

    override fun prepareLoadBusinessBundle(module: String?) {
        LegoReactRouter.getInstance().prepareLoadBusinessBundle(module)
    }

    override fun setConfigParameters(config: Map<String, Any>) {
        LRNLog.d("ZRNOriginal, setConfigParameters called ${GsonUtil.toJson(config)}")
    }

    override fun login(userInfo: ZOriginalUserInfo?) {
        LRNLog.d("ZRNOriginal, login called ${GsonUtil.toJson(userInfo)}")
        // A null userInfo changes nothing. Empty fields are skipped, so values set by an earlier
        // login stay in place.
        userInfo?.let {
            if (!TextUtils.isEmpty(it.userId))
                LegoJSBundleManager.getInstance().setUserId(it.userId)
            if (!TextUtils.isEmpty(it.userCode))
                LegoJSBundleManager.getInstance().setUserCode(it.userCode)
            if (!TextUtils.isEmpty(it.siteCode))
                LegoJSBundleManager.getInstance().setSite(it.siteCode)
        }
    }

    override fun logout() {
        LRNLog.d("ZRNOriginal, logout called")
    }

    // maps the original-core debug mode to the bundle manager's environment
    private fun getRNEnv(debug: Int): Int {
        // Modes 2 and 3 swap, giving 3 and 2. Any unknown mode, for example 5, falls back to 3,
        // the same as mode 2.
        return when(debug) {
            0 -> 0
            1 -> 1
            2 -> 3
            3 -> 2
            else -> 3
        }
    }
}
