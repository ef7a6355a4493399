/*
 * Opens the scan module's two entry points and hands the camera fragment a read code directly,
 * then checks where that code goes. Started from home, it opens waybill search with the code and
 * finishes; opened from the button menu, it becomes the activity's result. The laser scanner view
 * is shadowed, so no camera is involved.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.search.ui.SearchMainActivity
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plain camera scan page (home's scan icon) and the scan module's button menu (scan/MainActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLaserScannerView::class], instrumentedPackages = ["com.brivitro.framework.fastscan"])
class CameraScanPagesTest {
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    @Test
    fun homeScanOpensWaybillSearchWithTheCode() {
        // The from-type decides what happens to a read code; home's type sends it to search.
        val page = ScanPageScreens.scanActivity(rule, "FROM_TYPE_HOME")
        val scan = AppScreens.shown(page, ScanFragment::class.java)
        assertEquals("扫一扫", scan.binding.toolbar.title.text.toString())
        // the camera's scanner view hands the screen what it read
        scan.onScanResult(listOf("751234567890"), null)

        val search = AppScreens.started(rule, SearchMainActivity::class.java)
        // Search is told the code came from a scan, and which bill to look up.
        assertEquals("TYPE_SCAN_FRAGMENT", search.getStringExtra("from_type"))
        assertEquals("751234567890", search.getStringExtra("SCAN_BILL_CODE"))
        // The scan page closes itself once the code has been handed on.
        assertTrue(page.isFinishing)
    }

    @Test
    fun buttonMenuOpensTheCameraScan() {
        // The scan module's own MainActivity, built with no extras.
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = AppScreens.shown(page, ButtonFragment::class.java)
        menu.requireView().findViewById<android.view.View>(R.id.scan).performClick()
        val scan = AppScreens.shown(page, ScanFragment::class.java)
        // opened from the menu (not from home), a read code goes back to the caller as its result
        scan.onScanResult(listOf("751234567890"), null)
        val result = org.robolectric.Shadows.shadowOf(page)
        // The code is set as this activity's result, so it goes back to whatever started the
        // activity for a result.
        assertEquals(android.app.Activity.RESULT_OK, result.resultCode)
        assertEquals("751234567890", result.resultIntent.getStringExtra("scanresult"))
    }
}
