/*
 * Runs at app startup through androidx.startup: it queues the app's init tasks on a task
 * dispatcher with task logging turned off, then initializes the PDA scanner and keeps the result
 * in a static flag that other code can read.
 */
package com.welretro.lib_base.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.brivitro.pda.device.PDAScanDrive
import dispatcher.taskDispatcher
import app.init.ARouterInitTask
import app.init.AppBaseInitTask
import inittask.GlobalInitTask
import app.init.MmkvInitTask
import app.init.NbsAgentInitTask
import app.init.PushInitTask
import app.init.ReactNativeInitTask
import app.init.UmengInitTask
import app.init.UpgradeInitTask
import app.init.X5InitTask
import tasklog.TaskLog

class LibBaseInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val application = context.applicationContext as Application
        context.taskDispatcher {
            TaskLog.isDebug = false
            addTask(ARouterInitTask())
            addTask(MmkvInitTask())
            addTask(GlobalInitTask())
            addTask(AppBaseInitTask())
            addTask(UmengInitTask())
            addTask(UpgradeInitTask())
            addTask(ReactNativeInitTask())
            addTask(X5InitTask())
            addTask(PushInitTask())
            addTask(NbsAgentInitTask())
        }

        // The flag takes whatever init returns, so it stays false if the scanner fails to
        // initialize.
        pdaInitialized = PDAScanDrive.getInstance().init(context)
    }

    /**
     * An empty list means no other Initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    companion object {
        /**
         * Exposes the flag to Java callers as a plain static field, without a getter or setter.
         */
        @JvmField
        var pdaInitialized = false
    }
}
