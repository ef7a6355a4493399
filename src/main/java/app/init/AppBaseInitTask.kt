/*
 * Everything happens in one call: initDomainUrl receives the application, a fresh DefaultConfig,
 * the asset name and data version 1; the cast fails for a non-Application context.
 */
package app.init

import android.app.Application
import com.brivitro.taskdispatcher.task.Task
import com.welretro.netswitch.DefaultConfig
import com.welretro.netswitch.ext.initDomainUrl

/**
 * Loads the gateway lines (the domain switch's list, shipped as an asset) and the line chosen last,
 * which the network layer then calls.
 */
class AppBaseInitTask : Task() {
    override fun run() {
        (context as Application).initDomainUrl(DefaultConfig(), DOMAIN_URL_ASSET, DOMAIN_URL_DATA_VERSION)
    }

    companion object {
        const val DOMAIN_URL_ASSET = "domain_url.json"
        const val DOMAIN_URL_DATA_VERSION = 1
    }
}
