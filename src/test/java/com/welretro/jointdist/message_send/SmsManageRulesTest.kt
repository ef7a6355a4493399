/*
 * Drives MessageSendViewModel directly against the GatewayApis fake gateway, with no screen. The
 * test seeds SMS records and the smsAccount balance in gw.store, then runs each view model request
 * inside gw.await and reads the result from what the named view-model field carries. The steps run
 * in a fixed order: counts first, then the failed-only waybill list, then two balance checks and
 * the resend. The resend only succeeds because the balance is raised between the two checks.
 */
package com.welretro.jointdist.message_send

import com.welretro.jointdist.message_send.bean.SendRecordWayBillListReq
import com.welretro.jointdist.message_send.bean.SmsResendReq
import com.welretro.jointdist.message_send.repo.MessageSendRepo
import com.welretro.jointdist.message_send.repo.MessageSendService
import com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel
import com.welretro.jointdist.testing.GatewayApis
import gateway.SearchSmsMethods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** SMS management: balance and counts, records by state, and resending failed SMS against the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmsManageRulesTest {
    /**
     * gw owns the fake gateway and its store, and stop closes it after each test.
     */
    private val gw = GatewayApis()
    private val vm = MessageSendViewModel(MessageSendRepo(gw.api(MessageSendService::class.java)))

    @After
    fun stop() = gw.close()

    @Test
    fun countsRecordsByStateAndResendsFailedOnesOnlyWithBalance() {
        SearchSmsMethods.addSms(gw.store, "YT1", "YTO", "13700000001", "取件通知", SearchSmsMethods.SENT)
        val failed = SearchSmsMethods.addSms(gw.store, "YT2", "YTO", "1370000", "取件通知", SearchSmsMethods.FAILED)
        // A balance of 0 makes the first validity check fail. The expected figures are surplus 0,
        // sum 2 (one SENT and one FAILED), success 1 and fail 1.
        gw.store.table<Any>("smsAccount")["balance"] = 0

        val manage = gw.await(vm.smsManage) { vm.requestSmsManageData() }.result!!
        assertEquals(listOf(0, 2, 1, 1), listOf(manage.smsSurplusQty, manage.sumQty, manage.succQty, manage.failQty))

        // The window runs from an hour before now to an hour after, so both records added just
        // above fall inside it.
        val now = System.currentTimeMillis()
        val failedOnly = gw.await(vm.wayBillList) {
            vm.requestSmsSendWayBillList(SendRecordWayBillListReq(now - 3600_000, now + 3600_000, SearchSmsMethods.FAILED, 20, 1))
        }.result!!.data
        assertEquals(listOf("YT2"), failedOnly.map { it.billCode })
        assertTrue(failedOnly[0].allowResend)

        // The resend request carries the store id of the failed record, which the store holds as a
        // Number and is converted to Long.
        val ids = SmsResendReq(listOf((failed["id"] as Number).toLong()))
        assertFalse(gw.await(vm.validCheckResult) { vm.smsValidCheck(ids) }.result!!.adequateFlag)
        // Raising the balance to 3 between the two checks is what flips adequateFlag. The resend
        // then marks the record SENT and leaves 2, so one SMS was charged.
        gw.store.table<Any>("smsAccount")["balance"] = 3
        assertTrue(gw.await(vm.validCheckResult) { vm.smsValidCheck(ids) }.result!!.adequateFlag)
        assertEquals(true, gw.await(vm.resendResult) { vm.smsResend(ids) }.result)
        assertEquals(SearchSmsMethods.SENT, failed["sendStatus"])
        assertEquals(2, gw.store.table<Any>("smsAccount")["balance"])
    }
}
