/*
 * Drives DomainUrlManager.checkNetSpeed against two local gateways: one running, and one started
 * and stopped at once so its address has nothing listening. Each test hands the manager a list of
 * lines through check(), which starts the check and polls while any line's consumeTime is still
 * above 1 000 000 000. It then reads selectedUrl and the saved preference. The tests show that a
 * working normal line wins over an escape line, that an escape line is the fallback, that an
 * only-escape check passes over normal lines, and that no answer leaves nothing chosen.
 */
package com.welretro.netswitch

import android.app.Application
import com.welretro.netswitch.db.bean.DomainUrlBean
import com.welretro.netswitch.util.DomainUrlUtil
import com.welretro.netswitch.util.UrlRefreshScheduler
import gateway.Gateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The domain switch's line check: each line's endpoint is probed and the fastest working one is chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainLineSelectionTest {

    private val gateway = Gateway()
    private val spare = Gateway()
    private lateinit var live: String
    private lateinit var dead: String
    private val manager = DomainUrlManager.getInstance()

    @Before
    fun setUp() {
        live = gateway.start(0)
        // Port 0 lets the gateway pick a free port; stopping the spare right away makes dead an
        // address that refuses connections.
        dead = spare.start(0)
        spare.stop()
        manager.application = RuntimeEnvironment.getApplication()
        // Speed checking is switched on for a fresh config in every test.
        manager.config = DefaultConfig().apply { checkNetSpeedEnabled = true }
        // The manager comes from getInstance and is shared across tests, so a choice left by an
        // earlier test is cleared here.
        manager.selectedUrl = null
    }

    @After
    fun tearDown() {
        // Cancels any refresh the scheduler queued during a check, so it cannot run into the next
        // test.
        UrlRefreshScheduler.getInstance().cancel()
        gateway.stop()
    }

    /**
     * Every line is a production line in the same group; only id, url and type differ.
     */
    private fun line(id: Long, url: String, type: Int) =
        DomainUrlBean(id, "group", url, "line $id", "", "", type, DomainUrlBean.ENV_PRO)

    private fun check(onlyEscape: Boolean, vararg lines: DomainUrlBean) {
        manager.domainUrls = lines.toList()
        manager.checkNetSpeed(onlyEscape)
        // Polls for up to 10 s in 20 ms steps; a consumeTime still over 1 000 000 000 counts as
        // not yet measured.
        val until = System.currentTimeMillis() + 10_000
        while (lines.any { it.consumeTime > 1_000_000_000L } && System.currentTimeMillis() < until) {
            Thread.sleep(20)
        }
        // A further 100 ms after the last time is in, before the result is read.
        Thread.sleep(100)
    }

    @Test
    fun choosesTheWorkingNormalLineAndSavesIt() {
        check(false, line(1, dead, DomainUrlBean.LINE_NORMAL), line(2, live, DomainUrlBean.LINE_NORMAL),
            line(3, live, DomainUrlBean.LINE_ESCAPE))

        assertEquals(2L, manager.selectedUrl!!.id)
        // The choice is saved under "cur_domain_url0" as text that holds the line's url.
        val saved = DomainUrlUtil.getSharedPreferences().getString("cur_domain_url0", "")!!
        assertTrue(saved, saved.contains(live))
        assertTrue(gateway.received("tuxi.spm.endpoint").size >= 2)
    }

    @Test
    fun fallsBackToAnEscapeLineAndOnlyEscapeChecksSkipNormalLines() {
        check(false, line(1, dead, DomainUrlBean.LINE_NORMAL), line(3, live, DomainUrlBean.LINE_ESCAPE))
        assertEquals(3L, manager.selectedUrl!!.id)

        manager.selectedUrl = null
        check(true, line(2, live, DomainUrlBean.LINE_NORMAL), line(4, live, DomainUrlBean.LINE_ESCAPE))
        assertEquals(4L, manager.selectedUrl!!.id)
    }

    @Test
    fun keepsNoLineWhenNoneAnswersAndCanCheckAgain() {
        check(false, line(1, dead, DomainUrlBean.LINE_NORMAL), line(3, dead, DomainUrlBean.LINE_ESCAPE))
        // Neither line answers, so selectedUrl stays null rather than naming a dead line.
        assertNull(manager.selectedUrl)

        // A later check on the same manager still chooses a line after the failed one.
        check(false, line(2, live, DomainUrlBean.LINE_NORMAL))
        assertEquals(2L, manager.selectedUrl!!.id)
    }
}
