/*
 * Walks from the home page's bell to MyMessageActivity with a logged-in user and three seeded
 * messages. Two are unread WARN messages, and one is a NEWS message whose last argument 1 leaves
 * it out of the unread counts. The bell tap only records a start intent, so the test builds the
 * activity from that intent itself. It then checks the unread counts by kind, switches to the
 * warning list, marks everything read through the title bar's right button and opens one message's
 * detail web page.
 */
package com.welretro.jointdist.notice

import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.notice.ui.MyMessageFragment
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.jointdist.web.WebViewActivity
import gateway.SearchSmsMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home bell → /notice/my_message_activity: counts by kind, a kind's list, mark all read, a message's detail. */
@RunWith(RobolectricTestRunner::class)
class MyMessagesTest {
    @get:Rule
    val rule = AppTestRule()

    @Test
    fun countsListReadAllAndDetail() {
        AppScreens.logIn(rule)
        val store = rule.gateway.store
        SearchSmsMethods.addMessage(store, "WARN", "超时预警", "3票快件即将超时", 0)
        val second = SearchSmsMethods.addMessage(store, "WARN", "滞留预警", "1票快件滞留", 0)
        SearchSmsMethods.addMessage(store, "NEWS", "操作学习", "新的签收流程", 1)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppScreens.shown(main, HomeFragment::class.java).binding.noticeAiv.performClick()
        val page = Robolectric.buildActivity(MyMessageActivity::class.java,
            AppScreens.started(rule, MyMessageActivity::class.java)).setup().get()
        val messages = AppScreens.shown(page, MyMessageFragment::class.java)
        // binding is cast to the notice layout's binding type to reach its views.
        val b = messages.binding as com.welretro.jointdist.notice.databinding.NoticeFragmentMyMessageBinding
        AppScreens.waitFor { b.warnTv.text.toString() == "预警(2)" }
        assertEquals("学习(0)", b.newsTv.text.toString())
        // the page's first list (its default type) has answered, as the user sees it before switching
        val model = androidx.lifecycle.ViewModelProvider(messages)[com.welretro.jointdist.notice.viewmodel.NoticeViewModel::class.java]
        AppScreens.waitFor { model.msgListState.value != null }

        b.warnLl.performClick()
        AppScreens.waitFor { b.msgRv.childCount == 2 }
        // The switch sends a list query with msgType WARN, and both warnings appear as rows.
        assertEquals("WARN", rule.gateway.received("tuxi.base.UserMsgInfoService.queryUserMsgList").last().str("msgType"))
        assertTrue(AppScreens.texts(b.msgRv).contains("滞留预警"))

        b.appBarLayoutLl.tvRight.performClick()
        AppScreens.waitFor { b.warnTv.text.toString() == "预警(0)" }
        // readAll is sent exactly once, and the warning count has dropped to zero.
        assertEquals(1, rule.gateway.received("tuxi.base.UserMsgInfoService.readAll").size)

        // The row is found by its text rather than its position, so the test does not depend on
        // the order of the two warnings.
        val row = (0 until b.msgRv.childCount).map { b.msgRv.getChildAt(it) }.first { AppScreens.texts(it).contains("滞留预警") }
        row.performClick()
        val detail = AppScreens.started(rule, WebViewActivity::class.java)
        // The detail URL carries the userMsgNo that the store gave the second message.
        assertTrue(detail.getStringExtra("url")!!.contains("userMsgNo=${second["userMsgNo"]}"))
    }
}
