/*
 * run starts the native library loader first, then initialises the manager singleton with the
 * application, the app key and the PRO environment.
 */
package app.init

import android.app.Application
import com.brivitro.framework.original.core.ZOriginalManager
import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType
import com.brivitro.framework.zrn.ZRN
import com.brivitro.taskdispatcher.task.Task

/**
 * Starts React Native's native loader, then the framework modules the build holds (router, ZMAS,
 * mini-app windows, web app, React Native containers and bundle manager) for rn.joint.app.
 */
class ReactNativeInitTask : Task() {
    override fun run() {
        val application = context as Application
        ZRN.initSoLoader(application)
        // The PRO environment is fixed here, so every build starts against it; choosing another
        // means changing this argument.
        ZOriginalManager.getInstance().init(application, RN_APP_KEY, ZOriginalEnvironmentType.PRO)
    }

    companion object {
        const val RN_APP_KEY = "rn.joint.app"
    }
}
