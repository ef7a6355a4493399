/*
 * Chooses a start screen from the login state, routes there through ARouter and finishes at once,
 * so the splash does not stay in the task. A logged-in user is also signed in to the analytics
 * profile with their unionId. The remaining overrides only wrap lifecycle callbacks with NBS
 * instrumentation calls.
 */
package com.welretro.jointdist.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.umeng.analytics.MobclickAgent
import session.UserSession
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
@NBSInstrumented
class SplashActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(SplashActivity::class.java.name)
        super.onCreate(savedInstanceState)
        // "/main/main_activity" is the @Route path declared on MainActivity; the other path is
        // taken whenever no user is logged in.
        val path = if (UserSession.isLogin()) {
            // A null unionId is signed in as an empty string rather than skipped.
            MobclickAgent.onProfileSignIn(UserSession.userInfo.unionId ?: "")
            "/main/main_activity"
        } else {
            "/login/login_activity"
        }
        RouterHelper.getInstance().build(path).navigation(this)
        // Finishing removes the splash from the task, so pressing back on the next screen does not
        // return here; the create-end marker is still recorded afterwards.
        finish()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, SplashActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SplashActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SplashActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SplashActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop state is reported before super.onStop, with no end marker, matching the other
        // instrumented activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(SplashActivity::class.java.name)
        super.onStop()
    }
}
