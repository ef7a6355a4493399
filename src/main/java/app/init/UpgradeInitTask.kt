package app.init

import android.app.Application
import app.upgrade.UpgradeController
import app.upgrade.UpgradeManager
import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType
import com.brivitro.taskdispatcher.task.Task

/**
 * Gives the upgrade check its controller (the upgrade server's client and the downloader), which
 * checkAndUpgrade needs.
 */
class UpgradeInitTask : Task() {
    override fun run() {
        // The upgrade server knows this app by its package name.
        UpgradeManager.INSTANCE.appKey = context.packageName
        UpgradeManager.INSTANCE.controller =
            UpgradeController(context as Application, ZOriginalEnvironmentType.PRO, false)
    }
}
