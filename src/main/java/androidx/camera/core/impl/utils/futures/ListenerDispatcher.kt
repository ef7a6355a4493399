/*
 * Lets one object answer many different UI and service callbacks by implementing each interface
 * once and branching on the type its constructor fixed. Some callbacks are shared by several
 * screens: item child clicks, item clicks, time selection and dialog button clicks. These switch
 * on type and send the else branch to one default screen. Single-screen callbacks, such as month
 * change, long click, scan result and the resource item click, cast target straight away. Besides
 * type and target the object holds no state, so each branch reads and writes only the screen it
 * was built for.
 */
package androidx.camera.core.impl.utils.futures

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.haibin.calendarview.CalendarView
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.OperatorRecord
import com.welretro.common.bean.SignSendSmsVo
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.common.bean.WbDetailImgReqBean
import com.welretro.jointdist.main.R
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.message_send.bean.SignMsgStatisticsVo
import com.welretro.jointdist.message_send.databinding.FragmentSmsSendWaybillBinding
import com.welretro.jointdist.message_send.fragment.SmsSendRecordFragment
import com.welretro.jointdist.message_send.fragment.SmsSendWaybillFragment
import com.welretro.jointdist.personal.ui.OperateRecordFragment
import com.welretro.jointdist.personal.viewmodel.PersonalViewModel
import com.welretro.jointdist.scan.MergedFragment
import com.welretro.jointdist.scan.ScanConfigFragment
import com.welretro.jointdist.scan.bean.SiteInfo
import com.welretro.jointdist.scan.databinding.FragmentScanConfigBinding
import com.welretro.jointdist.scan.dialog.NextSiteDialog
import com.welretro.jointdist.scan.ui.qs.ScanQsFragment
import com.welretro.jointdist.search.databinding.SearchFragmentCategorySmsSendBinding
import com.welretro.jointdist.search.databinding.SearchFragmentExpectionHandleBinding
import com.welretro.jointdist.search.ui.CategoryFragment
import com.welretro.jointdist.search.ui.CategoryListFragment
import com.welretro.jointdist.search.ui.CategorySmsSendFragment
import com.welretro.jointdist.search.ui.ExpectionHandleFragment
import com.welretro.jointdist.search.ui.ProblemRecordFragment
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.jointdist.sign_type.ui.SetSignTypeFragment
import com.welretro.jointdist.template_manage.ui.CustomLabelManageFragment
import com.welretro.lib_base.databinding.DialogCalendarBinding
import com.welretro.lib_base.ktx.navigate
import com.welretro.service.repo.bean.HomeBizDB
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.ui.dialog.ZTPProgressBar
import com.brivitro.framework.network.request.ISingleKey
import com.brivitro.framework.network.request.RequestCall
import com.brivitro.framework.webapp.WebActivity
import com.brivitro.framework.webapp.WebFragment
import com.brivitro.framework.webapp.WebFragmentViewClient
import com.brivitro.framework.webapp.bridge.WebDrawSizeInterface
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView
import com.brivitro.framework.webapp.databinding.FragmentWebBinding
import com.brivitro.framework.webapp.scan.ZWAScanActivity
import com.brivitro.framework.zdialog.ZTPDialogInterface
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.router.resource.ZMASResourceItemActivity
import com.brivitro.framework.zmas.router.resource.ZMASResourceItemAdapter
import com.brivitro.framework.zmas.scan.permission.PermissionListener
import com.brivitro.framework.zmas.scan.permission.ZMASPermissionFragment
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper
import com.brivitro.framework.pickerview.listener.OnTimeSelectListener as OnSelectListener
import java.util.Date

/**
 * One listener object shared by many screens: the constructor overload fixes type, and each
 * callback casts target by type, so a callback reached with a different type throws
 * ClassCastException on the cast.
 */
class ListenerDispatcher : CallbackToFutureAdapter.Resolver<Any?>, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnSelectListener, BaseQuickAdapter.OnItemLongClickListener, CalendarView.g_2, com.brivitro.framework.ui.dialog.DialogHost.DialogCallback, WebDrawSizeInterface.DrawSizeListener, ZTPDialogInterface.ButtonClickListener, OnResultCallback, ZMASResourceItemAdapter.ItemOnClickListener, ISingleKey {

    // Selects which target the callbacks work on; each constructor sets its own value.
    val type: Int
    // Read from Java as field target (WebDrawSizeInterface, ExtendHandler)
    @JvmField
    val target: Any

    /**
     * Type 0 is used only by attachCompleter, which hands the wrapped future and the completer to
     * Futures.propagate.
     */
    constructor(target: ListenableFuture<*>) {
        this.type = 0
        this.target = target
    }

    /**
     * Types 1 to 6 and 13 are read by onItemChildClick, each with its own branch.
     */
    constructor(target: HomeFragment) {
        this.type = 1
        this.target = target
    }

    constructor(target: SmsSendRecordFragment) {
        this.type = 2
        this.target = target
    }

    constructor(target: SmsSendWaybillFragment) {
        this.type = 3
        this.target = target
    }

    constructor(target: OperateRecordFragment) {
        this.type = 4
        this.target = target
    }

    constructor(target: MergedFragment) {
        this.type = 5
        this.target = target
    }

    constructor(target: ScanConfigFragment) {
        this.type = 6
        this.target = target
    }

    /**
     * Types 7 and 8 are read by onItemClick, each with its own branch.
     */
    constructor(target: NextSiteDialog) {
        this.type = 7
        this.target = target
    }

    constructor(target: ScanQsFragment) {
        this.type = 8
        this.target = target
    }

    /**
     * Types 9 and 10 are read by onTimeSelect, each posting to its own LiveData.
     */
    constructor(target: CategoryFragment) {
        this.type = 9
        this.target = target
    }

    constructor(target: CategoryListFragment) {
        this.type = 10
        this.target = target
    }

    /**
     * Type 11 is the target that onItemClick's else branch expects.
     */
    constructor(target: CategorySmsSendFragment) {
        this.type = 11
        this.target = target
    }

    /**
     * Type 12 is the target that onTimeSelect's else branch expects.
     */
    constructor(target: ExpectionHandleFragment) {
        this.type = 12
        this.target = target
    }

    constructor(target: ProblemRecordFragment) {
        this.type = 13
        this.target = target
    }

    /**
     * Type 14 has no branch of its own; it is the target that onItemChildClick's else branch
     * expects.
     */
    constructor(target: SetSignTypeFragment) {
        this.type = 14
        this.target = target
    }

    /**
     * Read by onItemLongClick, which casts target without checking type.
     */
    constructor(target: CustomLabelManageFragment) {
        this.type = 15
        this.target = target
    }

    /**
     * Read by onMonthChange, which casts target without checking type.
     */
    constructor(target: DialogCalendarBinding) {
        this.type = 16
        this.target = target
    }

    constructor(target: ZTPProgressBar) {
        this.type = 17
        this.target = target
    }

    constructor(target: WebActivity) {
        this.type = 18
        this.target = target
    }

    constructor(target: WebFragment) {
        this.type = 19
        this.target = target
    }

    /**
     * Type 20 is read by the dialog onClick to rebuild the fragment's web view.
     */
    constructor(target: WebFragmentViewClient) {
        this.type = 20
        this.target = target
    }

    /**
     * Read by onResult, which casts target before looking at the scan results.
     */
    constructor(target: ZWAScanActivity) {
        this.type = 21
        this.target = target
    }

    /**
     * Read by the resource item onClick, which casts target without checking type.
     */
    constructor(target: ZMASResourceItemActivity) {
        this.type = 22
        this.target = target
    }

    /**
     * Type 23 has its own branch in the dialog onClick, while type 24 below reaches the else
     * branch. The two listener classes share a simple name but come from different packages, so
     * the cast must match the package.
     */
    constructor(target: PermissionListener) {
        this.type = 23
        this.target = target
    }

    constructor(target: com.brivitro.framework.zmas.window.api.permission.PermissionListener) {
        this.type = 24
        this.target = target
    }

    /**
     * Type 25 is used only by getSingleKey, where the string is passed with the request call to
     * PackageNetHelper.syncVersionUrl.
     */
    constructor(target: String) {
        this.type = 25
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        Futures.propagate(this.target as ListenableFuture<Any?>, completer)
        // CallbackToFutureAdapter uses this return value only as a label in the future's toString.
        // It embeds target's own text and has no effect on the result.
        return "nonCancellationPropagating[" + this.target + "]"
    }

    /**
     * Type 20 rebuilds the web view and type 23 forwards to ZMASPermissionFragment; every other
     * type, including 24, falls to the window permission variant, so a new type reaching here must
     * be added before the else branch.
     */
    override fun onClick(dialog: ZTPDialogInterface) {
        when (this.type) {
            20 -> {
                val webFragmentViewClient = this.target as WebFragmentViewClient
                // The old web view is destroyed and detached from webContainer before the field is
                // cleared, so the container never holds two web views at once.
                dialog.dismiss()
                webFragmentViewClient.fragment.bridgeWebView.destroyWebView()
                val fragment = webFragmentViewClient.fragment
                (fragment.binding as FragmentWebBinding).webViewContainer.removeView(fragment.bridgeWebView)
                webFragmentViewClient.fragment.bridgeWebView = null
                val webFragment = webFragmentViewClient.fragment
                // The replacement is built with the same host activity and nested scroll view,
                // then added and configured with the fragment's current url, which reloads the
                // page.
                webFragment.bridgeWebView = ZTOBridgeWebView(webFragment.hostActivity, webFragmentViewClient.fragment.nestedScroll)
                // addView appends the new view at the end of the container's children.
                val fragment1 = webFragmentViewClient.fragment
                (fragment1.binding as FragmentWebBinding).webViewContainer.addView(fragment1.bridgeWebView)
                val webFragment2 = webFragmentViewClient.fragment
                webFragment2.configureWebView(webFragment2.bridgeWebView, webFragment2.url)
            }
            23 -> ZMASPermissionFragment.dismissAndRefuse(this.target as PermissionListener, dialog)
            else -> com.brivitro.framework.zmas.window.api.permission.ZMASPermissionFragment.dismissAndRefuse(this.target as com.brivitro.framework.zmas.window.api.permission.PermissionListener, dialog)
        }
    }

    /**
     * Types 1 to 6 and 13 are handled here; every other type is treated as SetSignTypeFragment, so
     * a target of any other class fails the cast.
     */
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (this.type) {
            1 -> {
                val homeFragment = this.target as HomeFragment
                // The row is fetched and cast before the id check, so the adapter must hold
                // HomeBizDB items even for taps on other child views, which then do nothing.
                val homeBizDB = homeFragment.homeButton2Adapter.getItem(i) as HomeBizDB
                if (view.id == R.id.all_button_cl) {
                    val operateType = homeBizDB.operateType
                    // Switching on hashCode first and then comparing the string keeps a hash
                    // collision from firing the wrong action; codes with no branch do nothing.
                    when (operateType.hashCode()) {
                        -1683440572 -> if (operateType == "YC6000") {
                            // Each button logs its own click event before routing, and only when
                            // the code matches exactly.
                            ZMASCat.event("home_upload_failed_click")
                            ARouter.getInstance().build("/search/category_activity").withInt("from_page_type", 0).navigation()
                        }
                        -1820062098 -> if (operateType == "TJ8000") {
                            ZMASCat.event("home_data_statistical_click")
                            // Both statistics buttons ask the view model for a config entry by key
                            // instead of navigating here.
                            homeFragment.viewModel.requestApolloConfig("appDataStatisticsByRn")
                        }
                        2003015758 -> if (operateType == "CZ9000") {
                            ZMASCat.event("home_operation_records_click")
                            ARouter.getInstance().build("/personal/main_activity").withString("from_type", "operateLog").navigation()
                        }
                        2029738285 -> if (operateType == "DX7000") {
                            ZMASCat.event("home_text_statistics_click")
                            homeFragment.viewModel.requestApolloConfig("smsDataStatisticsByRn")
                        }
                        2029738286 -> if (operateType == "DX7001") {
                            ZMASCat.event("home_failure_message_click")
                            // This route and the DX7002 one navigate with the fragment's context;
                            // the other routes use the router's default context.
                            ARouter.getInstance().build("/messa_send/message_send_activity").withString("FROM_BUTTON", "DX7001").navigation(homeFragment.requireContext())
                        }
                        2029738287 -> if (operateType == "DX7002") {
                            ZMASCat.event("home_message_recharge_click")
                            ARouter.getInstance().build("/messa_send/message_send_activity").withString("FROM_BUTTON", "DX7002").navigation(homeFragment.requireContext())
                        }
                        2029738288 -> if (operateType == "DX7003") {
                            ZMASCat.event("home_text_query_click")
                            ARouter.getInstance().build("/personal/main_activity").withString("from_type", "smsSendRecord").navigation()
                        }
                        else -> {
                        }
                    }
                }
            }
            2 -> {
                val smsSendRecordFragment = this.target as SmsSendRecordFragment
                // As with type 1, the row is fetched before the id check, and taps on other child
                // views do nothing.
                val signMsgStatisticsVo = smsSendRecordFragment.adapter.getItem(i) as SignMsgStatisticsVo
                if (view.id == com.welretro.jointdist.message_send.R.id.statistical_list_tab_ll) {
                    Log.i("pp_test_timer", "mAdapter click item")
                    val bundle = Bundle()
                    Log.i("pp_test_timer", "item startTime = " + signMsgStatisticsVo.syncDate)
                    // syncDate is expected as a day string that the time suffix turns into a full
                    // timestamp, so the range covers that whole day from 00:00:00 to 23:59:59.
                    bundle.putLong("startTime", TimeUtils.string2Millis(signMsgStatisticsVo.syncDate + " 00:00:00"))
                    bundle.putLong("endTime", TimeUtils.string2Millis(signMsgStatisticsVo.syncDate + " 23:59:59"))
                    // The day range travels in the bundle under startTime and endTime to the
                    // waybill destination.
                    smsSendRecordFragment.navigate(com.welretro.jointdist.message_send.R.id.message_send_action_message_send_smssendrecordfragment_to_message_send_smssendwaybillfragment, bundle)
                }
            }
            3 -> {
                val smsSendWaybillFragment = this.target as SmsSendWaybillFragment
                // The row comes from mAdapter, the same list the all-select scan walks below.
                val signSendSmsVo = smsSendWaybillFragment.mAdapter.getItem(i) as SignSendSmsVo
                val resendSelectAcb = com.welretro.jointdist.message_send.R.id.resend_select_acb
                // The child view is looked up before the id checks but is only cast to a check box
                // in the resend branch, so item_cl clicks never depend on it.
                val findViewById = view.findViewById<View>(resendSelectAcb)
                val id = view.id
                if (id == com.welretro.jointdist.message_send.R.id.item_cl) {
                    // The tapped row's billCode and expressCode open the search screen; taps on
                    // the check box take the next branch.
                    ARouter.getInstance().build("/search/main_activity").withString("from_type", "FROM_TYPE_SMS_SEND_WAY_BILL").withString("billCode", signSendSmsVo.billCode).withString("expressCd", signSendSmsVo.expressCode).navigation()
                } else if (id == resendSelectAcb) {
                    // In this branch the clicked view's own id is resend_select_acb, and
                    // findViewById checks the view itself first. The lookup above therefore
                    // returns the clicked view, and the cast succeeds when that view is an
                    // AppCompatCheckBox.
                    val appCompatCheckBox: CheckBox = findViewById as AppCompatCheckBox
                    // The item's isSelect follows the box first, so the scan below already sees
                    // this click.
                    signSendSmsVo.isSelect = appCompatCheckBox.isChecked
                    if (appCompatCheckBox.isChecked) {
                        // selectedCount and selectedWaybillIds move together by one per click; a
                        // repeated unchecked click would still decrement, so the count relies on
                        // the box toggling.
                        smsSendWaybillFragment.selectedCount++
                        smsSendWaybillFragment.selectedWaybillIds.add(signSendSmsVo.id)
                    } else {
                        smsSendWaybillFragment.selectedCount--
                        smsSendWaybillFragment.selectedWaybillIds.remove(signSendSmsVo.id)
                    }
                    // All-select turns on only when every item with allowResend is selected; items
                    // that cannot be resent are ignored. For example, with three resendable items
                    // and two selected, checking the third sets all-select.
                    if (appCompatCheckBox.isChecked) {
                        val data: Iterable<SignSendSmsVo> = smsSendWaybillFragment.mAdapter.data
                        var allResendableSelected = true
                        for (signSendSmsVo2 in data) {
                            if (signSendSmsVo2.allowResend && signSendSmsVo2.isSelect != appCompatCheckBox.isChecked) {
                                allResendableSelected = false
                            }
                        }
                        if (allResendableSelected) {
                            (smsSendWaybillFragment.mBinding as FragmentSmsSendWaybillBinding).allSelectAcb.isChecked = true
                        }
                    }
                    // Unchecking any one item always clears all-select, with no need to scan the
                    // list.
                    if (!appCompatCheckBox.isChecked) {
                        (smsSendWaybillFragment.mBinding as FragmentSmsSendWaybillBinding).allSelectAcb.isChecked = false
                    }
                    (smsSendWaybillFragment.mBinding as FragmentSmsSendWaybillBinding).allSelectAcb.text = "全选（" + smsSendWaybillFragment.selectedCount + "）条"
                }
            }
            4 -> {
                val operateRecordFragment = this.target as OperateRecordFragment
                // Only taps on the row's image icon request a preview; other child views are
                // ignored.
                if (view.id == com.welretro.jointdist.personal.R.id.have_img_iv) {
                    // The tapped image view is stored on the fragment before the request, which
                    // lets the loaded image be shown on the row that was tapped.
                    operateRecordFragment.previewImage = view as ImageView
                    // A missing record or null fileName leaves the request with an empty file name
                    // rather than skipping it.
                    var imageFileName = ""
                    val opRecord = operateRecordFragment.mOpRecordAdapter.getItem(i) as OperatorRecord?
                    if (opRecord != null) {
                        val fileName = opRecord.fileName
                        if (fileName != null) {
                            imageFileName = fileName
                        }
                    }
                    Log.i("pp_test_filename", "fileName:" + imageFileName)
                    (operateRecordFragment.viewModel as PersonalViewModel).getWbDetailImgByFileName(WbDetailImgReqBean(imageFileName))
                }
            }
            // Type 5 forwards the adapter, view and position to the fragment unchanged.
            5 -> (this.target as MergedFragment).handleItemChildClick(baseQuickAdapter, view, i)
            6 -> {
                val scanConfigFragment = this.target as ScanConfigFragment
                // Unlike types 1 to 4, the template is read from the adapter passed in rather than
                // from a fragment field.
                val templateResp = baseQuickAdapter.getItem(i) as TemplateResp
                if (view.id == com.welretro.jointdist.scan.R.id.sms_module_cl) {
                    // In the pai case the new template starts with a reset address label and id;
                    // otherwise it takes over the label and id of the previous template, which
                    // stay null when no template was set.
                    if (scanConfigFragment.isPaiType) {
                        scanConfigFragment.template = templateResp
                        // resetAddressId then goes through the field just set to templateResp, so
                        // both resets act on the template now in that field.
                        templateResp.resetAddressLabel()
                        val template = scanConfigFragment.template
                        if (template != null) {
                            template.resetAddressId()
                        }
                    } else {
                        val template2 = scanConfigFragment.template
                        templateResp.addressLabel = template2?.addressLabel
                        val template3 = scanConfigFragment.template
                        templateResp.id = template3?.id
                        scanConfigFragment.template = templateResp
                    }
                    scanConfigFragment.refreshTemplateView(java.lang.Boolean.TRUE)
                    for (templateResp2 in scanConfigFragment.smsModuleAdapter.data) {
                        // Selection is matched by name, so two templates sharing a name are both
                        // marked selected.
                        templateResp2.isSelect = templateResp2.name == templateResp.name
                    }
                    // A full refresh is needed because any row's selection can change, not only
                    // the tapped one.
                    scanConfigFragment.smsModuleAdapter.notifyDataSetChanged()
                    // In the pai case, since the label was reset, every address label is unchecked
                    // so the list matches the template.
                    if (scanConfigFragment.isPaiType) {
                        for (addressLabelResp in scanConfigFragment.smsAddressLableAdapter.data) {
                            addressLabelResp.isChecked = false
                        }
                        scanConfigFragment.smsAddressLableAdapter.notifyDataSetChanged()
                    }
                    (scanConfigFragment.mBinding as FragmentScanConfigBinding).setShowSalesman(scanConfigFragment.isOcr && templateResp.addressLabelFlag)
                }
            }
            // Type 13 follows type 4 but keeps the view in imageView and requests through
            // SearchViewModel.
            13 -> {
                val problemRecordFragment = this.target as ProblemRecordFragment
                if (view.id == com.welretro.jointdist.search.R.id.have_img_iv) {
                    problemRecordFragment.imageView = view as ImageView
                    var imageFileName = ""
                    val opRecord2 = problemRecordFragment.mOpRecordAdapter.getItem(i) as OperatorRecord?
                    if (opRecord2 != null) {
                        val fileName = opRecord2.fileName
                        if (fileName != null) {
                            imageFileName = fileName
                        }
                    }
                    Log.i("pp_test_filename", "fileName:" + imageFileName)
                    (problemRecordFragment.viewModel as SearchViewModel).getWbDetailImgByFileName(WbDetailImgReqBean(imageFileName))
                }
            }
            else -> (this.target as SetSignTypeFragment).onItemChildClick(baseQuickAdapter, view, i)
        }
    }

    /**
     * Type 7 and 8 are handled here; every other type is treated as CategorySmsSendFragment.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (this.type) {
            7 -> {
                val nextSiteDialog = this.target as NextSiteDialog
                // data[i] throws IndexOutOfBoundsException for a position outside the list, before
                // the callback runs.
                val siteInfo = baseQuickAdapter.data[i] as SiteInfo
                nextSiteDialog.siteCallback.invoke(siteInfo)
                // The chosen site is passed to the callback before the dialog closes;
                // dismissAllowingStateLoss avoids an exception if the state was already saved.
                nextSiteDialog.dismissAllowingStateLoss()
            }
            8 -> {
                val scanQsFragment = this.target as ScanQsFragment
                val scanDataDB = baseQuickAdapter.data[i] as ScanDataDB
                // The scanned record's bill code, under bill_code, is the only argument handed to
                // the edit destination.
                scanQsFragment.navigate(com.welretro.jointdist.scan.R.id.scan_action_scan_scanqsfragment_to_scan_signeditfragment, bundleOf("bill_code" to scanDataDB.billCode))
            }
            else -> {
                val categorySmsSendFragment = this.target as CategorySmsSendFragment
                val data = baseQuickAdapter.data
                // getOrNull returns null for an index outside the data, and the non-null cast then
                // throws, so a stale position still fails here.
                val addressLabelResp = data.getOrNull(i) as AddressLabelResp
                val textView: AppCompatTextView = (categorySmsSendFragment.mBinding as SearchFragmentCategorySmsSendBinding).emplateItem.titleView
                val template = categorySmsSendFragment.template
                if (template != null) {
                    // The label is wrapped in angle brackets before being written into the
                    // template, and the label id replaces the template id.
                    template.addressLabel = "<" + addressLabelResp.label + ">"
                    template.id = addressLabelResp.id
                    // The title is set first because its length feeds the limit calculation on the
                    // next line.
                    textView.text = template.formatContentSpanColor
                    // The counter shows the computed length over 67. For example, 70 shows "70/67"
                    // and reveals the tip below, while 67 shows "67/67" and hides it.
                    val otherLimitLength = template.getOtherLimitLength(textView.text.length)
                    (categorySmsSendFragment.mBinding as SearchFragmentCategorySmsSendBinding).emplateItem.subtitleView.text = otherLimitLength.toString() + "/67"
                    val tvLimitTips: View = (categorySmsSendFragment.mBinding as SearchFragmentCategorySmsSendBinding).emplateItem.subtitleView
                    tvLimitTips.visibility = View.VISIBLE
                    val tvSmsLimitTips: View = (categorySmsSendFragment.mBinding as SearchFragmentCategorySmsSendBinding).smsLimitTips
                    val overLimit = otherLimitLength > 67
                    // GONE rather than INVISIBLE, so the tip takes no space while under the limit.
                    tvSmsLimitTips.visibility = if (overLimit) View.VISIBLE else View.GONE
                }
                // The adapter selection moves even when no template is set, so the list highlight
                // can change without the text changing.
                categorySmsSendFragment.smsAddressLableAdapter.selectPosition(i)
            }
        }
    }

    /**
     * Type 16 (the calendar dialog's binding): the title shows the month now in view; month is
     * 1-12, Calendar.MONTH is zero-based.
     */
    override fun onMonthChange(year: Int, month: Int) {
        // For example, month 3 becomes Calendar month 2, which the pattern prints back as 03. The
        // day is set to 1, so a short month cannot roll the date over.
        val monthStart = java.util.Calendar.getInstance().apply { set(year, month - 1, 1, 0, 0, 0) }
        (this.target as DialogCalendarBinding).tvCurTime.text = java.text.SimpleDateFormat("yyyy年MM月", java.util.Locale.getDefault()).format(monthStart.time)
    }

    override fun getSingleKey(requestCall: RequestCall): String {
        // The same stored string is combined with every request call this key is asked for.
        return PackageNetHelper.buildSyncUrl(this.target as String, requestCall)
    }

    override fun onClick(itemId: String?, itemType: String?) {
        // Both ids pass through as given, nulls included.
        ZMASResourceItemActivity.openItemInfo(this.target as ZMASResourceItemActivity, itemId, itemType)
    }

    /**
     * Only type 15 is expected here; the cast does not check type.
     */
    override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        (this.target as CustomLabelManageFragment).onItemLongClick(baseQuickAdapter, view, i)
        // Returning true marks the long click consumed so no normal click follows it.
        return true
    }

    override fun onResult(hmsScanArr: Array<HmsScan?>?) {
        // The cast comes before the result check, so a wrong type fails even when the scan
        // returned nothing.
        val zwaScanActivity = this.target as ZWAScanActivity
        // Only the first scan result is used, and only when it is present with non-empty text;
        // otherwise the activity stays open.
        if (hmsScanArr != null && hmsScanArr.isNotEmpty() && hmsScanArr[0] != null && !TextUtils.isEmpty(hmsScanArr[0]!!.getOriginalValue())) {
            val originalValue = hmsScanArr[0]!!.getOriginalValue()
            // In continuous mode, valid scans are dropped here and the activity is not finished.
            if (!zwaScanActivity.continuous) {
                val intent = Intent()
                intent.putExtra("SCAN_RESULT", originalValue)
                // The scan text is returned under SCAN_RESULT with result code 4098, which the
                // caller must match.
                zwaScanActivity.setResult(4098, intent)
                // setResult comes before finish so the result reaches the activity that started
                // this one for a result.
                zwaScanActivity.finish()
            }
        }
    }

    override fun onTimeSelect(date: Date, view: View?) {
        when (this.type) {
            // Types 9 and 10 post the selected date as epoch milliseconds to different LiveData
            // fields of their view models.
            9 -> {
                val categoryFragment = this.target as CategoryFragment
                val selectedTime: MutableLiveData<Long> = categoryFragment.viewModel.selectedTime
                // postValue lets the time be set from any thread; observers receive it later on
                // the main thread.
                selectedTime.postValue(date.time)
            }
            10 -> {
                val categoryListFragment = this.target as CategoryListFragment
                val listSelectedTime: MutableLiveData<Long> = categoryListFragment.viewModel.listSelectedTime
                listSelectedTime.postValue(date.time)
            }
            else -> {
                // Type 12 is expected here; any other type fails this cast.
                val expectionHandleFragment = this.target as ExpectionHandleFragment
                // The same Date is changed in place, first to the day's start and then to its end,
                // so startTime must be read before the second set of changes. The picker's date
                // object is altered by this.
                date.setHours(0)
                date.setMinutes(0)
                date.setSeconds(0)
                // For example, a date picked at 14:30 gives a startTime of 00:00:00 and an endTime
                // of 23:59:59 on the same day. These setters leave milliseconds untouched, so both
                // values keep the picked date's milliseconds.
                expectionHandleFragment.startTime = date.time
                date.setHours(23)
                date.setMinutes(59)
                date.setSeconds(59)
                expectionHandleFragment.endTime = date.time
                // selectedDayMillis takes the end-of-day value, which still formats as the chosen
                // date in the label below.
                expectionHandleFragment.selectedDayMillis = date.time
                (expectionHandleFragment.mBinding as SearchFragmentExpectionHandleBinding).tertiaryButton.setText(TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(Date(expectionHandleFragment.selectedDayMillis)))
                // Paging restarts at page 1 and selection is cleared before loading, so the list
                // shows only the newly chosen day.
                expectionHandleFragment.currentPage = 1
                expectionHandleFragment.resetSelectionState()
                // The load keeps the current code, search text and bill code, so the day is the
                // only thing that changes in the query.
                expectionHandleFragment.loadExceptionPage(expectionHandleFragment.currentPage, expectionHandleFragment.expCode, expectionHandleFragment.getSearchText(), expectionHandleFragment.searchBillCode)
            }
        }
    }
}
