/*
 * Shows the express brand screen. Creation inflates its layout, sets the status and navigation
 * bars to the grey_ff_f6 colour and switches status bar text to dark. Each lifecycle and key
 * callback reports this activity's class name to the instrumentation agent around the superclass
 * call. Start and stop notify the application state monitor before delegating, while restart and
 * resume pair a begin call with an end call after super. The route annotation lets the router open
 * this screen by its path.
 */
package com.welretro.jointdist.brand

import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import dagger.hilt.android.AndroidEntryPoint
import app.immersion.ImmersionController

/**
 *@描述 快递品牌信息
 */
@Route(path = "/exp_brand/express_brand_activity")
@NBSInstrumented
@AndroidEntryPoint
class ExpressBrandActivity : Hilt_ExpressBrandActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Tracing starts before super so all the setup in onCreate falls inside the trace, and
        // activityCreateEndIns closes it as the last step.
        NBSTraceEngine.startTracing(ExpressBrandActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.express_brand_activity_express_brand)

        val immersion = ImmersionController.with(this)
        immersion.statusBarColor(R.color.grey_ff_f6)
        immersion.navigationBarColor(R.color.grey_ff_f6)
        immersion.statusBarDarkFont(true)
        immersion.fitsSystemWindows(true)
        // init applies the settings queued on the controller above, so it must come after them.
        immersion.init()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(
            keyCode,
            ExpressBrandActivity::class.java.name
        )
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {

        NBSAppInstrumentation.activityRestartBeginIns(ExpressBrandActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {

        NBSAppInstrumentation.activityResumeBeginIns(ExpressBrandActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {

        NBSApplicationStateMonitor.getInstance()
            .activityStarted(ExpressBrandActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {

        NBSApplicationStateMonitor.getInstance()
            .activityStopped(ExpressBrandActivity::class.java.name)
        super.onStop()
    }

}
