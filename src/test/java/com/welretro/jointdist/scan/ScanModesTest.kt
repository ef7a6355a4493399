/*
 * Runs each scan mode on a phone from its home button up to its upload, under Robolectric with
 * camera permission granted and the laser scanner and OCR predictor shadowed. ScanModeScreens
 * supplies the shared steps: opening a mode from home, feeding a bill by camera or by typing,
 * waiting for the list, reading saved rows by scan type and uploading. AppScreens finds shown
 * fragments and waits. Tests seed the gateway store (user rights, SMS balance, templates, waybill
 * phones) or shared preferences before the page opens. They then check the gateway's recorded
 * calls and the effects in the store, such as SMS records and the balance.
 */
package com.welretro.jointdist.scan

import android.Manifest
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.scan.ScanModeScreens.camera
import com.welretro.jointdist.scan.ScanModeScreens.listed
import com.welretro.jointdist.scan.ScanModeScreens.openFromHome
import com.welretro.jointdist.scan.ScanModeScreens.saved
import com.welretro.jointdist.scan.ScanModeScreens.shown
import com.welretro.jointdist.scan.ScanModeScreens.toast
import com.welretro.jointdist.scan.ScanModeScreens.type
import com.welretro.jointdist.scan.ScanModeScreens.upload
import com.welretro.jointdist.scan.ScanModeScreens.uploaded
import com.welretro.service.repo.AppDatabase
import com.welretro.service.repo.bean.ScanDataDB
import com.google.gson.JsonObject
import com.welretro.jointdist.scan.ui.dj.ScanDjFragment
import com.welretro.jointdist.scan.ui.dp.ScanDpFragment
import com.welretro.jointdist.scan.ui.fj.ScanFjFragment
import com.welretro.jointdist.scan.ui.fp.ScanFpFragment
import com.welretro.jointdist.scan.ui.pj.ScanPjFragment
import com.welretro.jointdist.scan.ui.qs.ScanQsFragment
import com.welretro.jointdist.scan.ui.wtj.ScanWtjFragment
import com.welretro.common.widget.NormalDialog
import com.welretro.common.widget.SignTypeDialog
import com.welretro.jointdist.sign_type.SignTypeActivity
import com.welretro.jointdist.sign_type.ui.SetSignTypeFragment
import org.robolectric.shadows.ShadowDialog
import com.google.gson.Gson
import gateway.SearchSmsMethods
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.lib_base.utils.SpUtils
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.scan.dialog.NextSiteDialog
import com.welretro.jointdist.scan.widget.ScanItemLockView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.Config

/** Each scan mode on a phone (camera), opened from its home button, up to its upload. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLaserScannerView::class, ShadowOcrPredictor::class])
class ScanModesTest {
    @get:Rule
    val rule = AppTestRule()

    @After
    fun reset() = ScanModeScreens.reset(rule)

    @Before
    fun logIn() {
        AppScreens.logIn(rule)
        // Every test scans with the camera, so the permission is granted up front, before any page
        // opens.
        shadowOf(rule.app()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun arrivalScanSavesTheBillAndUploadsIt() {
        val f = AppScreens.shown(openFromHome(rule, "DJ0000", "到件扫描"), ScanDjFragment::class.java)
        assertTrue(shown(f.requireView()).containsAll(listOf("到件扫描", "车签号")))
        // 751234567890 is looked up as a ZTO bill by the gateway, as the saved row shows.
        camera(f, "751234567890")
        listed(f, 1)
        // Scan type 3 is the one the arrival page saves under; the row holds the bill and the
        // brand from the lookup.
        assertEquals(listOf("751234567890/ZTO"), saved(rule, 3).map { it.billCode + "/" + it.expressCode })
        // The upload button counts the one pending row.
        assertTrue(shown(f.mBinding.inclRlv.root).contains("点击上传1"))

        val call = uploaded(rule, f)
        assertEquals("DJ0000", call.str("scanType"))
        assertTrue(call.rawBody.contains("751234567890"))
        // After a successful upload the local rows of this scan type are cleared.
        assertTrue(saved(rule, 3).isEmpty())
        // The result dialog reports one success and no failure.
        assertTrue(ScanModeScreens.dialogTexts().contains("成功:1\n失败:0"))
    }

    /** Unlocks a row (its check box, pressed by the user) and taps it. */
    private fun unlockAndTap(row: ScanItemLockView) {
        // The row stays locked until its check box is pressed; only then does the tap open its
        // picker.
        press(row.findViewById(R.id.checkbox))
        row.performClick()
    }

    /** A check box pressed by the user. */
    private fun press(box: CompoundButton) {
        // The box is held pressed only for the click, so the click counts as a user press and the
        // box is released again afterwards.
        box.isPressed = true
        box.performClick()
        box.isPressed = false
    }

    /**
     * The row's centre text is the value it currently shows, such as the chosen courier or
     * station.
     */
    private fun center(row: ScanItemLockView) = row.findViewById<TextView>(R.id.tv_center_text).text.toString()

    /** On the courier list: waits for the couriers and taps the one named [name]. */
    private fun pickCourier(page: ScanActivity, name: String) {
        val list = AppScreens.shown(page, SalesmanListFragment::class.java)
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The couriers load from the gateway, so the name is waited for before the rows are
        // searched.
        AppScreens.waitFor { AppScreens.texts(rv).contains(name) }
        // Rows are matched on their name view; first throws if the courier is not on screen.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text.toString() == name }
        row.performClick()
    }

    @Test
    fun arrivalAndDispatchLocksACourierFromTheListAndUploadsWithHim() {
        // the station lets this user dispatch for others (read by the home page)
        allowDispatchForOthers()
        val page = openFromHome(rule, "DP1000", "到派合一")
        val f = AppScreens.shown(page, ScanDpFragment::class.java)
        // Unlocking the courier row and tapping it opens the courier list.
        unlockAndTap(f.mBinding.inclInputDp.scanItemDisp)
        pickCourier(page, "李四")
        // back on the scan page (its view made anew), the courier row shows the one picked
        AppScreens.waitFor { f.isResumed && center(f.mBinding.inclInputDp.scanItemDisp) == "李四" }

        camera(f, "751234567890")
        listed(f, 1)
        val call = uploaded(rule, f)
        assertEquals("DP1000", call.str("scanType"))
        // 李四 is sent as u-c2; 张三 in the tests below is sent as u-c1.
        assertEquals("u-c2", call.str("selUnionId"))
    }

    /** In the next-station sheet: taps the station named [name], then closes the sheet. */
    private fun pickNextSite(page: ScanActivity, name: String) {
        val sheet = AppScreens.shown(page, NextSiteDialog::class.java)
        val rv = sheet.mBinding.recyclerView
        // The stations load from the gateway, so the rows are awaited before one is matched by
        // text.
        AppScreens.waitFor { rv.childCount > 0 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { AppScreens.texts(it).contains(name) }.performClick()
        // The sheet is dismissed after the pick, then the wait lets the page settle.
        sheet.dismiss()
        AppScreens.waitFor { true }
    }

    @Test
    fun sendOutScanAsksForTheNextStationAndKeepsOnlyItsBrands() {
        val page = openFromHome(rule, "FJ5000", "发件扫描")
        val f = AppScreens.shown(page, ScanFjFragment::class.java)
        camera(f, "751234567890")
        // Without a next station the scan is stopped with a toast.
        AppScreens.waitFor { ScanModeScreens.toast() == "请选择下一站" }
        // The brand lookup is never made for a bill refused this way.
        assertTrue(rule.gateway.received("tuxi.push.discernExpress").isEmpty())

        // Unlocks the next-station row and opens its sheet.
        unlockAndTap(f.mBinding.inclInputFj.scanItemNextSite)
        pickNextSite(page, "城东分拨中心")
        assertEquals("城东分拨中心", center(f.mBinding.inclInputFj.scanItemNextSite))
        camera(f, "751234567890")
        listed(f, 1)
        // the station forwards ZTO only: a YTO bill is refused
        camera(f, "YT1234567890123")
        AppScreens.waitFor { ScanModeScreens.toast() == "圆通速递没有配置下一站" }
        // The refused YTO bill does not reach the list, which still holds only the ZTO bill.
        assertEquals(1, f.orderListAdapter.data.size)

        assertEquals("FJ5000", uploaded(rule, f).str("scanType"))
    }

    /** The screen turns while the next-station sheet is up: the page comes back, and the sheet (its callbacks gone) closes. */
    @Test
    fun sendOutScanTurnsWithTheNextStationSheetUp() {
        val page = openFromHome(rule, "FJ5000", "发件扫描")
        unlockAndTap(AppScreens.shown(page, ScanFjFragment::class.java).mBinding.inclInputFj.scanItemNextSite)
        AppScreens.shown(page, NextSiteDialog::class.java)
        // The activity's controller is read from its shadow so the same activity can be recreated
        // in place.
        val controller = ReflectionHelpers.getField<ActivityController<ScanActivity>>(shadowOf(page), "controller")
        // recreate() stands in for a screen turn while the sheet is showing.
        controller.recreate()
        // After recreate, get() returns the new activity instance.
        val turned = controller.get()
        AppScreens.shown(turned, ScanFjFragment::class.java)
        // The restored sheet is removed rather than left without its callbacks.
        AppScreens.waitFor { AppScreens.find(turned.supportFragmentManager, NextSiteDialog::class.java) == null }
    }

    /**
     * Sets the flag on the logged-in user's row, keyed by the rule's phone, before the home page
     * reads it.
     */
    private fun allowDispatchForOthers() =
        rule.gateway.store.table<JsonObject>("users")[AppTestRule.PHONE]!!.addProperty("canDispatchProxy", true)

    @Test
    fun mixedSendAndDispatchTakesBrandStationAndCourier() {
        allowDispatchForOthers()
        val page = openFromHome(rule, "FP8000", "发派混扫")
        val f = AppScreens.shown(page, ScanFpFragment::class.java)
        camera(f, "751234567890")
        // Without brands to send on, the scan is stopped with a toast.
        AppScreens.waitFor { ScanModeScreens.toast() == "请选择发往的快递品牌" }

        // the brands sent on: tick ZTO in the sheet and save
        f.mBinding.inclInputFp.flExpand.performClick()
        // flExpand unfolds the extra settings so the send-brand row can be reached.
        unlockAndTap(f.mBinding.inclInputFp.scanItemSendBrand)
        val sheet = AppScreens.shown(page, ListBottomSheet::class.java)
        val rv = sheet.mBinding.recyclerView
        AppScreens.waitFor { rv.childCount > 0 }
        // Ticks the ZTO box as a user press, the same way rows are unlocked.
        press((0 until rv.childCount).map { rv.getChildAt(it) }.first { AppScreens.texts(it).contains("中通快递") }
            .findViewById(R.id.checkbox))
        // The cancel text closes the sheet, keeping the ticked brand.
        sheet.mBinding.cancelText.performClick()
        // Waits until the sheet is really removed before the next row is touched.
        AppScreens.waitFor { !sheet.isAdded }

        unlockAndTap(f.mBinding.inclInputFp.scanItemNextSite)
        pickNextSite(page, "城东分拨中心")
        unlockAndTap(f.mBinding.inclInputFp.scanItemDisp)
        pickCourier(page, "张三")
        AppScreens.waitFor { f.isResumed && center(f.mBinding.inclInputFp.scanItemDisp) == "张三" }

        camera(f, "751234567890")
        listed(f, 1)
        val call = uploaded(rule, f)
        assertEquals("FP8000", call.str("scanType"))
        assertEquals("u-c1", call.str("selUnionId"))
        // a waybill of the brand sent on goes up as sent
        assertEquals("send", call.body.getAsJsonArray("data").single().asJsonObject["fpType"].asString)
    }

    @Test
    fun dispatchScanWithSmsChecksTheQuotaUploadsAndNotifiesTheRecipient() {
        allowDispatchForOthers()
        // A balance of 10 lets the quota check pass; the last assertion expects it to drop to 9.
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 10
        // The waybill's phone is known to the server here, so no OCR is needed.
        rule.gateway.store.table<String>("waybill_phones")["751234567890"] = "13900000009"
        // {billCode} in the template is filled with each bill, as the SMS content check shows.
        SearchSmsMethods.addTemplate(rule.gateway.store, "派件通知", "dispatch", "disp", "您的快递{billCode}正在派送")
        val page = openFromHome(rule, "PJ2000", "派件扫描")
        val f = AppScreens.shown(page, ScanPjFragment::class.java)
        // recognising the phone turns on the SMS: the template row shows and opens the settings
        f.mBinding.inclScan.chkPhone.performClick()
        // Turning on phone recognition brings up the SMS template row.
        AppScreens.waitFor { f.mBinding.inclInput.scanItemLockSms.isShown }
        unlockAndTap(f.mBinding.inclInput.scanItemLockSms)
        val config = AppScreens.shown(page, ScanConfigFragment::class.java)
        // Picks the first template in the settings list, then saves and returns to the scan page.
        ScanPageScreens.tapRow(config.mBinding.emplateManageItem.listView, 0, R.id.sms_module_cl)
        config.mBinding.saveConfigBt.performClick()
        AppScreens.waitFor { f.isResumed }
        unlockAndTap(f.mBinding.inclInput.scanItemLockDisp)
        pickCourier(page, "张三")
        AppScreens.waitFor { f.isResumed && center(f.mBinding.inclInput.scanItemLockDisp) == "张三" }
        assertEquals("派件通知", center(f.mBinding.inclInput.scanItemLockSms))

        camera(f, "751234567890")
        listed(f, 1)
        // Scan type 2 is the one the dispatch page saves under; the row carries the phone looked
        // up for the bill.
        assertEquals("13900000009", saved(rule, 2).single().phone)
        val call = uploaded(rule, f)
        // The SMS quota is checked with DISP_VALID before the upload.
        assertEquals("DISP_VALID", rule.gateway.received("tuxi.valid.user.sms.qty").single().str("validType"))
        assertEquals("PJ2000", call.str("scanType"))
        assertEquals("u-c1", call.str("selUnionId"))
        val sms = rule.gateway.store.rows<Map<String, Any>>("smsRecords").single()
        assertEquals("13900000009", sms["sendPhone"])
        assertEquals("您的快递751234567890正在派送", sms["smsContent"])
        // One SMS sent costs one from the balance: 10 becomes 9.
        assertEquals(9, rule.gateway.store.table<Any>("smsAccount")["balance"])
    }

    @Test
    fun signForScanTakesTheSignTypeAndTheOcrPhoneAndSendsTheSignSms() {
        rule.gateway.store.table<Any>("smsAccount")["balance"] = 10
        SearchSmsMethods.addTemplate(rule.gateway.store, "签收通知", "signed", "sign", "您的快递{billCode}已签收")
        // phone recognition was switched on for sign-for scans, with its SMS template
        SpUtils.put("is_ocr_qs", true)
        // The sign-for SMS template is stored in preferences as JSON, so the page shows it on
        // opening without going through the settings.
        SpUtils.put("qs_sms_module", Gson().fromJson("{\"id\":1,\"name\":\"签收通知\",\"type\":\"signed\"," +
            "\"content\":\"您的快递{billCode}已签收\",\"addressLabel\":\"1号货架\",\"addressLabelFlag\":true}", TemplateResp::class.java))
        val page = openFromHome(rule, "QS3000", "签收扫描")
        val f = AppScreens.shown(page, ScanQsFragment::class.java)
        // The SMS row reads its template name from those preferences.
        assertEquals("签收通知", center(f.mBinding.inclInputSign.scanItemSms))

        // the sign type, from the station's list
        AppScreens.waitFor { f.viewModel.signTypes.value != null }
        // The sign types have loaded from the station, so the sheet has rows to offer.
        f.mBinding.inclInputSign.scanItemSignType.performClick()
        val sheet = AppScreens.shown(page, SignTypeDialog::class.java)
        val rv = sheet.mBinding.recyclerView
        AppScreens.waitFor { rv.childCount > 0 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { AppScreens.texts(it).contains("本人签收") }.performClick()
        // The chosen sign type shows in the row.
        AppScreens.waitFor { center(f.mBinding.inclInputSign.scanItemSignType) == "本人签收" }

        // the waybill's phone is unknown to the server: the camera reads it off the label
        camera(f, "751234567890")
        // No phone is stored for this bill, so the page asks the server to identify it.
        AppScreens.waitFor { rule.gateway.received("tuxi.push.identify.bill.phone").isNotEmpty() }
        AppScreens.waitFor { true }
        // Hands the OCR result to the page as if the camera had read the label.
        f.onResult("13900000008")
        listed(f, 1)
        // Scan type 5 is the one the sign-for page saves under; the row carries the recognised
        // phone.
        assertEquals("13900000008", saved(rule, 5).single().phone)

        upload(f)
        AppScreens.waitFor { rule.gateway.received("tuxi.valid.user.sms.qty").isNotEmpty() }
        // Before uploading, a confirm dialog names the sign type; it is confirmed below.
        AppScreens.waitFor { ShadowDialog.getLatestDialog() is NormalDialog && ShadowDialog.getLatestDialog().isShowing }
        assertTrue(ScanModeScreens.dialogTexts().any { it.contains("本人签收") })
        (ShadowDialog.getLatestDialog() as NormalDialog).binding.tvConfirm.performClick()
        AppScreens.waitFor { f.orderListAdapter.data.isEmpty() }
        // A single batch upload carries the scan type and the sign type.
        val call = rule.gateway.received("tuxi.push.batchUploadTrack").single()
        assertEquals("QS3000", call.str("scanType"))
        assertEquals("本人签收", call.str("signType"))
        val sms = rule.gateway.store.rows<Map<String, Any>>("smsRecords").single()
        assertEquals("13900000008", sms["sendPhone"])
        assertEquals("您的快递751234567890已签收", sms["smsContent"])
    }

    /** The sign type settings were saved (they hand their list to the scan pages), then a sign-for row is signed on its edit page. */
    @Test
    fun aSignForRowIsSignedOnItsEditPageAfterTheSignTypeSettings() {
        // The settings activity is started by route, then built from the intent that start
        // recorded.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Sign_type/main_activity").navigation()
        val settings = org.robolectric.Robolectric.buildActivity(SignTypeActivity::class.java,
            AppScreens.started(rule, SignTypeActivity::class.java)).setup().get()
        val types = AppScreens.shown(settings, SetSignTypeFragment::class.java)
        AppScreens.waitFor { types.adapter.data.isNotEmpty() }
        // Saving the settings hands the list of sign types on and finishes the activity.
        types.mBinding.inclToolbar.tvRight.performClick()
        AppScreens.waitFor { settings.isFinishing }

        val page = openFromHome(rule, "QS3000", "签收扫描")
        val f = AppScreens.shown(page, ScanQsFragment::class.java)
        camera(f, "751234567890")
        listed(f, 1)
        // Tapping the listed row opens its sign edit page, which shows the sign type sheet.
        ScanPageScreens.tapRow(f.mBinding.inclRlv.recyclerView, 0, -1)
        val edit = AppScreens.shown(page, SignEditFragment::class.java)
        // the edit page offers the sign types it was handed
        val rv = AppScreens.shown(page, SignTypeDialog::class.java).mBinding.recyclerView
        AppScreens.waitFor { rv.childCount > 0 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { AppScreens.texts(it).contains("本人签收") }.performClick()
        AppScreens.waitFor { edit.binding.signTypeText.text.toString() == "本人签收" }
        // The submit button label shows this page signs the row.
        assertEquals("确认签收", edit.binding.submitButton.text.toString())
        edit.binding.submitButton.performClick()

        AppScreens.waitFor { rule.gateway.received("tuxi.push.batchUploadTrack").isNotEmpty() }
        val call = rule.gateway.received("tuxi.push.batchUploadTrack").single()
        assertEquals("QS3000", call.str("scanType"))
        assertEquals("本人签收", call.str("signType"))
        // 本人签收 goes up with code 1.
        assertEquals("1", call.str("signTypeCode"))
        AppScreens.waitFor { f.isResumed }
    }

    @Test
    fun signForScanUploadsWithTheStationsFirstSignType() {
        val f = AppScreens.shown(openFromHome(rule, "QS3000", "签收扫描"), ScanQsFragment::class.java)
        // The station's first sign type is chosen without any pick.
        AppScreens.waitFor { center(f.mBinding.inclInputSign.scanItemSignType) == "本人签收" }
        camera(f, "751234567890")
        listed(f, 1)
        upload(f)
        AppScreens.waitFor { ShadowDialog.getLatestDialog() is NormalDialog && ShadowDialog.getLatestDialog().isShowing }
        // The confirm dialog states the chosen sign type.
        assertTrue(ScanModeScreens.dialogTexts().any { it.contains("选择的签收类型为：本人签收") })
        (ShadowDialog.getLatestDialog() as NormalDialog).binding.tvConfirm.performClick()
        AppScreens.waitFor { f.orderListAdapter.data.isEmpty() }
        // The upload carries code 1 for that default type.
        assertEquals("1", rule.gateway.received("tuxi.push.batchUploadTrack").single().str("signTypeCode"))
    }

    /** The sign type sheet's 设置 tile opens the sign type settings; it is not a type. */
    @Test
    fun signForSheetsSettingsTileOpensTheSignTypeSettings() {
        val page = openFromHome(rule, "QS3000", "签收扫描")
        val f = AppScreens.shown(page, ScanQsFragment::class.java)
        AppScreens.waitFor { center(f.mBinding.inclInputSign.scanItemSignType) == "本人签收" }
        f.mBinding.inclInputSign.scanItemSignType.performClick()
        val rv = AppScreens.shown(page, SignTypeDialog::class.java).mBinding.recyclerView
        AppScreens.waitFor { rv.childCount > 0 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { AppScreens.texts(it).any { t -> t.contains("设置") } }.performClick()
        // The settings tile starts SignTypeActivity.
        AppScreens.started(rule, SignTypeActivity::class.java)
        // The tile does not change the chosen type.
        assertEquals("本人签收", center(f.mBinding.inclInputSign.scanItemSignType))
    }

    @Test
    fun problemScanRefusedByTheServerShowsWhyAndTakesTheNextWaybill() {
        val f = AppScreens.shown(openFromHome(rule, "WT4000", "问题件"), ScanWtjFragment::class.java)
        camera(f, "4300000000000") // 韵达: no problem parcels
        // The server refuses the brand, and the refusal text is shown as a toast.
        AppScreens.waitFor { toast() == "韵达快递暂不支持问题件" }
        // A refused bill does not block the next scan; this ZTO bill is listed.
        camera(f, "751234567891")
        listed(f, 1)
    }

    @Test
    fun problemScansAreListedOnTheProblemPage() {
        val page = openFromHome(rule, "WT4000", "问题件")
        val f = AppScreens.shown(page, ScanWtjFragment::class.java)
        camera(f, "751234567891")
        listed(f, 1)
        upload(f) // 做问题件
        // For problem scans the upload button opens the brand list instead of uploading.
        AppScreens.shown(page, BeQuestionFragment::class.java)
        // The single scan shows up as a total of 1 on the problem page.
        AppScreens.waitText(page, "共1件")
    }

    @Test
    fun theNumberRuleDuplicatesAndTheCapOfAThousand() {
        val f = AppScreens.shown(openFromHome(rule, "DJ0000", "到件扫描"), ScanDjFragment::class.java)
        // 12AB fails the bill number rule and is refused with a toast.
        type(f, "12AB")
        AppScreens.waitFor { toast() == "请输入正确运单号" }
        camera(f, "751234567890")
        listed(f, 1)
        AppScreens.waitFor { true }
        camera(f, "751234567890")
        // Scanning the same bill again is refused as a duplicate.
        AppScreens.waitFor { toast() == "重复" }
        // The duplicate is refused locally: the brand lookup ran only once.
        assertEquals(1, rule.gateway.received("tuxi.push.discernExpress").size)

        // the list holds 1000 waybills: one more is refused before it is looked up
        val user = app.session.CurrentUserHolder.userInfo!!.userCd
        // Adds 999 rows (750000000001 to 750000000999) under the same user and scan type 3, so
        // with the listed bill the page holds 1000.
        AppDatabase.getInstance(rule.app()).scanDataDao().insertAll((1..999).map {
            ScanDataDB("7500000%05d".format(it), "ZTO").apply { scanType = 3; userCd = user }
        })
        // The list shows all 1000 rows before the next scan.
        listed(f, 1000)
        camera(f, "751234567891")
        // The 1001st bill is refused with the cap message.
        AppScreens.waitFor { toast() == "最多录入1000条数据" }
        // The lookup count is still 1, so the cap is checked before the bill is looked up.
        assertEquals(1, rule.gateway.received("tuxi.push.discernExpress").size)
    }
}
