/*
 * Startup task that hands the Application to the utility and framework singletons, then registers
 * the LoadSir page callbacks with success as the default state.
 */
package inittask

import android.app.Application
import app.util2.AppContext
import com.blankj.utilcode.util.Utils
import com.brivitro.framework.original.core.app.ApplicationManager
import com.brivitro.taskdispatcher.task.Task
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.welretro.lib_base.loadsir.EmptyCallback
import com.welretro.lib_base.loadsir.ErrorCallback
import com.welretro.lib_base.loadsir.LoadingCallback

/**
 * Sets the app-wide globals: the application for the utility classes and the frameworks, and the
 * loading, empty and error pages that the state observers switch between.
 */
class GlobalInitTask : Task() {
    override fun run() {
        // The cast throws ClassCastException unless the task's context is the Application
        // instance.
        val application = context as Application
        Utils.init(application)
        AppContext.init(application)
        ApplicationManager.getInstance().initApplication(application)
        // commit makes this the default LoadSir configuration. Registered screens can then switch
        // to the error, loading or empty callbacks by class, and they start in SuccessCallback,
        // which shows the real content.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }
}
