/*
 * Steps shared by the scan tests. These open a scan page from a home button, feed in a waybill by
 * camera callback or typed dialog, wait for list sizes and upload. They also read the shown texts
 * of views, dialogs and toasts, and clear local storage after a test. saved and reset read the
 * logged-in user from CurrentUserHolder, so they follow a login.
 */
package com.welretro.jointdist.scan

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.jointdist.ui.MainActivity
import com.welretro.service.repo.AppDatabase
import gateway.StartMethods
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Shared steps of the scan mode tests: the home button, the three ways a waybill comes in. */
object ScanModeScreens {

    /** Taps the home button of [code] and opens the scan screen it starts. */
    fun openFromHome(rule: AppTestRule, code: String, name: String): ScanActivity {
        // The menu is added to the stub before MainActivity is built, so home's button list
        // includes it.
        StartMethods.addMenu(rule.gateway.store, "operate", code, name)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppScreens.shown(main, HomeFragment::class.java)
        // The button list uses the main module's ids, not this package's R.
        val list = home.requireView().findViewById<RecyclerView>(com.welretro.jointdist.main.R.id.home_button_rv)
        // the home page has loaded: its buttons, whether this user may dispatch for others, and the brands
        // (a scan page reads them once as it opens)
        AppScreens.waitFor { AppScreens.texts(list).contains(name) && com.welretro.lib_base.utils.SpUtils.kv.contains("can_dai_pai")
            && com.welretro.service.repo.DbHelper.getExpressBrandByCode1(main, "ZTO") != null }
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppScreens.texts(it).contains(name) }
            .findViewById<View>(com.welretro.jointdist.main.R.id.all_button_cl).performClick()
        // The tap only records an intent to start ScanActivity; that intent is taken and the
        // activity is built from it, because Robolectric does not launch started activities
        // itself.
        val intent = AppScreens.started(rule, ScanActivity::class.java)
        return Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
    }

    /** The local scandata rows of a scan type for the logged-in user. */
    fun saved(rule: AppTestRule, scanType: Int) =
        AppDatabase.getInstance(rule.app()).scanDataDao().getAll(scanType, app.session.CurrentUserHolder.userInfo!!.userCd)

    /** The camera's decoder reports a code (the host has no camera). */
    fun camera(f: BaseScanFragment, code: String) = f.mBinding.scannerView.listener.onScanResult(listOf(code), null)

    /** Typing a number into the input dialog of the scan bar. */
    fun type(f: BaseScanFragment, code: String) {
        // The tap on the scan bar creates editDialog, so the !! below holds only after that tap.
        f.mBinding.inclScan.editOrderBg.performClick()
        f.editDialog!!.binding.editText.setText(code)
        f.editDialog!!.binding.confirmButton.performClick()
    }

    /** Waits until the list shows [n] waybills. */
    fun listed(f: BaseScanFragment, n: Int) = AppScreens.waitFor { f.orderListAdapter.data.size == n }

    /** Taps the upload button of the list panel. */
    fun upload(f: BaseScanFragment) = f.mBinding.inclRlv.titleText.performClick()

    /** Uploads the list and waits until it is empty; the upload the gateway received. */
    fun uploaded(rule: AppTestRule, f: BaseScanFragment): gateway.Gateway.Call {
        upload(f)
        AppScreens.waitFor { f.orderListAdapter.data.isEmpty() }
        return rule.gateway.received("tuxi.push.batchUploadTrack").single()
    }

    /** The texts of the shown views under [view]. */
    fun shown(view: View): List<String> = when {
        // An invisible view hides its whole subtree, so nothing under it is collected.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are read in order, depth first, so the texts come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the latest dialog. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { v: View -> shown(v) } ?: emptyList()

    /** The latest toast, plain or the scan pages' own layout (toast_tv). */
    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        // Toasts that use the scan pages' own layout are read from toast_tv; any other toast falls
        // back to its plain text.
        return t.view?.findViewById<TextView>(R.id.toast_tv)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * After a test: the app's database and its key-value store outlive each test's application, so
     * the user's local scans, the brands (with the send brands ticked; home loads them again) and the
     * settings the test made (device model, OCR switches, templates, couriers) are dropped.
     */
    fun reset(rule: AppTestRule) {
        // With no logged-in user there are no user-keyed rows to drop, so only brands and settings
        // are cleared.
        val user = app.session.CurrentUserHolder.userInfo?.userCd
        // Scan types 1 to 8 are each deleted for this user.
        if (user != null) for (type in 1..8) AppDatabase.getInstance(rule.app()).scanDataDao().deleteAllByScanType(type, user)
        AppDatabase.getInstance(rule.app()).expressBrandDao().deleteAll()
        // Clearing the whole store also removes can_dai_pai, which openFromHome waits for, so home
        // must write it again in the next test.
        com.welretro.lib_base.utils.SpUtils.kv.clear()
    }
}
