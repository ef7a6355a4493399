/*
 * Provides one object that the app passes to many unrelated listener APIs. Each constructor stores
 * a target and a number in kind that records which constructor ran, and each callback casts target
 * back to the type it needs. Callbacks used by several screens, such as item-child clicks, item
 * clicks and future completers, switch on kind to pick that screen's handling. The remaining
 * callbacks serve a single kind and delegate straight to one method of target. State lives in the
 * targets rather than here: handlers read and write fragment fields such as click times, selection
 * counts and saved templates, while kind and target are fixed at construction.
 */
package androidx.camera.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.reactivex.functions.Consumer as ValueConsumer
import coil.c_2
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan
import com.tencent.smtt.sdk.DownloadListener
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.BusinessResp
import com.welretro.common.bean.DataList
import com.welretro.common.bean.ExpressListResBean
import com.welretro.common.bean.PeripheralSupportSavaBean
import com.welretro.common.bean.SingleItemSavaBean
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.brand.bean.DataListBean
import com.welretro.jointdist.brand.fragment.ExpressBrandFragment
import com.welretro.jointdist.brand.fragment.NextBranchesFragment
import com.welretro.jointdist.main.ui.HomeFragment
import com.welretro.jointdist.personal.bean.PersonalConfigBean
import com.welretro.jointdist.personal.ui.PeripheralSupportSettingFragment
import com.welretro.jointdist.personal.ui.PersonalFragment
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.BeQuestionFragment
import com.welretro.jointdist.scan.ExpectionHandleFragment
import com.welretro.jointdist.scan.MergedFragment
import com.welretro.jointdist.scan.QuestionEditBatchFragment
import com.welretro.jointdist.scan.SalesmanListFragment
import com.welretro.jointdist.scan.ScanConfigFragment
import com.welretro.jointdist.scan.ScanOcrFragment
import com.welretro.jointdist.scan.SignEditFragment
import com.welretro.jointdist.scan.bean.BeQuestionListResBean
import com.welretro.jointdist.scan.bean.BusinessHasPermissionsReq
import com.welretro.jointdist.scan.bean.Data
import com.welretro.jointdist.scan.bean.FileUrlResponse
import com.welretro.jointdist.scan.camera.VisionProcessorBase
import com.welretro.jointdist.scan.databinding.FragmentExpectionHandleBinding
import com.welretro.jointdist.scan.databinding.FragmentScanConfigBinding
import com.welretro.jointdist.scan.ui.wtj.ScanWtjFragment
import com.welretro.jointdist.scan.viewmodel.EditViewModel
import com.welretro.jointdist.scan.viewmodel.SalesManViewModel
import com.welretro.lib_base.ktx.backWithResult
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.bean.HomeOperateDB
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.original.core.ZOriginalManager
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter
import com.brivitro.framework.webapp.WebFragment
import com.brivitro.framework.webapp.WebFragmentViewClient
import com.brivitro.framework.zdialog.ZTPDialogInterface
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.base.util.ListUtils
import com.brivitro.framework.zmas.cat.db.UpLoadManager
import com.brivitro.framework.zmas.cat.db.entity.Track
import com.brivitro.framework.zmas.logger.FileLogManager
import com.brivitro.framework.zmas.scan.ZMASScanActivity
import com.brivitro.framework.zmas.window.api.permission.PermissionListener
import com.brivitro.framework.zmas.window.api.permission.PermissionManager
import com.brivitro.framework.zmas.window.api.progress.ZMASProgressBar
import com.brivitro.framework.zrn.LegoReactRouter
import permission.Permission
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import java.io.File

/**
 * One object stands in for many callback interfaces; the constructor overload fixes kind, and each
 * callback method either switches on kind or assumes target already has the one type that method
 * casts to. Calling a method whose cast does not match target throws ClassCastException.
 */
class CallbackDispatcher : CallbackToFutureAdapter.Resolver<Any?>, c_2.b_2, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnCompleteListener<Any?>, ZOriginalUserAdapter, DownloadListener, ZTPDialogInterface.ButtonClickListener, ListUtils.ConvertCallback<Any?, Any?>, ListUtils.FilterCallback<Any?>, OnResultCallback, ValueConsumer<Any?>, ZTPDialogInterface.ViewCreatedListener {

    // Selects which kind of object target holds and which callback branch applies to it
    @JvmField
    val kind: Int

    /**
     * Holds the target given to the constructor; never null, and its runtime type always matches
     * the tag stored in kind.
     */
    @JvmField
    val target: Any

    /**
     * Only valid when target is a WebFragment (tag 20); a download is handed to whatever activity
     * handles ACTION_VIEW for the URL, so a null or unparsable url reaches Uri.parse unchecked.
     */
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        val fragment: Fragment = target as WebFragment
        val uri = Uri.parse(url)
        // The intent carries only the URI; the user agent, content disposition, mime type and
        // content length are not used.
        fragment.startActivity(Intent("android.intent.action.VIEW", uri))
    }

    /**
     * Tags with no case here (for example 16 and any other unlisted value) fall into the final
     * branch, which casts target to SignEditFragment; any other target type throws there.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Each kind selects one screen's handling, and i is the adapter position of the row whose
        // child view was tapped.
        when(kind) {
            3 -> {
                // The row is looked up in the fragment's brand adapter rather than in the adapter
                // argument, with i as the position in that list.
                val fragment = target as ExpressBrandFragment
                val item = fragment.expressBrandListAdapter.getItem(i) as ExpressListResBean?
                val viewId = view.id
                // The name text, the row container and the brand icon all select the same brand,
                // and a null item is ignored in each case.
                if (viewId == com.welretro.jointdist.brand.R.id.express_name_tv) {
                    if (item != null) {
                        fragment.selectBrand(item)
                    }
                } else if (viewId == com.welretro.jointdist.brand.R.id.express_ctl) {
                    if (item != null) {
                        fragment.selectBrand(item)
                    }
                } else if (viewId == com.welretro.jointdist.brand.R.id.express_brand_iv && item != null) {
                    fragment.selectBrand(item)
                }
            }
            // The tapped sub-branch opens in the add form in edit mode (goType 1), under the page's brand.
            4 -> {
                val fragment = target as NextBranchesFragment
                val item = fragment.nextBrandAdapter.getItem(i) as DataListBean?
                val bundle = Bundle()
                // The item is stored even when null, and siteInfo is always null on this path.
                bundle.putSerializable("dataListBean", item)
                bundle.putSerializable("siteInfo", null)
                // The brand code is taken from this fragment's own arguments, so it is null when
                // there are no arguments or no such key.
                bundle.putString("expressCdToAdd", fragment.arguments?.getString("expressCd"))
                bundle.putInt("goType", 1)
                fragment.navigate(com.welretro.jointdist.brand.R.id.next_branches_action_next_branches_fragment_to_next_branches_invite_branch_phone_fragment, bundle)
            }
            5 -> {
                val fragment = target as HomeFragment
                // This cast does not allow null, so a missing row throws here instead of being
                // skipped as in the other cases.
                val db = fragment.homeButtonAdapter.getItem(i) as HomeOperateDB
                // Only a tap on the whole-button container reacts; taps on other children of the
                // row do nothing.
                if (view.id == com.welretro.jointdist.main.R.id.all_button_cl) {
                    // The time is stored on the fragment first so the debounce below reads the
                    // same value that then becomes lastClickTime.
                    fragment.clickTime = System.currentTimeMillis()
                    val fromType: String
                    // Each known operate type logs its own analytics event and picks the from_type
                    // handed to the scan screen. An unknown type logs nothing and passes an empty
                    // string.
                    when (db.operateType) {
                        "PJ2000" -> {
                            ZMASCat.event("home_pai_click")
                            fromType = "FROM_TYPE_PAI"
                        }
                        "QS3000" -> {
                            ZMASCat.event("home_receiving_click")
                            fromType = "FROM_TYPE_SIGN"
                        }
                        "WT4000" -> {
                            ZMASCat.event("home_problem_click")
                            fromType = "FROM_TYPE_PROBLEM"
                        }
                        "DJ0000" -> {
                            ZMASCat.event("home_arrive_click")
                            fromType = "FROM_TYPE_ARRIVE"
                        }
                        "DP1000" -> {
                            ZMASCat.event("home_arrive_pai_click")
                            fromType = "FROM_TYPE_MERGED"
                        }
                        "FJ5000" -> {
                            ZMASCat.event("home_send_click")
                            fromType = "FROM_TYPE_FJ"
                        }
                        "FP8000" -> {
                            ZMASCat.event("home_send_pai_click")
                            fromType = "FROM_TYPE_FP"
                        }
                        else -> fromType = ""
                    }
                    val clickTime = fragment.clickTime
                    // Ignore clicks that follow the previous one within a second
                    if (clickTime - fragment.lastClickTime < 1000L) {
                        // lastClickTime also moves forward on an ignored click, so rapid taps keep
                        // extending the quiet window. After an accepted tap at 0 ms, taps at 800
                        // and 1600 ms are both ignored, because each is measured from the tap just
                        // before it, 800 ms earlier.
                        fragment.lastClickTime = clickTime
                    } else {
                        fragment.lastClickTime = clickTime
                        // Navigation happens only on this branch, and from_type is the only extra
                        // it carries.
                        RouterHelper.getInstance().build("/scan/scan_activity").withString("from_type", fromType).navigation()
                    }
                }
            }
            6 -> {
                val fragment = target as PeripheralSupportSettingFragment
                val chkStatus = com.welretro.jointdist.personal.R.id.chk_status
                // The check box is looked up inside the clicked view before the id test; if the
                // clicked child is not the check box, findViewById may return null but it is then
                // unused.
                val box: CheckBox = view.findViewById<AppCompatCheckBox>(chkStatus)
                // When the tapped view is the check box itself, findViewById above returns that
                // same view, so box reads the state of the box that was tapped.
                if (view.id == chkStatus) {
                    val item = adapter.getItem(i) as SingleItemSavaBean
                    item.isOpen = box.isChecked
                    // Nothing is persisted while the fragment holds no saved bean, although the
                    // item's isOpen has already changed in memory.
                    val saveBean: PeripheralSupportSavaBean? = fragment.supportSavaBean
                    if (saveBean != null) {
                        // The whole adapter list is saved, not just the toggled item, so the
                        // stored setting always mirrors every row.
                        val data: List<SingleItemSavaBean> = fragment.mAdapter.data
                        saveBean.singleItemSavaBean = data
                        // The old entry is removed before the new object is written under the same
                        // key.
                        SpUtils.remove("PeripheralSupportSavaSetting")
                        SpUtils.putObject("PeripheralSupportSavaSetting", fragment.supportSavaBean)
                    }
                }
            }
            // Kind 8 hands the whole tap, with the adapter, view and position, to the fragment's
            // own handler.
            8 -> (target as BaseScanFragment).onOrderItemClick(adapter, view, i)
            9 -> {
                val fragment = target as BeQuestionFragment
                val item = fragment.questionAdapter.getItem(i) as BeQuestionListResBean?
                if (view.id == com.welretro.jointdist.scan.R.id.list_parent_ctl && item != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("clickQuestionBean", item)
                    fragment.navigate(com.welretro.jointdist.scan.R.id.scan_action_scan_bequestionfragment_to_scan_expressquestionfragment, bundle)
                }
            }
            10 -> {
                val fragment = target as ExpectionHandleFragment
                val item = fragment.mAdapter.getItem(i) as Data?
                val exceptionSelectAcb = com.welretro.jointdist.scan.R.id.exception_select_acb
                // Looked up inside the tapped view. When that view is the check box, this returns
                // the box itself, and the cast below relies on that.
                val selectView = view.findViewById<View>(exceptionSelectAcb)
                if (view.id == exceptionSelectAcb) {
                    val box: CheckBox = selectView as AppCompatCheckBox
                    // Read the state after the click has already toggled it, so isChecked is the
                    // new value.
                    Log.i("pp_test_checkbox", "setOnItemChildClickListener :" + box.isChecked)
                    // The row's flag follows the box. With a null item, only the counter and the
                    // header box change.
                    if (item != null) {
                        item.isSelect = box.isChecked
                    }
                    if (box.isChecked) {
                        // The counter is adjusted by one per click, so it only stays correct if
                        // every toggle passes through here.
                        fragment.selectedCount++
                    } else {
                        fragment.selectedCount--
                    }
                    if (box.isChecked) {
                        // The header box is set only when every row is selected; a single
                        // unchecked row clears it below.
                        var allSelected = true
                        // Checks every row with no early exit, and the cast assumes every adapter
                        // row is Data.
                        for (data in fragment.mAdapter.data as Iterable<Data>) {
                            if (data.isSelect != box.isChecked) {
                                allSelected = false
                            }
                        }
                        if (allSelected) {
                            fragment.agreeProtocolCheckBox.isChecked = true
                        }
                    }
                    // Any uncheck clears the header box at once, without scanning the rows.
                    if (!box.isChecked) {
                        fragment.agreeProtocolCheckBox.isChecked = false
                    }
                    // The fragment's binding is cast to this screen's binding type to reach the
                    // text view that shows the counts.
                    val countView: TextView = (fragment.mBinding as FragmentExpectionHandleBinding).totalExpectionNumText
                    // Shows the selected count over the total count, e.g. 3 of 10 selected.
                    countView.text = "\u5df2\u9009" + fragment.selectedCount + "\u4ef6/\u5171" + fragment.totalCount + '\u4ef6'
                }
            }
            12 -> {
                val fragment = target as QuestionEditBatchFragment
                val item = fragment.mAdapter.getItem(i) as DataList?
                view.id
            }
            // Kind 15 likewise hands the whole tap to the fragment's own handler.
            15 -> (target as ScanOcrFragment).handleItemChildClick(adapter, view, i)
            else -> {
                val fragment = target as SignEditFragment
                val response = adapter.getItem(i) as FileUrlResponse
                // A click is ignored unless both the scan record and its bill code are present.
                val scanData: ScanDataDB? = fragment.scanData
                if (scanData != null) {
                    val billCode = scanData.billCode
                    if (billCode != null) {
                        val model: EditViewModel = fragment.editViewModel
                        val context: Context = fragment.requireContext()
                        // Passes the file name, the row position and the bill code to the view
                        // model, which carries out the deletion. This method does not remove the
                        // row from the adapter itself.
                        model.delFile(context, response.fileName, i, billCode)
                    }
                }
            }
        }
    }

    /**
     * Tags with no case here fall into the final branch, which casts target to ScanWtjFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // i is the tapped row's position, and most kinds cast that row to their screen's bean type
        // with a cast that does not allow null.
        when(kind) {
            7 -> {
                val fragment = target as PersonalFragment
                val item = adapter.getItem(i) as PersonalConfigBean
                // Rows are matched by their displayed button name. A label that matches none of
                // these falls into the empty branch and does nothing, so changing a button's text
                // here or in the data must be done on both sides.
                when (item.buttonName) {
                    "\u670d\u52a1&\u9690\u79c1\u534f\u8bae" -> fragment.openPage("privacyAgreement")
                    "RN\u5165\u53e3" -> LegoReactRouter.getInstance()
                        .open("https://rn-host.example/app.dev/index.html?platform=android&navTitle=\u8c03\u8bd5&moduleName=DevStartPage&hideNav=true&_disableAutoRelease=true")
                    "\u529f\u80fd\u914d\u7f6e" -> RouterHelper.getInstance().build("/function_config/main_activity").withString("from_type", "").navigation()
                    "\u7248\u672c\u4fe1\u606f" -> fragment.openPage("versioninfo")
                    "\u7f51\u7edc\u5207\u6362" -> RouterHelper.getInstance().build("/dns_network/dns_network_activity").navigation(fragment.requireContext())
                    "\u81ea\u5b9a\u4e49\u8bbe\u7f6e" -> fragment.openPage("customSetting")
                    else -> {
                    }
                }
            }
            11 -> {
                val fragment = target as MergedFragment
                // adapter.data is indexed directly, so a position outside the list throws rather
                // than giving null.
                val db = adapter.data[i] as ScanDataDB
                // The type is read here for the range check and again below for the type-6 test;
                // both reads come from the same view model field.
                val scanType = fragment.mergedViewModel.type
                // Only scan types 5 and 6 open the sign editor; for type 6 a bill whose express
                // code is "other" is refused with a toast asking to delete and rescan.
                if (scanType == 5 || scanType == 6) {
                    if (fragment.mergedViewModel.type == 6 && db.expressCode == "other") {
                        ToastUtils.showShort("\u8be5\u8fd0\u5355\u6ca1\u6709\u9009\u62e9\u5feb\u9012\u516c\u53f8\uff0c\u8bf7\u5220\u9664\u91cd\u65b0\u626b\u63cf")
                    } else {
                        val bundle = Bundle()
                        // Only the bill code is passed, under the key bill_code, which the final
                        // branch of this method also uses for the same editor.
                        bundle.putString("bill_code", db.billCode)
                        fragment.navigate(com.welretro.jointdist.scan.R.id.scan_action_scan_mergedfragment_to_scan_signeditfragment, bundle)
                    }
                }
            }
            13 -> {
                val fragment = target as SalesmanListFragment
                // The selection is stored before the permission check so the result handler can
                // read it later.
                fragment.selectedSalesman = adapter.data[i] as BusinessResp.Data
                // With no permissions to check, the choice is returned at once and cleared;
                // otherwise the result depends on the asynchronous permission check.
                if (!fragment.expressCodes.isEmpty()) {
                    val model: SalesManViewModel = fragment.salesManViewModel
                    val permissions: List<String> = fragment.expressCodes
                    // A missing salesman or union id is sent as an empty string.
                    var unionId = ""
                    val salesman = fragment.selectedSalesman
                    if (salesman != null) {
                        val salesmanUnionId = salesman.unionId
                        if (salesmanUnionId != null) {
                            unionId = salesmanUnionId
                        }
                    }
                    // The request carries the express codes, the union id and the fragment's
                    // intent mode. Its answer does not come back through this method, so
                    // selectedSalesman stays set until it is handled.
                    model.requestBusinessHasPermissions(BusinessHasPermissionsReq(permissions, unionId, fragment.intentMode))
                } else {
                    // Returns the chosen salesman to the previous screen under intentType, then
                    // clears the stored choice so a later tap starts fresh, and logs the selection
                    // event.
                    fragment.backWithResult(fragment.intentType, fragment.selectedSalesman)
                    fragment.selectedSalesman = null
                    ZMASCat.event("disp_by_select")
                }
            }
            14 -> {
                val fragment = target as ScanConfigFragment
                val data: List<*> = adapter.data
                // getOrNull avoids an index error, but a null result still fails the non-null
                // cast.
                val resp = data.getOrNull(i) as AddressLabelResp
                // The template item's title view is reached through the fragment's binding after
                // casting it to this screen's binding type.
                val contentView: AppCompatTextView = (fragment.mBinding as FragmentScanConfigBinding).emplateManageItem.titleView
                val template: TemplateResp? = fragment.template
                if (template != null) {
                    // The label is wrapped in angle brackets before formatting the template
                    // content.
                    template.addressLabel = "<" + resp.label + ">"
                    // The chosen label's id replaces the template's id together with the label
                    // text, so both always come from the same row.
                    template.id = resp.id
                    contentView.text = template.formatContentSpanColor
                    // Scan type 2 uses the dispatch length rule; every other type uses the sign
                    // length rule. Both take the length of the freshly formatted text.
                    val limitLength: Int = if (fragment.viewModel.type == 2) {
                        template.getPjLimitLength(contentView.text.length)
                    } else {
                        template.getQsLimitLength(contentView.text.length)
                    }
                    (fragment.mBinding as FragmentScanConfigBinding).emplateManageItem.subtitleView.text = "$limitLength/67"
                    val tipsView: View = (fragment.mBinding as FragmentScanConfigBinding).tvSmsLimitTips
                    // 67 is the character limit shown in the counter; the tip appears only once
                    // the count exceeds it, e.g. 70/67.
                    tipsView.visibility = if (limitLength <= 67) View.GONE else View.VISIBLE
                }
                // Saved even when template is null, so a null value can be written under this key.
                SpUtils.putObject("PAI_SMS_MODULE_TRANSIENT", fragment.template)
                // The tapped row is marked as the selected label in the list adapter after the
                // template has been saved.
                fragment.smsAddressLableAdapter.selectPosition(i)
            }
            else -> {
                val fragment = target as ScanWtjFragment
                val db = adapter.data[i] as ScanDataDB
                // A bill with express code "other" has no courier chosen and is blocked from
                // editing.
                if (db.expressCode == "other") {
                    ToastUtils.showShort("\u8be5\u8fd0\u5355\u6ca1\u6709\u9009\u62e9\u5feb\u9012\u516c\u53f8\uff0c\u8bf7\u5220\u9664\u91cd\u65b0\u626b\u63cf")
                } else {
                    // bundleOf builds the same single bill_code extra that kind 11 builds by hand.
                    fragment.navigate(com.welretro.jointdist.scan.R.id.scan_action_scan_scanwtjfragment_to_scan_signeditfragment, bundleOf("bill_code" to db.billCode))
                }
            }
        }
    }

    /**
     * Tag 0 resolves through CameraX; every other tag is assumed to wrap a CameraRepository.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Both branches tie the completer to a future taken from target, so the outer future
        // finishes when the shutdown or deinit finishes. The returned string serves only as a
        // label for the completer.
        return when(kind) {
            // propagate passes the outcome of the shutdown future on to the completer.
            0 -> { Futures.propagate((target as CameraX).shutdown() as ListenableFuture<Any?>, completer); "CameraX shutdown" }
            else -> { Futures.propagate((target as CameraRepository).deinit() as ListenableFuture<Any?>, completer); "CameraRepository deinit" }
        }
    }

    /**
     * Assumes target is the ImageProxy (tag 17) whose detection task just finished; the frame is released.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ImageProxy).close()
    }

    /**
     * Builds the map on each call by passing the target manager to getUserMap; nothing is cached
     * here.
     */
    override fun onAdapter(): Map<String, Any> {
        return ZOriginalManager.getUserMap(target as ZOriginalManager)
    }

    /**
     * Dismisses the dialog before finishing the host activity so the dialog is not left attached
     * to a finishing window.
     */
    override fun onClick(dialog: ZTPDialogInterface) {
        val client = target as WebFragmentViewClient
        dialog.dismiss()
        // The activity is reached through the client's fragment, so that fragment must still have
        // a host activity when the button is pressed.
        client.fragment.hostActivity.finish()
    }

    override fun call(track: Any?): Any {
        // Converts each Track handed in by the list conversion into its upload form using the
        // target manager; an item that is not a Track fails the cast.
        return (target as UpLoadManager).convertUpLoad(track as Track)
    }

    /**
     * target is the reference file passed to the filter for each candidate log file.
     */
    override fun filter(file: Any?): Boolean {
        // Returns whatever checkOtherLogFile decides for the candidate against target, and a
        // candidate that is not a File throws.
        return FileLogManager.checkOtherLogFile(target as File, file as File)
    }

    override fun accept(permission: Any?) {
        // Forwards each emitted permission to the stored listener through PermissionManager, one
        // call per item.
        PermissionManager.notifyRequestResult(target as PermissionListener, permission as Permission)
    }

    /**
     * Lets the progress bar bind its own children once the dialog's view has been created.
     */
    override fun onViewCreated(dialog: ZTPDialogInterface, view: View) {
        (target as ZMASProgressBar).onChildBind(dialog, view)
    }

    /**
     * scans may be null and is passed on unchanged to the scan activity.
     */
    override fun onResult(scans: Array<out HmsScan>?) {
        (target as ZMASScanActivity).onScanResult(scans)
    }

    /**
     * Each constructor fixes kind for one target type. The handlers above test these exact
     * numbers, so changing a number means updating every when branch that tests it.
     */
    constructor(target: CameraX) { kind = 0; this.target = target }
    constructor(target: ImageProxy) { kind = 17; this.target = target }
    /**
     * Kind 1 takes the else branch of attachCompleter, which deinitializes the repository.
     */
    constructor(target: CameraRepository) { kind = 1; this.target = target }
    constructor(target: c_2) { kind = 2; this.target = target }
    constructor(target: ExpressBrandFragment) { kind = 3; this.target = target }
    constructor(target: NextBranchesFragment) { kind = 4; this.target = target }
    constructor(target: HomeFragment) { kind = 5; this.target = target }
    constructor(target: PeripheralSupportSettingFragment) { kind = 6; this.target = target }
    constructor(target: PersonalFragment) { kind = 7; this.target = target }
    constructor(target: BaseScanFragment) { kind = 8; this.target = target }
    constructor(target: BeQuestionFragment) { kind = 9; this.target = target }
    constructor(target: ExpectionHandleFragment) { kind = 10; this.target = target }
    constructor(target: MergedFragment) { kind = 11; this.target = target }
    constructor(target: QuestionEditBatchFragment) { kind = 12; this.target = target }
    constructor(target: SalesmanListFragment) { kind = 13; this.target = target }
    constructor(target: ScanConfigFragment) { kind = 14; this.target = target }
    constructor(target: ScanOcrFragment) { kind = 15; this.target = target }
    constructor(target: SignEditFragment) { kind = 16; this.target = target }
    /**
     * Kind 18 has no case of its own in onItemClick and reaches that method's final branch, which
     * expects exactly this type.
     */
    constructor(target: ScanWtjFragment) { kind = 18; this.target = target }
    constructor(target: ZOriginalManager) { kind = 19; this.target = target }
    constructor(target: WebFragment) { kind = 20; this.target = target }
    constructor(target: WebFragmentViewClient) { kind = 21; this.target = target }
    constructor(target: UpLoadManager) { kind = 22; this.target = target }
    constructor(target: ZMASScanActivity) { kind = 24; this.target = target }
    constructor(target: PermissionListener) { kind = 25; this.target = target }
    constructor(target: ZMASProgressBar) { kind = 26; this.target = target }
    /**
     * Tag 23 is out of order with the others; tags are only compared by value, so order here does
     * not matter.
     */
    constructor(target: File) { kind = 23; this.target = target }
}
