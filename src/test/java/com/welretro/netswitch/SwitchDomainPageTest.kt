/*
 * Exercises the network-switch page DnsNetWorkActivity against two local gateways: the rule's own,
 * and a second one filled with the same users and access tokens. The first test stores two lines,
 * opens the page and waits until each row shows a measured time or a timeout. It then taps line
 * two and checks the page label, the tick, the toast and the saved preference, and that the next
 * home page's user-info call reaches only the second gateway. The second test starts from the line
 * the app started on: tapping that line again shows no switch toast, and switching away and back
 * sends calls to the rule's gateway again. relayout runs inside every wait, so each poll sees
 * freshly bound, laid-out rows.
 */
package com.welretro.netswitch

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.dns_network.DnsNetWorkActivity
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.netswitch.db.bean.DomainUrlBean
import com.welretro.netswitch.db.controller.DomainUrlController
import com.welretro.netswitch.util.DomainUrlUtil
import gateway.Gateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The domain switch page: every line is speed-tested, a tapped line is chosen, saved and the app calls it next. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SwitchDomainPageTest {
    @get:Rule
    val app = AppTestRule()
    private val other = Gateway()

    @After
    fun stopOther() = other.stop()

    /**
     * Off an Android VM Retrofit answers the probes on OkHttp's threads, not the main thread as on a device:
     * the list's refresh from there can be refused and leave the window without its layout, so the test
     * refreshes the list and asks for the window's layout from the main thread.
     */
    private fun relayout(page: android.app.Activity, list: RecyclerView) {
        // Rebinds every row so the latest probe results reach the views.
        list.adapter!!.notifyDataSetChanged()
        // Asks the root view's parent for a layout pass; the rows are only measured and placed
        // once that pass has run.
        page.window.decorView.parent.requestLayout()
    }

    @Test
    fun speedTestsEachLineAndTheTappedLineIsWhatTheAppCallsNext() {
        // Starts the second gateway on a free port; stopOther shuts it down after each test.
        val otherUrl = other.start(0)
        DomainUrlController.insertList(listOf(
            DomainUrlBean(11, "线路一", app.baseUrl, "本机一", "", "", DomainUrlBean.LINE_NORMAL, DomainUrlBean.ENV_PRO),
            DomainUrlBean(12, "线路二", otherUrl, "本机二", "", "", DomainUrlBean.LINE_NORMAL, DomainUrlBean.ENV_PRO)))
        // The app is pointed at the rule's gateway before logging in, so the session is created
        // there.
        app.useGateway(app.baseUrl)
        app.logIn()
        // line two is the same server at another address: it knows the account and its session
        for (table in listOf("users", "accessTokens")) other.store.table<Any>(table).putAll(app.gateway.store.table(table))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ARouter.getInstance().build("/dns_network/dns_network_activity").navigation(main)
        val page = Robolectric.buildActivity(DnsNetWorkActivity::class.java,
            AppScreens.started(app, DnsNetWorkActivity::class.java)).setup().get()

        val list = page.findViewById<RecyclerView>(R.id.recycler_address)
        // first() throws when no bound row carries that name.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_line_name).text == name }
        fun state(name: String) = row(name).findViewById<TextView>(R.id.tv_line1_state).text.toString()
        // each line shows its measured time (良好, 一般 or 较差 by how long the answer took)
        AppScreens.waitFor { relayout(page, list); list.childCount == 4 && listOf("本机", "线路一", "线路二").all { state(it).endsWith("ms") }
            && state("常规线路") == "检测超时" }
        assertEquals(2, app.gateway.received("tuxi.spm.endpoint").size) // 线路一 and the start's line
        assertEquals(1, other.received("tuxi.spm.endpoint").size)

        row("线路二").findViewById<CheckBox>(R.id.cb_switch_line).performClick()
        // the rows are bound anew (the tap itself ticks the box): the page names the chosen line
        AppScreens.waitFor { relayout(page, list); page.findViewById<TextView>(R.id.tv_current_select_line).text.toString() == "线路二" }
        // Checked after the rows are bound again, so the tick has to survive the rebinding.
        assertTrue(row("线路二").findViewById<CheckBox>(R.id.cb_switch_line).isChecked)
        // among the toasts shown (the home's upgrade check may ask for its permissions after it)
        assertTrue(org.robolectric.Shadows.shadowOf(app.app()).shownToasts.any {
            // The message is looked for both in the recorded toasts' views and through
            // ShadowToast's text check, and either one is enough.
            it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "已选中线路二" } || ShadowToast.showedToast("已选中线路二"))
        // The saved choice under "cur_domain_url0" holds the second gateway's address.
        val saved = DomainUrlUtil.getSharedPreferences().getString("cur_domain_url0", "")!!
        assertTrue(saved, saved.contains(otherUrl))
        // the app's next call (a new home page's user info) goes to line two
        val before = app.gateway.received("user.login.info").size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppScreens.waitFor { other.received("user.login.info").isNotEmpty() }
        // The count is unchanged: the call went only to the second gateway.
        assertEquals(before, app.gateway.received("user.login.info").size)
    }

    @Test
    fun theStartsLineIsListedChosenAndCanBePickedAgain() {
        AppScreens.logIn(app)
        // Opens the page through the "网络切换" entry of the Mine screen rather than building it
        // directly.
        val page = AppScreens.fromMine(app, "网络切换", DnsNetWorkActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recycler_address)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_line_name).text == name }
        fun state(name: String) = row(name).findViewById<TextView>(R.id.tv_line1_state).text.toString()
        fun box(name: String) = row(name).findViewById<CheckBox>(R.id.cb_switch_line)
        // the start's line, read back from what was saved, is ticked, and tapping it again switches nothing
        AppScreens.waitFor { relayout(page, list); list.childCount > 1 && state("本机").endsWith("ms") && state("常规线路") == "检测超时"
            && box("本机").isChecked }
        // The current-line label names 本机 before any tap.
        assertEquals("本机", page.findViewById<TextView>(R.id.tv_current_select_line).text.toString())
        // A tap on the line already chosen: the box stays ticked and no "已选中本机" toast appears.
        box("本机").performClick()
        assertTrue(box("本机").isChecked)
        assertFalse(org.robolectric.Shadows.shadowOf(app.app()).shownToasts.any {
            it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "已选中本机" } || ShadowToast.showedToast("已选中本机"))

        // Switching to 常规线路, which timed out, is still allowed, and it gets the tick.
        box("常规线路").performClick()
        AppScreens.waitFor { relayout(page, list); box("常规线路").isChecked }
        // Back to 本机, so the next call should go to the rule's gateway again.
        box("本机").performClick()
        AppScreens.waitFor { relayout(page, list); box("本机").isChecked }
        // the app's next call (a new home page's user info) goes to the start's line again
        val before = app.gateway.received("user.login.info").size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Only a rise at the rule's gateway is awaited; the second gateway is never started in
        // this test.
        AppScreens.waitFor { app.gateway.received("user.login.info").size > before }
    }
}
