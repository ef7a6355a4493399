/*
 * Copies WebViewActivity's route extras into its fields. Each string falls back to the field's
 * current value when either the extras bundle or the key is missing, so the defaults of null, null
 * and false survive an intent without extras.
 */
package com.welretro.jointdist.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouterHelper.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException if this is injected into any other class.
        val substitute = target as WebViewActivity
        substitute.title =
            substitute.intent.extras?.getString("webViewTitle", substitute.title)
                ?: substitute.title
        substitute.url =
            substitute.intent.extras?.getString("url", substitute.url)
                ?: substitute.url
        // getBooleanExtra is called on the intent itself, so it returns the current goMain even
        // when there is no extras bundle.
        substitute.goMain = substitute.intent.getBooleanExtra("go_main", substitute.goMain)
    }
}
