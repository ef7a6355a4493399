/*
 * Robolectric test of the PDA entry paths on the arrival scan page. A rule that runs before the
 * app rule reports a PDA model, so the app's start finds its scan engine. The test feeds one
 * waybill through the engine's broadcast and one through the typed row. It checks that both are
 * listed and saved locally with their brands, then uploads them in one batch.
 */
package com.welretro.jointdist.scan

import android.Manifest
import android.content.Intent
import com.brivitro.pda.device.PDAScanDrive
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.scan.ScanModeScreens.listed
import com.welretro.jointdist.scan.ScanModeScreens.openFromHome
import com.welretro.jointdist.scan.ScanModeScreens.saved
import com.welretro.jointdist.scan.ui.dj.ScanDjFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import java.nio.charset.StandardCharsets

/** Waybills entered on a PDA: its scan trigger (the Urovo engine's broadcast) and the typed input row. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLaserScannerView::class, ShadowOcrPredictor::class])
class ScanEntryTest {
    /**
     * A Urovo PDA: the app's start finds its scan engine. After the test the engine is let go and
     * the start's finding forgotten (the start runs once per test run, not per test).
     */
    @get:Rule(order = 0)
    val device = object : ExternalResource() {
        // Runs before AppTestRule (order 0 before 1), so the model is already set when the app
        // starts.
        override fun before() = ShadowBuild.setModel("i6310")
        override fun after() {
            PDAScanDrive.getInstance().destroy()
            LibBaseInitializer.pdaInitialized = false
        }
    }

    @get:Rule(order = 1)
    val rule = AppTestRule()

    @After
    fun reset() = ScanModeScreens.reset(rule)

    @Before
    fun logIn() {
        AppScreens.logIn(rule)
        shadowOf(rule.app()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The PDA's trigger: the scan engine broadcasts the code it read. */
    private fun trigger(code: String) {
        // The engine sends raw bytes together with their length, so the code is encoded as UTF-8
        // and the length is its byte count.
        val b = code.toByteArray(StandardCharsets.UTF_8)
        rule.app().sendBroadcast(Intent("urovo.rcv.message").putExtra("barocode", b).putExtra("length", b.size))
        // The receiver runs on the main looper, so the looper is idled before the caller checks
        // the list.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pdaTriggerAndTypedNumbersAreDetectedSavedAndUploaded() {
        val f = AppScreens.shown(openFromHome(rule, "DJ0000", "到件扫描"), ScanDjFragment::class.java)
        // a PDA shows the typed-input row instead of the camera
        assertFalse(f.mBinding.scannerView.isShown)
        trigger("YT1234567890123")
        // The broadcast and the typed number end up in the same list, one row each.
        listed(f, 1)
        f.mBinding.editQuery.setText("JT1234567890123")
        f.mBinding.insert.performClick()
        listed(f, 2)
        assertEquals(setOf("YT1234567890123/YTO", "JT1234567890123/JTSD"),
            saved(rule, 3).map { it.billCode + "/" + it.expressCode }.toSet())

        ScanModeScreens.upload(f)
        AppScreens.waitFor { f.orderListAdapter.data.isEmpty() }
        // One batch call carries both waybills, after which the list is cleared.
        assertEquals(2, rule.gateway.received("tuxi.push.batchUploadTrack").single().body.getAsJsonArray("data").size())
    }
}
