/*
 * Tests the function configuration screens. Each section loads its operations from the gateway's
 * listAllConfig under a tab name; the user ticks operations; saving sends updateCdcConfig, whose
 * list the gateway stores in the "cdcConfig" table under the key station code, colon, config type.
 * openMainConfig reaches a section from the mine tab and openSection straight from an intent.
 * checkBox and operations return row views only once they are bound, and saved reads what the
 * gateway stored. Tests assert the request's tabName, the stored list and, for the main config,
 * that a later visit reads the choice back.
 */
package com.welretro.jointdist.function

import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.function.ui.FunctionConfigFragment
import com.welretro.jointdist.function.ui.MainConfigFragment
import com.welretro.jointdist.function.ui.PatchArrivalFragment
import com.welretro.jointdist.function.ui.SendSomeElseFragment
import com.welretro.jointdist.function.ui.UploadTimeSettingFragment
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

/** Function configuration (`/function_config/main_activity`): switch an operation on, save it, read it back. */
@RunWith(RobolectricTestRunner::class)
class FunctionConfigTest {

    /**
     * A new rule per test instance, so each test starts with an empty cdcConfig table and no
     * recorded requests.
     */
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    /** The mine tab's "功能配置" row, then the main config section. */
    private fun openMainConfig(): Pair<FunctionConfigActivity, MainConfigFragment> {
        val activity = AppScreens.fromMine(rule, "功能配置", FunctionConfigActivity::class.java)
        val list = AppScreens.shown(activity, FunctionConfigFragment::class.java)
        list.binding.configMain.performClick()
        val main = AppScreens.shown(activity, MainConfigFragment::class.java)
        // checkBox returns null until row 0 is bound, so this waits for the list to load.
        AppScreens.waitFor { checkBox(main, 0) != null }
        return activity to main
    }

    /**
     * Null when the row at that position is not bound, for example off-screen or not yet loaded.
     */
    private fun checkBox(main: MainConfigFragment, position: Int): CheckBox? =
        main.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.chk_status)

    @Test
    fun aSwitchedOnOperationIsSavedAndShownOnTheNextVisit() {
        val (_, main) = openMainConfig()
        // last() because openMainConfig can run several times in one test and each visit sends its
        // own request.
        assertEquals("APP_SHOW", rule.gateway.received("tuxi.base.ICdcBaseInfoService.listAllConfig").last().str("tabName"))
        assertTrue(AppScreens.texts(main.requireView()).containsAll(listOf("到件", "派件", "签收")))
        // Nothing is saved yet, so the first operation starts unticked.
        assertEquals(false, checkBox(main, 0)!!.isChecked)

        checkBox(main, 0)!!.performClick()
        // a user's tap: Save must be enabled
        ShadowView.clickOn(main.binding.commonToolbar.tvRight)
        AppScreens.waitFor { rule.gateway.received("tuxi.base.ICdcBaseInfoService.updateCdcConfig").isNotEmpty() }
        // Row 0 is saved as ARRIVAL; CDC001 is the station code the logged-in account uses in
        // these keys.
        assertEquals(listOf("ARRIVAL"), rule.gateway.store.table<List<String>>("cdcConfig")["CDC001:CDC_MAIN_CONFIG"])

        // a new visit reads the saved choice back from the server
        val (_, again) = openMainConfig()
        assertEquals(true, checkBox(again, 0)!!.isChecked)
        // Only the ticked row is restored; row 1 stays unticked.
        assertEquals(false, checkBox(again, 1)!!.isChecked)
    }

    @Test
    fun anUntickLeavesSaveOnAndSavesTheOperationsStillTicked() {
        val (_, main) = openMainConfig()
        checkBox(main, 0)!!.performClick()
        checkBox(main, 1)!!.performClick()
        // Ticking row 0, ticking row 1 and unticking row 0 leaves only row 1. Save must still be
        // enabled after the untick, or clickOn would fail, and only DISP is stored.
        checkBox(main, 0)!!.performClick()
        ShadowView.clickOn(main.binding.commonToolbar.tvRight)
        AppScreens.waitFor { rule.gateway.received("tuxi.base.ICdcBaseInfoService.updateCdcConfig").isNotEmpty() }
        assertEquals(listOf("DISP"), rule.gateway.store.table<List<String>>("cdcConfig")["CDC001:CDC_MAIN_CONFIG"])
    }

    /** Ticks or unticks the first operation, taps the toolbar's back and then the dialog's button reading [choice]. */
    private fun changeAndLeave(choice: String) {
        val (_, main) = openMainConfig()
        checkBox(main, 0)!!.performClick()
        ShadowView.clickOn(main.binding.commonToolbar.back)
        // The confirm dialog is waited for rather than expected at once after the back tap.
        AppScreens.waitFor { (ShadowDialog.getLatestDialog() as? NormalDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as NormalDialog
        assertEquals("配置已修改，是否保存？", dialog.binding.message)
        // single picks the one button whose text equals choice, and throws if none or both match.
        ShadowView.clickOn(listOf(dialog.binding.tvConfirm, dialog.binding.tvCancel).single { it.text == choice })
    }

    @Test
    fun theBackDialogsSaveStoresTheChangeAndItsDontSaveLeavesItUnstored() {
        // Each changeAndLeave opens a new main config screen. The first call ticks row 0, because
        // nothing is saved yet.
        changeAndLeave("保存")
        AppScreens.waitFor { saved("CDC_MAIN_CONFIG") != null }
        assertEquals(listOf("ARRIVAL"), saved("CDC_MAIN_CONFIG"))

        // untick it again and leave without saving: the next visit still shows it ticked
        changeAndLeave("不保存")
        val (_, again) = openMainConfig()
        assertEquals(true, checkBox(again, 0)!!.isChecked)
        // One update in total shows that the don't-save choice sent nothing.
        assertEquals(1, rule.gateway.received("tuxi.base.ICdcBaseInfoService.updateCdcConfig").size)
    }

    /** Opens the function list and taps one of its sections. */
    private fun openSection(tap: (FunctionConfigFragment) -> View): FunctionConfigActivity {
        // Builds the activity straight from an intent with an empty from_type extra, not through
        // the mine tab.
        val intent = Intent(rule.app(), FunctionConfigActivity::class.java).putExtra("from_type", "")
        val activity = Robolectric.buildActivity(FunctionConfigActivity::class.java, intent).setup().get()
        // The lambda picks which section's view of the function list to click.
        tap(AppScreens.shown(activity, FunctionConfigFragment::class.java)).performClick()
        return activity
    }

    /**
     * The same station-code key prefix that the earlier assertions spell out in full.
     */
    private fun saved(configType: String) = rule.gateway.store.table<List<String>>("cdcConfig")["CDC001:$configType"]

    /** The operations of the first configuration row on the patch-arrival screen, once shown. */
    private fun operations(patch: PatchArrivalFragment): RecyclerView {
        val row = patch.binding.recyclerView
        AppScreens.waitFor { row.findViewHolderForAdapterPosition(0) != null }
        // Each configuration row holds its own inner RecyclerView of operations, so the inner list
        // is waited on separately from the outer row.
        val ops = row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        AppScreens.waitFor { ops.findViewHolderForAdapterPosition(0) != null }
        return ops
    }

    /** Taps operation [position] on the patch-arrival screen and saves (the screen then closes). */
    private fun switchOnAndSave(patch: PatchArrivalFragment, position: Int) {
        val ops = operations(patch)
        AppScreens.waitFor { ops.findViewHolderForAdapterPosition(position) != null }
        // The operation's switch is the chk_express_status view inside the inner row.
        ops.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.chk_express_status).performClick()
        patch.binding.toolbar.tvRight.performClick()
        // Completes once any updateCdcConfig request has been recorded.
        AppScreens.waitFor { rule.gateway.received("tuxi.base.ICdcBaseInfoService.updateCdcConfig").isNotEmpty() }
    }

    @Test
    fun patchArrivalSavesTheOperationSwitchedOn() {
        val activity = openSection { it.binding.patchArrival }
        val patch = AppScreens.shown(activity, PatchArrivalFragment::class.java)
        operations(patch)
        assertEquals("REPAIR_COME", rule.gateway.received("tuxi.base.ICdcBaseInfoService.listAllConfig").last().str("tabName"))
        assertTrue(AppScreens.texts(patch.requireView()).containsAll(listOf("补到件", "派件", "签收")))
        // Position 1 on this screen is saved as SIGN.
        switchOnAndSave(patch, 1)
        assertEquals(listOf("SIGN"), saved("CDC_PATCH_ARRIVAL_CONFIG"))
    }

    @Test
    fun repeatArrivalAndDispatchSavesItsOwnConfiguration() {
        val activity = openSection { it.binding.repeatDaoPai }
        val patch = AppScreens.shown(activity, PatchArrivalFragment::class.java)
        // The same screen class serves this section with its own tab name and config key.
        switchOnAndSave(patch, 0)
        assertEquals("CAN_REPEAT_PUSH_TRACE_CONFIG", rule.gateway.received("tuxi.base.ICdcBaseInfoService.listAllConfig").last().str("tabName"))
        assertEquals(listOf("ARRIVAL"), saved("CDC_REPEAT_DAO_PAI_CONFIG"))
        // The patch-arrival key stays unset, so the two sections do not share storage.
        assertEquals(null, saved("CDC_PATCH_ARRIVAL_CONFIG"))
    }

    @Test
    fun signVerificationSavesTheDispatchCheck() {
        val activity = openSection { it.binding.singVerify }
        // Sign verification reuses the main config screen layout, with its own tab name and key.
        val main = AppScreens.shown(activity, MainConfigFragment::class.java)
        AppScreens.waitFor { checkBox(main, 0) != null }
        assertEquals("SIGN_CHECK_DISP", rule.gateway.received("tuxi.base.ICdcBaseInfoService.listAllConfig").last().str("tabName"))
        checkBox(main, 0)!!.performClick()
        // performClick here, while the main config tests use ShadowView.clickOn, which also
        // requires the view to be enabled.
        main.binding.commonToolbar.tvRight.performClick()
        AppScreens.waitFor { saved("SIGN_CHECK_DISP_CONFIG") != null }
        assertEquals(listOf("DISP"), saved("SIGN_CHECK_DISP_CONFIG"))
    }

    @Test
    fun proxySendingIsSwitchedOnAndSaved() {
        val activity = openSection { it.binding.sendSomeoneElse }
        val proxy = AppScreens.shown(activity, SendSomeElseFragment::class.java)
        AppScreens.waitFor { rule.gateway.received("tuxi.base.ICdcBaseInfoService.listAllConfig").isNotEmpty() }
        assertEquals(false, proxy.binding.statusCheckBox.isChecked)
        // a user's tap (the screen counts pressed changes only)
        proxy.binding.statusCheckBox.isPressed = true
        proxy.binding.statusCheckBox.performClick()
        proxy.binding.toolbar.tvRight.performClick()
        AppScreens.waitFor { saved("CDC_DISP_OTHER_BILL_CONFIG") != null }
        assertEquals(listOf("DISP_OTHER_BILL"), saved("CDC_DISP_OTHER_BILL_CONFIG"))
    }

    @Test
    fun uploadIntervalIsPickedFromTheListAndSaved() {
        val activity = openSection { it.binding.uploadTimeSetting }
        val upload = AppScreens.shown(activity, UploadTimeSettingFragment::class.java)
        // the current interval (none saved: 5 minutes) comes from the gateway
        AppScreens.waitFor { upload.binding.uploadTimeText.text.toString() == "5分钟" }
        upload.binding.uploadCl.performClick()
        // The bottom sheet is looked up in the activity's fragment manager once its show has been
        // committed.
        AppScreens.waitFor { AppScreens.find(activity.supportFragmentManager, ListBottomSheet::class.java) != null }
        val sheet = AppScreens.find(activity.supportFragmentManager, ListBottomSheet::class.java)!!
        val adapter = sheet.adapter!!
        // Drives the sheet's item listener directly with the position of the 10-minute entry. The
        // view passed is the upload row.
        adapter.onItemClickListener!!.onItemClick(adapter, upload.binding.uploadCl, adapter.data.indexOfFirst { (it as com.welretro.common.bean.UploadTimeListResp).name == "10分钟" })
        assertEquals("10分钟", upload.binding.uploadTimeText.text.toString())
        upload.binding.commonToolbar.tvRight.performClick()
        AppScreens.waitFor { saved("APP_AUTO_UPLOAD_TIME_CONFIG") != null }
        // The interval is stored as the bare number of minutes.
        assertEquals(listOf("10"), saved("APP_AUTO_UPLOAD_TIME_CONFIG"))
    }
}
