package app.init

import android.app.Application
import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType
import com.brivitro.framework.zrn.ZRN
import com.brivitro.framework.zrn.ZRNOriginal
import com.brivitro.taskdispatcher.task.Task

/**
 * Starts React Native: the native loader, then the containers and the bundle manager for the
 * app's React Native pages (rn.joint.app).
 */
class ReactNativeInitTask : Task() {
    override fun run() {
        val application = context as Application
        ZRN.initSoLoader(application)
        ZRNOriginal().init(application, RN_APP_KEY, ZOriginalEnvironmentType.PRO)
    }

    companion object {
        const val RN_APP_KEY = "rn.joint.app"
    }
}
