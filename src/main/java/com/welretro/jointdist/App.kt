/*
 * Hilt application whose context attachment and creation each run between the instrumentation
 * agent's begin and end hooks.
 */
package com.welretro.jointdist

import android.content.Context
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import dagger.hilt.android.HiltAndroidApp

@NBSInstrumented
@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Keep the super call between the two hooks so the bracketed span includes it.
     */
    override fun attachBaseContext(base: Context) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        NBSAppInstrumentation.attachBaseContextEndIns()
    }

    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()
        NBSAppInstrumentation.applicationCreateEndIns()
    }

}
