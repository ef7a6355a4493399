/*
 * Three steps run in order inside one task: reflective registration of every table name,
 * ARouter.init, then InitRegistry.register. A module whose tables are left out of ROUTE_TABLES has
 * routes that ARouter cannot find.
 */
package app.init

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.brivitro.taskdispatcher.task.Task
import com.welretro.lib_base.init.InitRegistry

/**
 * Starts ARouter with the route tables the modules generated. ARouter finds its tables either by
 * scanning the APK's dex files or through the register calls its build plugin writes into
 * LogisticsCenter; neither exists here, so this task makes those register calls itself.
 */
class ARouterInitTask : Task() {
    override fun run() {
        // registered before init, so that init's interceptor service (ARouter's own tables) is found
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in ROUTE_TABLES) {
            // Invoked with a null receiver because register is static; each name gets the
            // generated routes package as a prefix, for example ARouter$$Root$$app becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            register.invoke(null, "com.alibaba.android.arouter.routes.$table")
        }
        // The context is cast to Application; any other context type throws ClassCastException
        // here.
        ARouter.init(context as Application)
        // routes opened for a result go through each activity's launcher (DispatchTask)
        InitRegistry.register(context as Application)
    }

    companion object {
        /**
         * Each module gives a Root table and usually a Providers table; app and notice have only
         * Root. A new module needs its names added here.
         */
        val ROUTE_TABLES = listOf(
            "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi",
            "ARouter\$\$Root\$\$app", "ARouter\$\$Root\$\$login", "ARouter\$\$Providers\$\$login",
            "ARouter\$\$Root\$\$dnsnetwork", "ARouter\$\$Providers\$\$dnsnetwork",
            "ARouter\$\$Root\$\$expressbrand", "ARouter\$\$Providers\$\$expressbrand",
            "ARouter\$\$Root\$\$functionconfig", "ARouter\$\$Providers\$\$functionconfig",
            "ARouter\$\$Root\$\$messagesend", "ARouter\$\$Providers\$\$messagesend",
            "ARouter\$\$Root\$\$notice", "ARouter\$\$Root\$\$rolemanage", "ARouter\$\$Providers\$\$rolemanage",
            "ARouter\$\$Root\$\$signtype", "ARouter\$\$Providers\$\$signtype",
            "ARouter\$\$Root\$\$templatemanage", "ARouter\$\$Providers\$\$templatemanage",
            "ARouter\$\$Root\$\$webview", "ARouter\$\$Providers\$\$webview",
            "ARouter\$\$Root\$\$worker", "ARouter\$\$Providers\$\$worker",
        )
    }
}
