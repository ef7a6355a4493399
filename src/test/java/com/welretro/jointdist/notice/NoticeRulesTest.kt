/*
 * Runs NoticeViewModel against the GatewayApis fake with no screen, making each request inside
 * gw.await and reading the result from the named state field. Seeded messages take 0 as the last
 * argument for unread and 1 for read. One unread WARN and one unread NEWS therefore give warn and
 * news counts of 1.
 */
package com.welretro.jointdist.notice

import com.welretro.jointdist.notice.bean.MyMessageListReq
import com.welretro.jointdist.notice.repo.NoticeApi
import com.welretro.jointdist.notice.repo.NoticeRepo
import com.welretro.jointdist.notice.viewmodel.NoticeViewModel
import com.welretro.jointdist.testing.GatewayApis
import gateway.SearchSmsMethods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My messages: unread counts by kind, one kind's list, and "mark all read". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoticeRulesTest {
    private val gw = GatewayApis()
    private val vm = NoticeViewModel(NoticeRepo(gw.api(NoticeApi::class.java)))

    @After
    fun stop() = gw.close()

    @Test
    fun countsByKindListsOneKindAndReadAllClearsTheCounts() {
        SearchSmsMethods.addMessage(gw.store, "WARN", "超时预警", "3票快件即将超时", 0)
        SearchSmsMethods.addMessage(gw.store, "WARN", "滞留预警", "1票快件滞留", 1)
        SearchSmsMethods.addMessage(gw.store, "NEWS", "操作学习", "新的签收流程", 0)

        val unread = gw.await(vm.unreadMsgState) { vm.getUnreadMsg() }.result!!
        // Kinds with no messages count 0.
        assertEquals(listOf(0, 1, 0, 1), listOf(unread.qualityControlQty, unread.newsQty, unread.announceQty, unread.warnQty))

        val warn = gw.await(vm.msgListState) { vm.queryUserMsgList(MyMessageListReq(20, 1, "WARN")) }.result!!
        // The read WARN message still appears in the list, so the total is 2.
        assertEquals(setOf("超时预警", "滞留预警"), warn.data.map { it.msgTitle }.toSet())
        assertEquals(2, warn.total)

        assertEquals(true, gw.await(vm.readAllState) { vm.readAll() }.result)
        val after = gw.await(vm.unreadMsgState) { vm.getUnreadMsg() }.result!!
        // After readAll the two unread counts add up to 0, and the gateway saw exactly one
        // readAll.
        assertEquals(0, after.newsQty + after.warnQty)
        assertEquals(1, gw.gateway.received("tuxi.base.UserMsgInfoService.readAll").size)
    }
}
