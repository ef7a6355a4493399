/*
 * One class implements six listener interfaces and stores its two constructor arguments untyped as
 * first and second, with an integer kind that each secondary constructor fixes. Each callback
 * casts first and second back to the types its kinds were built with, so an instance must only be
 * registered for a callback that matches its constructor; a mismatch fails with a
 * ClassCastException. Only onItemClick and onViewCreated branch on kind; the other callbacks and
 * scheduleWebViewUpdate assume one fixed kind. The class keeps no state beyond the two captured
 * references and changes the fragments and dialogs they point to.
 */
package com.welretro.common.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import com.brivitro.framework.webapp.DeferredWebAction
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.jointdist.function.ui.UploadTimeSettingFragment
import com.welretro.jointdist.message_send.fragment.SmsSendWaybillFragment
import com.welretro.jointdist.message_send.fragment.`SmsSendWaybillFragment$registerObserve$3`
import com.welretro.jointdist.role_manage.bean.RoleCanSelectList
import com.welretro.jointdist.role_manage.fragment.AddOrModifyRoleInfoFragment
import com.welretro.jointdist.scan.SignEditFragment
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.jointdist.scan.bean.ModifyExpressPrintLogReq
import com.welretro.jointdist.scan.databinding.FragmentSignEditBinding
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.template_manage.ui.SendSmsFragment
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView
import com.brivitro.framework.zdialog.ZTPDialogInterface
import com.brivitro.framework.zmas.handler.test.OpenTestHandler
import com.brivitro.framework.zmas.scan.ZMASScanActivity
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack
import com.brivitro.framework.zmas.window.api.ZMASActionSheet
import com.brivitro.framework.zmas.window.api.ZMASAlert
import com.brivitro.framework.zmas.window.api.request.ZMASAlertBean
import com.brivitro.framework.zmas.window.api.response.ZMASAlertResult
import com.brivitro.framework.zmas.window.api.actionsheet.ZMASActionViewOnClickListener
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest
import app.session.CurrentAddressHolder
import app.bridge.handler.AbstractBridgeHandler
import app.bridge.handler.ReplaceUrlHandler
import app.image.ImageLoader as ResultCallback
import util2.CallbackHolder

/**
 * Shared listener that runs one of several handler bodies, chosen by [kind],
 * on the two captured values [first] and [second].
 */
class ClickHandler private constructor(val kind: Int, val first: Any?, val second: Any?) :
    BaseQuickAdapter.OnItemClickListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    ZTPDialogInterface.ButtonClickListener,
    ZTPDialogInterface.ViewCreatedListener,
    ResultCallback,
    ZMASActionViewOnClickListener {

    /**
     * Kinds 0 to 5 serve onItemClick, 6 onNavigationItemReselected, 7 scheduleWebViewUpdate, 8 the
     * dialog-button onClick, 9 and 12 onViewCreated, 10 onResult and 11 the action-sheet onClick.
     */
    constructor(b: List<SignTypeBean>, c: SignTypeDialog) : this(0, b, c)

    constructor(b: UploadTimeSettingFragment, c: ListBottomSheet) : this(1, b, c)

    constructor(b: SmsSendWaybillFragment, c: ListBottomSheet) : this(2, b, c)

    constructor(b: AddOrModifyRoleInfoFragment, c: ListBottomSheet) : this(3, b, c)

    constructor(b: SignEditFragment, c: ListBottomSheet) : this(4, b, c)

    constructor(b: SendSmsFragment, c: ListBottomSheet) : this(5, b, c)

    constructor(b: SparseArray<String>, c: FragmentManager) : this(6, b, c)

    constructor(b: ReplaceUrlHandler, c: ZTOBridgeWebView) : this(7, b, c)

    constructor(b: CallbackHolder, c: Activity) : this(8, b, c)

    constructor(b: OpenTestHandler, c: Activity) : this(9, b, c)

    constructor(b: ZMASScanActivity, c: View) : this(10, b, c)

    constructor(b: ZTPDialogInterface, c: ZMASWindowApiCallBack<*>) : this(11, b, c)

    constructor(b: ZMASWindowRequest<*>, c: ZMASWindowApiCallBack<*>) : this(12, b, c)

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Kinds 0 to 4 are matched explicitly and every other kind falls into the else branch,
        // which is built for kind 5.
        when (kind) {
            0 -> {
                val t = first as List<SignTypeBean>
                val g = second as SignTypeDialog
                // The final row confirms rather than selects: with 4 rows, a tap at index 3 passes
                // the first checked bean to onItemSelected. Nothing is passed when no bean is
                // checked or the callback is null.
                if (i == t.size - 1) {
                    // The last entry confirms the current selection
                    g.onItemSelected?.let { callback ->
                        t.firstOrNull { it.isChecked }?.let(callback)
                    }
                } else {
                    // Clearing every flag before setting one keeps at most one bean checked.
                    // getOrNull skips an index past the list's end.
                    t.forEach { it.isChecked = false }
                    t.getOrNull(i)?.isChecked = true
                    // With buttons shown, the list is only redrawn and the dialog stays open for
                    // the confirm row. Without them, the tapped item is reported at once and the
                    // dialog closes.
                    if (g.showButtons) {
                        (adapter as BaseQuickAdapter<SignTypeBean, *>).setNewData(t)
                    } else {
                        val item = adapter.data[i] as SignTypeBean
                        g.onFinished.invoke(item)
                        g.dismissAllowingStateLoss()
                    }
                }
            }

            1 -> {
                val t = (first as UploadTimeSettingFragment)
                val g = (second as ListBottomSheet)
                val item = adapter.getItem(i) as UploadTimeListResp
                // The fragment is marked changed and its text field filled before the chosen
                // response is stored, and only then does the sheet close.
                t.hasChanges = true
                t.binding.uploadTimeText.setText(item.name)
                t.uploadTimeResp = item
                g.dismiss()
            }

            // Kind 2 passes every argument unchanged to a static helper.
            2 -> `SmsSendWaybillFragment$registerObserve$3`.onSheetItemClick(
                first as SmsSendWaybillFragment,
                second as ListBottomSheet,
                adapter,
                view,
                i
            )

            3 -> {
                val t = first as AddOrModifyRoleInfoFragment
                val g = second as ListBottomSheet
                // The row is read from the sheet's own adapter, not the adapter parameter; the !!
                // throws if the sheet has no adapter.
                val item = g.adapter!!.getItem(i) as RoleCanSelectList
                t.selectedRole = item
                // selectedRole was assigned on the line above, so the !! cannot see null here.
                t.binding.roalLocationTv.setText(t.selectedRole!!.name)
                g.dismiss()
            }

            4 -> {
                val t = first as SignEditFragment
                val g = second as ListBottomSheet
                val item = adapter.data[i] as ExpressBrandBean
                // A request goes out with the current address and the chosen brand code. If no
                // address is held, toString turns each null into the text "null", and a missing
                // scanData gives empty express and bill codes.
                t.editViewModel.modifyExpressPrintLogRequest(
                    ModifyExpressPrintLogReq(
                        CurrentAddressHolder.address?.address.toString(),
                        CurrentAddressHolder.address?.latitude.toString(),
                        CurrentAddressHolder.address?.longitude.toString(),
                        t.scanData?.expressCode ?: "",
                        item.expressCd,
                        t.scanData?.billCode ?: "",
                        "QS3000"
                    )
                )

                (t.binding as FragmentSignEditBinding).setScanData(
                    t.scanData?.apply {
                        // The chosen brand replaces the scan data's brand fields, and the sign
                        // type is cleared in the data, the binding and the text field. The dismiss
                        // sits inside apply, so a null scanData leaves the sheet open and passes
                        // null to setScanData.
                        expressCode = item.expressCd
                        expressName = item.fullName
                        logoUrl = item.logoUrl
                        signType = ""
                        signTypeCode = ""
                        ((t.binding) as FragmentSignEditBinding).setSignTypeName("")
                        t.binding.signTypeText.setText("")
                        g.dismiss()
                    }
                )
            }

            else -> {
                val t = first as SendSmsFragment
                val g = second as ListBottomSheet
                // The template is assigned before refreshTemplateInfo runs so that the refresh
                // reads the new choice.
                t.template = adapter.data.getOrNull(i) as TemplateResp
                t.refreshTemplateInfo()
                g.dismissAllowingStateLoss()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNavigationItemReselected(item: MenuItem) {
        // The sparse array maps menu item ids to fragment tags. Reselecting a tab finds that tab's
        // NavHostFragment and pops its stack back to the graph's start destination; false keeps
        // the start destination itself.
        val t = first as SparseArray<String>
        val g = second as FragmentManager
        (g.findFragmentByTag(t.get(item.itemId)) as NavHostFragment).navController.apply {
            popBackStack(graph.startDestination, false)
        }
    }

    /**
     * Kind 8 opens this app's system details screen through a "package:<name>" URI, then reports
     * onNotAllowed to the holder's listener. The settings activity is started before the listener
     * runs.
     */
    override fun onClick(dialog: ZTPDialogInterface) {
        val t = first as CallbackHolder
        val n = second as Activity
        n.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", n.applicationContext.packageName, null)
            )
        )
        val conf = t.listener as CallbackHolder.Listener
        conf.onNotAllowed()
    }

    /**
     * Kind 7 is called directly rather than through an interface. It clears the fragment's pending
     * callback first, then posts a DeferredWebAction on the web view to run after 100 ms.
     */
    fun scheduleWebViewUpdate() {
        val t: AbstractBridgeHandler<*, *> = first as ReplaceUrlHandler
        val n = second as ZTOBridgeWebView
        t.fragment.pendingCallback = null
        n.postDelayed(DeferredWebAction(n), 100L)
    }

    /**
     * Kind 9 binds the open-test dialog buttons. Every other kind is treated as kind 12 and bound
     * as a ZMAS alert.
     */
    override fun onViewCreated(dialog: ZTPDialogInterface, view: View) {
        val t = first
        val n = second
        when (kind) {
            9 -> OpenTestHandler.bindOpenDialogButtons(t as OpenTestHandler, n as Activity, dialog, view)

            else -> ZMASAlert.bindAlertView(
                t as ZMASWindowRequest<ZMASAlertBean>,
                n as ZMASWindowApiCallBack<ZMASAlertResult>,
                dialog,
                view
            )
        }
    }

    /**
     * Kind 11 forwards the chosen action name and position, together with the dialog and window
     * callback.
     */
    override fun onClick(name: String, position: Int) {
        ZMASActionSheet.notifyActionSelected(
            first as ZTPDialogInterface,
            second as ZMASWindowApiCallBack<*>,
            name,
            position
        )
    }

    /**
     * Kind 10 passes the selected photo list and the original flag, unchanged, to the scan
     * activity together with the captured view.
     */
    override fun onResult(list: List<String?>?, original: Boolean) {
        ZMASScanActivity.onPhotoSelected(first as ZMASScanActivity, second as View, list, original)
    }
}
