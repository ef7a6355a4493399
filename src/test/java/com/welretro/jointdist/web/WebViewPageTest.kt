/*
 * Opens the H5 page through its ARouter route with a title, a URL on the local gateway and the
 * go_main flag, then builds WebViewActivity from the intent the navigation started. open logs in
 * first and builds MainActivity to navigate from. The tests press the toolbar back button or send
 * the back key, then check that the page finishes and whether MainActivity is started.
 */
package com.welretro.jointdist.web

import android.content.Intent
import android.view.KeyEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The H5 page: opened by its route with a title and a URL; back returns, or goes to main when asked. */
@RunWith(RobolectricTestRunner::class)
class WebViewPageTest {
    @get:Rule
    val app = AppTestRule()

    private fun open(goMain: Boolean): WebViewActivity {
        // The rule's own login call, which needs the gateway its before started.
        app.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ARouter.getInstance().build("/web_view/web_view_activity")
            .withString("webViewTitle", "消息详情")
            .withString("url", app.baseUrl + "?userMsgNo=M1#/s/message/detail")
            .withBoolean("go_main", goMain)
            .navigation(main)
        // The intent the navigation started, extras included.
        val intent: Intent = AppScreens.started(app, WebViewActivity::class.java)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePageUnderItsTitleAndBackReturns() {
        val page = open(false)
        assertEquals("消息详情", page.mBinding.toolbarLayout.tvTitle.text.toString())
        assertEquals(app.baseUrl + "?userMsgNo=M1#/s/message/detail", page.mWebView.url)

        page.mBinding.toolbarLayout.backButton.performClick()
        assertTrue(page.isFinishing)
        // Drains every started intent until none is left, so MainActivity is looked for among all
        // of them; the list becomes the failure message.
        val started = generateSequence { shadowOf(app.app()).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), MainActivity::class.java.name in started)
    }

    @Test
    fun backGoesToMainWhenAsked() {
        val page = open(true)
        page.mBinding.toolbarLayout.backButton.performClick()
        assertTrue(page.isFinishing)
        // With go_main set, back also starts MainActivity.
        assertEquals(MainActivity::class.java.name, AppScreens.started(app, MainActivity::class.java).component!!.className)
    }

    @Test
    fun backKeyGoesToMainWhenAsked() {
        val page = open(true)
        // Only the key's down event is sent.
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)
        assertEquals(MainActivity::class.java.name, AppScreens.started(app, MainActivity::class.java).component!!.className)
    }
}
