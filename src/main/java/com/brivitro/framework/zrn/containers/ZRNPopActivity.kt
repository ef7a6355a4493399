/*
 * Declares a router-registered variant of ZRNActivity and a helper that builds its route URL. The
 * orientation workaround and the default theme are applied before super.onCreate, so both are in
 * place before the base class's onCreate runs.
 */
package com.brivitro.framework.zrn.containers

import android.os.Bundle
import com.brivitro.framework.zrn.R
import com.brivitro.framework.zrn.bean.OpenOption
import com.brivitro.framework.zrn.utils.AndroidVersion26Workaround
import com.brivitro.framework.zrn.utils.RNUtil
import com.brivitro.router.ZRouter
import com.brivitro.router.annotation.Router

@Router(path = ZRNPopActivity.routePath)
class ZRNPopActivity : ZRNActivity() {

    companion object {
        const val routePath = "https://com.brivitro.framework.zrn/zrnpopactivity"

        @JvmStatic
        fun newPath(url: String, option: OpenOption?): String {
            // Both the target url and the option's JSON are encoded so each stays a single query
            // value. For example, newPath(u, null) gives routePath?url=<encoded u>, and a non-null
            // option appends &openOption=<encoded JSON>.
            var url = routePath + "?" + "url" + "=" + RNUtil.encodeUrl(url)
            if (option != null) {
                url += "&" + "openOption" + "=" + RNUtil.encodeUrl(option.toJson())
            }

            return url
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidVersion26Workaround.fixOrientation26(this)

        ZRouter
            .theme(this, R.style.ZRN_AppTheme_Default)

        super.onCreate(savedInstanceState)
    }
}
