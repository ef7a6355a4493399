/*
 * Prepares the upgrade check at start-up by setting shared state on UpgradeManager and
 * UpgradeHttpClient in three steps: the app key, the server base address, then the controller. The
 * controller is built from the task's context, which must be the Application.
 */
package app.init

import android.app.Application
import app.upgrade.UpgradeController
import app.upgrade.UpgradeManager
import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType
import com.brivitro.taskdispatcher.task.Task
import com.welretro.netswitch.DomainUrlManager
import upgradenet.UpgradeHttpClient

/**
 * Gives the upgrade check its controller (the upgrade server's client and the downloader), which
 * checkAndUpgrade needs, and the upgrade server's address: the gateway of the chosen line, which
 * AppBaseInitTask has loaded.
 */
class UpgradeInitTask : Task() {
    override fun run() {
        // The upgrade server knows this app by its package name.
        UpgradeManager.INSTANCE.appKey = context.packageName
        // Stays null while no line is selected, because the safe call yields null instead of
        // failing.
        UpgradeHttpClient.baseUrl = DomainUrlManager.getInstance().selectedUrl?.gatewayUrl
        // The cast throws ClassCastException if the task's context is not the Application; the
        // environment is fixed to PRO.
        UpgradeManager.INSTANCE.controller =
            UpgradeController(context as Application, ZOriginalEnvironmentType.PRO, false)
    }
}
