/*
 * Hosts the SMS screens in one Navigation graph and uses the FROM_BUTTON extra to choose the start
 * fragment. For the DX_SEND_RECORD entry it also reads SELECT_TIME and SEND_STATUS, turns the
 * selected time into a one-day window, and passes the window and status as graph arguments. The
 * lifecycle overrides only wrap the super calls in NBS instrumentation calls, keeping begin calls
 * before super and end calls after it.
 */
package com.welretro.jointdist.message_send

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.immersion.ImmersionController
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/messa_send/message_send_activity")
@NBSInstrumented
@AndroidEntryPoint
class MessageSendActivity : Hilt_MessageSendActivity() {
	// 前个页面传过来的数据
	var startTime: Long = 0
	/**
	 * Set only on the record entry, to startTime plus one day.
	 */
	var endTime: Long = 0
	/**
	 * Stays -1 unless the record entry supplies a status.
	 */
	var sendStatus = -1

	@RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
		// Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end of
		// the method, so the traced span covers the whole creation.
		NBSTraceEngine.startTracing(MessageSendActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_send)
        ImmersionController.with(this)
            .statusBarColor(R.color.grey_ff_f6)
            .navigationBarColor(R.color.grey_ff_f6)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

		// Missing extras or a missing key give an empty string, which selects the default start
		// destination.
		val fragment = intent.extras?.getString("FROM_BUTTON") ?: ""

		var selectTime = ""
		intent.extras?.getString("SELECT_TIME")?.let {
			selectTime = it
		}
		// For this entry SELECT_TIME is required: an absent or non-numeric value reaches toLong
		// and throws NumberFormatException.
		if (fragment == "DX_SEND_RECORD") {
			startTime = selectTime.toLong()
			// 24 * 3600 * 1000 = 86,400,000 fits in an Int before it is added to the Long. A start
			// of 1,000 ms gives an end of 86,401,000.
			endTime = startTime + 24 * 3600 * 1000
			// Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when
			// there are no extras at all.
			sendStatus = intent.extras?.getInt("SEND_STATUS") ?: -1
		}

        // This lookup needs the layout set above, because the nav host is found in it.
        val navController = findNavController(R.id.fragment)
        val navInflater =  navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.message_send_navigation)

		// DX7001 and DX_SEND_RECORD both start at the waybill fragment, and only the bundle
		// differs.
		val start: Int = when (fragment) {
			"DX7001" -> {
				R.id.message_send_smssendwaybillfragment
			}

			"DX7002" -> {
				R.id.message_send_smsrechargefragment
			}

			"DX_SEND_RECORD" -> {
				R.id.message_send_smssendwaybillfragment
			}
			else -> {
				R.id.message_send_messagesendfragment
			}
		}

        // The start destination must be changed before setGraph, because setGraph navigates to it
        // straight away.
        navGraph.startDestination = start

		// endTime - 1 makes the end inclusive: a start of 1,000 gives 1,000 to 86,400,999. The
		// argument keys, including "sendsSatusCode" as spelled, must match what the start fragment
		// reads.
		val bundle: Bundle = if (fragment == "DX_SEND_RECORD") {
			bundleOf(
				"FROM_BUTTON" to fragment,
				"startTime" to startTime,
				"endTime" to (endTime - 1L),
				"sendsSatusCode" to sendStatus
			)
		} else {
			bundleOf("FROM_BUTTON" to fragment)
		}
        navController.setGraph(navGraph, bundle)
		NBSAppInstrumentation.activityCreateEndIns()
	}

    /**
     * Reports the key press to the instrumentation and then keeps the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MessageSendActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MessageSendActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MessageSendActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MessageSendActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MessageSendActivity::class.java.name)
        super.onStop()
    }
}
