/*
 * Hosts the domain-switching screen: it styles the status and navigation bars, sets the title bar
 * text and back button, and places a SwitchDomainFragment in the ll_fragment container. The
 * lifecycle overrides wrap each superclass call with NBS instrumentation calls, with the begin
 * call before it and the end call after it, so the span they mark includes the superclass's own
 * work.
 */
package com.example.dns_network

import android.os.Bundle
import android.view.KeyEvent
import app.immersion.ImmersionController
import click.ViewClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.dns_network.databinding.ActivityDnsNetWorkBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welretro.lib_base.base.BaseActivity
import com.welretro.netswitch.view.SwitchDomainFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/dns_network/dns_network_activity")
@NBSInstrumented
class DnsNetWorkActivity : Hilt_DnsNetWorkActivity<ActivityDnsNetWorkBinding>() {
    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_dns_net_work

    override fun initData() {
        ImmersionController.of(this).run {
            setStatusBarColor(R.color.grey_ff_f6)
            setNavigationBarColor(R.color.grey_ff_f6)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            applyImmersion()
        }

        with(binding.titleBar) {
            titleText.setText(R.string.network_change)
            backButton.setOnClickListener(ViewClickHandler(this@DnsNetWorkActivity))
        }

        // replace removes any fragment already in ll_fragment before adding the new one, so
        // running this again does not stack copies; commitNow applies the transaction
        // synchronously, so the fragment is attached by the time initData returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.ll_fragment, SwitchDomainFragment())
            .commitNow()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the trace covers the superclass's creation work.
        NBSTraceEngine.startTracing(DnsNetWorkActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, DnsNetWorkActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DnsNetWorkActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(DnsNetWorkActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(DnsNetWorkActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported before the superclass call, through the same monitor instance that
        // onStart reports to.
        NBSApplicationStateMonitor.getInstance().activityStopped(DnsNetWorkActivity::class.java.name)
        super.onStop()
    }
}
