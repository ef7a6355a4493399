/*
 * Turns each scanned or typed waybill number into a scan record for one of several scan flows,
 * numbered 1 to 6 and 8, picked from the "from_type" argument in setScanEnabled. A number enters
 * through onScanResult, from the camera, the legacy-device text field or the insert button. It
 * must pass the busy, duplicate, 1000-entry, send-brand, next-site and salesman checks; then it is
 * stored in billCode and discernExpress asks the view model to identify its express company.
 * Results come back through the observers registered in observeLiveData. insertList stamps each
 * record with time, type, containers, salesman, location and user, then hands it to
 * mergedViewModel.insertScan, or opens a dialog when the code is "other". While billCode is
 * non-null further scans are dropped, and clearScanInput frees it again.
 */
package com.welretro.jointdist.scan

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.ToastUtils
import com.google.common.collect.Lists
import com.chad.library.adapter.base.BaseQuickAdapter
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welretro.common.adapter.ListBottomSheetBaseAdapter
import com.welretro.common.bean.BusinessResp
import com.welretro.common.bean.CanDaiPaiResBean
import com.welretro.common.bean.ProblemReportExpressResBean
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.SignTypeDialog
import com.welretro.jointdist.scan.adapter.MergedListBaseAdapter
import com.welretro.jointdist.scan.adapter.SendBrandAdapter
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.camera.GraphicView
import com.welretro.jointdist.scan.databinding.FragmentMergedBinding
import com.welretro.jointdist.scan.ext.addOnBackPressed
import com.welretro.jointdist.scan.viewmodel.MergedViewModel
import com.welretro.jointdist.scan.widget.ZtoScannerView
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.gone
import com.welretro.lib_base.ktx.navigateSafely
import com.welretro.lib_base.ktx.observeNavResult
import com.welretro.lib_base.ktx.visible
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import com.umeng.analytics.MobclickAgent
import com.brivitro.framework.zmas.ZMASLog
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import dialog.showSomeTextWithColorDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import app.session.CurrentUserHolder as UserManager
import clicks.singleClick
import clicks.clickThrottleFirst as throttleClick
import java.util.Calendar

/**
 * 到派合一页面
 **/
@NBSInstrumented
@AndroidEntryPoint
class MergedFragment : Hilt_MergedFragment<FragmentMergedBinding>(), View.OnClickListener,
    ZtoScannerView.OcrResultListener {

    private val logTag = "MergedFragment"
    val mergedViewModel: MergedViewModel by viewModels()
    /**
     * Returns the same instance as mergedViewModel; the fragment's own code always uses
     * mergedViewModel.
     */
    val viewModel: MergedViewModel get() = mergedViewModel
    /**
     * Passed as the last argument of requestDiscernExpress and reset to false right after, so it
     * affects only the next identification request.
     */
    var manualInputChecked = false
    /**
     * Its data is the list checked for duplicate bill codes and for the 1000-entry cap in
     * onScanResult, and its size is what addOnBackPressed receives.
     */
    val orderListAdapter by lazy {
        MergedListBaseAdapter()
    }
    /**
     * Non-null marks a scan in progress: onScanResult resumes the camera and ignores new numbers
     * until clearScanInput sets it back to null.
     */
    var billCode: String? = null
    /**
     * Bitmap of the last scan that passed the duplicate check; typed input leaves it null. It goes
     * to insertScan with the record.
     */
    var scanBitmap: Bitmap? = null
    /**
     * LinkedHashMap keeps insertion order; setScanEnabled fills "nickname" and "cdccd", and the
     * map is sent with the OCR analytics event.
     */
    val logParams: MutableMap<String, String> = LinkedHashMap()
    /**
     * Record waiting for adjustResult: a non-null result copies scan number, express name, code
     * and tags into it and inserts it. A null result leaves it waiting.
     */
    var pendingScanData: ScanDataDB? = null
    /**
     * Shown by onResume in the next-site label, with a placeholder text when null.
     */
    var nextSiteName: String? = null
    /**
     * While true, onScanResult drops every scan. Opening the dist dialog sets it; that dialog's
     * dismiss callback, the sign-type dialog's cancel and the "bus_set_type" event clear it.
     */
    var cheQianDialogActive = false
    /**
     * Created only for type 8. For other types it stays null, so getFpType returns null and the
     * type-8 branch of checkNextSiteConfigured returns false.
     */
    private var sendBrandAdapter: SendBrandAdapter? = null
    /**
     * Gates the send_other_cl click; resetLockCheckbox sets it back to false on every resume.
     */
    var sendOtherUnlocked = false
    private var registerJob: Job? = null
    var cheQianDialogShown = false
    /**
     * Points at lockCheqianAcb once setScanEnabled has run; the "bus_set_type" event unchecks it.
     */
    var lockCheckBox: AppCompatCheckBox? = null
    /**
     * Chosen in SignTypeDialog; for type 5 its id is written to the record's signTypeCode.
     */
    var signType: SignTypeBean? = null
    /**
     * Mirrors lockSalemanAcb after each tap and is reset to false in onResume.
     */
    var salesmanLockChecked = false
    /**
     * Set to 0 when OCR fills the phone field and 1 when the user clears it. Copied to type-5
     * records only while the phone checkbox is checked.
     */
    var manualModify: Int? = null

    /**
     * selectedId defaults to the current choice, so reopening the dialog preselects it; picking an
     * item replaces signType, and cancelling clears cheQianDialogActive so scans are accepted
     * again.
     */
    fun showSignTypeDialog(
        data: List<SignTypeBean>,
        selectedId: Int? = signType?.id,
    ) {
        SignTypeDialog(
            data,
            { signType = it },
            selectedId,
            onCancel = { cheQianDialogActive = false }
        ).replaceAndShow(parentFragmentManager)
    }

    /**
     * True for send (4) and mixed (8) scans while no express list with next sites is loaded;
     * onScanResult then refuses the scan with "请选择下一站".
     */
    fun needNextSite(): Boolean {
        return (mergedViewModel.type == 4 || mergedViewModel.type == 8)
                && mergedViewModel.expressList == null
    }

    /**
     * Returns true when the scan must be blocked. Type 4 checks every code except "other". Type 8
     * checks only codes found among the send brands; all other cases return false. Example: type
     * 4, code "A", list entry A with a blank subSiteCode gives a toast and true.
     */
    fun checkNextSiteConfigured(expressCode: String?, expressName: String?): Boolean {
        if (mergedViewModel.type != 4 || mergedViewModel.expressList == null || expressCode == "other") {
            if (mergedViewModel.type != 8 || mergedViewModel.expressList == null) {
                return false
            }
            // Adapter items are cast to ExpressBrandBean; a missing adapter or a code outside the
            // send brands means a dispatch item with no next site to check.
            sendBrandAdapter?.data?.find { (it as ExpressBrandBean).expressCd == expressCode } ?: return false
        }
        // Starts blocked, so an empty list or a code with no matching entry also blocks.
        var blocked = true
        mergedViewModel.expressList?.forEach {
            if (it.expressCode == expressCode && !it.subSiteCode.isBlank()) {
                blocked = false
            }
        }
        if (blocked) {
            showToast("${expressName}没有配置下一站")
        }
        return blocked
    }

    /**
     * Nulling billCode reopens onScanResult for the next scan; the two fields are emptied along
     * with it.
     */
    fun clearScanInput() {
        billCode = null
        binding.mergeInputView.etExpressOrder.setText("")
        binding.mergeInputView.etPhone.setText("")
    }

    /**
     * Logs who scans for which salesman, then asks the view model to identify the company of
     * billCode. Does nothing when billCode is null.
     */
    fun discernExpress() {
        val logInfo = "discernExpress nickName = ${UserManager.userInfo?.nickName} " +
                ",salesMan ${mergedViewModel.salesmanLiveData.value?.nickName}"
        val currentBillCode = billCode
        val message = if (currentBillCode.isNullOrBlank()) {
            "module_scan,$logInfo"
        } else {
            "module_scan,billCode = $currentBillCode,$logInfo"
        }
        ZMASLog.info(message, "module_scan", "Default")
        billCode?.let {
            // Problem scans (type 6) use the problem method name; a missing salesman sends an
            // empty unionId.
            mergedViewModel.requestDiscernExpress(
                // 问题件页面请求问题公司api
                if (mergedViewModel.type == 6)
                    "tuxi.push.discernExpress4Problem"
                else
                    "tuxi.push.discernExpress",
                mergedViewModel.salesmanLiveData.value?.unionId ?: "",
                it,
                manualInputChecked
            )
            manualInputChecked = false
        }
    }

    // 快递品牌选择弹框
    fun showBrandPicker(
        brandBeans: List<ExpressBrandBean>,
        mScanDataDB: ScanDataDB,
        mainId: Int?,
    ) {
        val brandPickerDialog = ListBottomSheet()
        val adapter = ListBottomSheetBaseAdapter(brandBeans.toMutableList())
        adapter.setOnItemClickListener(ExpressBrandClickListener(this, mScanDataDB, null, brandPickerDialog))
        brandPickerDialog.adapter = adapter
        // Dismissing the picker logs the chosen code and clears the scan input.
        brandPickerDialog.dismissListener = ExpressCodeDismissListener(mScanDataDB, this)
        brandPickerDialog.replaceAndShow(parentFragmentManager)
    }

    /**
     * Null when there is no send-brand adapter (any type but 8). Otherwise "send" when the code is
     * one of the listed send brands and "disp" when it is not; for example, send brands {A} with
     * code B gives "disp".
     */
    fun getFpType(expressCode: String?): String? {
        val data = sendBrandAdapter?.data ?: return null
        return data.find { (it as ExpressBrandBean).expressCd == expressCode }?.let { "send" } ?: "disp"
    }

    /**
     * Takes the first entry whose express code matches; gives null when the list is not loaded or
     * no entry matches.
     */
    fun findMainId(expressCode: String?): Int? {
        return mergedViewModel.expressList?.firstOrNull {
            it.expressCode == expressCode
        }?.mainId
    }

    /**
     * Stamps and stores one identified record. A blank bill code is logged and dropped; a code
     * blocked by checkNextSiteConfigured clears the input and stops. needVoice plays the brand's
     * voice before stamping.
     */
    fun insertList(resp: ScanDataDB, needVoice: Boolean) {
        if (resp.billCode.isNullOrBlank()) {
            Log.e(logTag, "insertList resp.billCode exception ${resp.billCode}")
            return
        }
        if (checkNextSiteConfigured(resp.expressCode, resp.expressName)) {
            clearScanInput()
            return
        }
        if (needVoice) {
            ZtoRawAudioManager.Holder.instance.playExpressVoice(ZtoRawAudioManager.TYPE.exp, resp.expressCode)
        }
        // Scan time, flow type, both container numbers, salesman, location and user are taken at
        // insert time, not at scan time.
        resp.scanDate = Calendar.getInstance().timeInMillis
        resp.scanType = mergedViewModel.type
        resp.jtContainerNo = mergedViewModel.jtCarSignNum.get()
        resp.ytContainerNo = mergedViewModel.ytCarSignNum.get()
        resp.unionId = mergedViewModel.salesmanLiveData.value?.unionId
        resp.longitude = mergedViewModel.location?.longitude.toString()
        resp.latitude = mergedViewModel.location?.latitude.toString()
        resp.address = mergedViewModel.location?.address?.address
        resp.userCd = UserManager.userInfo?.userCd
        // mainId comes from the loaded express list, so it is null when the list is not loaded.
        resp.mainId = findMainId(resp.expressCode)
        // Only sign scans (type 5) carry sign type; phone and manualModify are added only while
        // the phone checkbox is checked.
        if (resp.scanType == 5) {
            resp.signType = binding.mergeInputView.text.text.toString()
            resp.signTypeCode = signType?.id.toString()
            if (binding.scanItemView.chkPhone.isChecked) {
                resp.phone = binding.mergeInputView.etPhone.text.toString()
                resp.manualModify = manualModify
            }
        }

        resp.fpType = getFpType(resp.expressCode)

        // An "other" express is not inserted here: the dialog asks for the express company and the
        // brand picker inserts it once one is chosen.
        if (resp.expressCode == "other") {
            DialogHelper.showDialog(this, BrandChoiceDialogSetup(resp, this))
        } else {
            // Insert first, then clear, so billCode stays set and blocks scans until the record is
            // handed over.
            mergedViewModel.insertScan(requireContext(), scanBitmap, resp)
            clearScanInput()
        }
    }

    /**
     * The close button asks for confirmation before deleting the row at position. The phone field
     * opens an editor only when that position still holds a ScanDataDB.
     */
    fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_close -> {
                showSomeTextWithColorDialog(DeleteScanItemDialogSetup(adapter, position, this@MergedFragment))
            }

            R.id.tv_phone -> {
                val scanData = adapter.data.getOrNull(position)
                if (scanData != null && scanData is ScanDataDB) {
                    DialogHelper.showEditDialog(this@MergedFragment, PhoneEditDialogSetup(scanData, this@MergedFragment, adapter, position))
                }
            }
        }
    }

    /**
     * Shared by the three lock gates in onClick: plays the tip sound and asks the user to unlock
     * first.
     */
    private fun showUnlockTip() {
        ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
        showToast("请先解锁")
    }

    override fun createScannerView(): ZtoScannerView { return binding.scannerView }

    /**
     * Stored on the view model; insertList reads longitude, latitude and address from it for each
     * record.
     */
    override fun onLocationUpdated(location: BDLocation) { mergedViewModel.location = location }

    override fun createGraphicView(): GraphicView = binding.graphicOverlay

    /**
     * Devices without the camera path hide the scanner and overlay and collapse the input panel to
     * zero height.
     */
    override fun initLegacyDevice() {
        binding.graphicOverlay.gone()
        binding.scannerView.gone()
        binding.mergeInputView.root.layoutParams.height = 0
    }

    /**
     * The query field keeps focus: losing it requests it back, so text typed by a hardware scanner
     * always lands there.
     */
    override fun onLegacyDeviceReady() {
        binding.mergeInputView.editQuery.requestFocus()
        binding.mergeInputView.conLayoutInsert.visibility = View.VISIBLE
        binding.mergeInputView.conLayoutInsert.setOnClickListener {
            binding.mergeInputView.editQuery.requestFocus()
        }
        // Done submits the trimmed text as a one-item scan list with no bitmap, clears the field
        // and returns true to consume the action; other actions return false.
        binding.mergeInputView.editQuery.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onScanResult(Lists.newArrayList(v.text.toString().trim()), null)
                v.text = ""
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        binding.mergeInputView.editQuery.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.mergeInputView.editQuery.requestFocus()
            }
        }
    }

    override fun onCameraStarted() {
        binding.scanItemView.root.visible()
    }

    override fun getLayoutId2(): Int = R.layout.fragment_merged

    override fun createViewModel(): BaseViewModel? = mergedViewModel

    /**
     * Registers every observer against viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        mergedViewModel.statusLinkCount.observe(viewLifecycleOwner, MergedFragmentObserver(this, 0))
        // A type change from elsewhere relocks the dist checkbox and lifts the dialog block on
        // scanning.
        LiveDataBus.BusHolder.instance.with("bus_set_type").observe(viewLifecycleOwner) {
            lockCheckBox?.isChecked = false
            cheQianDialogActive = false
        }
        mergedViewModel.signTypes.observe(viewLifecycleOwner, MergedFragmentDataObserver(this, 1))
        // Collects the scan data flow while the lifecycle is at least CREATED and passes each
        // emission to updateScanList.
        registerJob = lifecycleScope.launchWhenCreated {
            registerJob?.cancel()
            mergedViewModel.getScanDataFlow().collect {
                updateScanList(it)
            }
        }
        mergedViewModel.scanDataLiveData.observe(viewLifecycleOwner, MergedFragmentResultObserver(this, 1))
        mergedViewModel.scanDataResult.observe(viewLifecycleOwner, MergedFragmentObserver(this, 2))
        mergedViewModel.batchUploadTrackResult.observe(viewLifecycleOwner, MergedFragmentDataObserver(this, 2))
        mergedViewModel.salesmanLiveData.observe(viewLifecycleOwner, MergedFragmentObserver(this, 3))
        mergedViewModel.selectedSalesmanLiveData.observe(viewLifecycleOwner, MergedFragmentResultObserver(this, 2))
        mergedViewModel.adjustResult.observe(viewLifecycleOwner, object : IStateObserver<ScanDataDB>(null) {
            override fun onError(e: ResultException) {
                super.onError(e)
                Log.d("resultException", e.message.toString())
                // An empty-address error means no location was available, so the long toast tells
                // the user to enable location and re-enter the page.
                if (e.message?.contains("address不能为空") == true) {
                    ToastUtils.showLong("位置权限未开启，请至设置中开启位置权限，开启后退出当前页面重新进入即可正常扫描。")
                } else {
                    ToastUtils.showShort(e.message)
                }
            }

            override fun onDataChange(data: ScanDataDB?) {
                data ?: return
                pendingScanData?.let {
                    it.scanNo = data.scanNo
                    it.expressName = data.expressName
                    it.expressCode = data.expressCode
                    it.tags = data.tags
                    mergedViewModel.insertScan(requireContext(), scanBitmap, it)
                }
                pendingScanData = null
            }

            override fun onReload(v: View?) {}
        })
        // Maps each returned code to a locally stored brand, skipping codes with no local entry,
        // then opens the picker for the view model's current scanData if there is one.
        mergedViewModel.problemExpressList.observe(viewLifecycleOwner, object : IStateObserver<List<ProblemReportExpressResBean>>(null) {
            override fun onDataChange(data: List<ProblemReportExpressResBean>?) {
                val list = ArrayList<ExpressBrandBean>()
                data?.forEach { item ->
                    val brand = DbHelper.getExpressBrandByCode1(requireActivity(), item.code) as? ExpressBrandBean ?: return@forEach
                    list.add(brand)
                }
                mergedViewModel.scanData?.let {
                    showBrandPicker(list, it, null)
                }
            }

            override fun onError(e: ResultException) {
                super.onError(e)
                ToastUtils.showShort("获取快递公司列表失败")
            }

            override fun onReload(v: View?) {}
        })
        mergedViewModel.businessNoPass.observe(viewLifecycleOwner, MergedFragmentDataObserver(this, 0))
        // A salesman code from the list screen is set as the selected user, then a business
        // request is made for the current user's cdcCd; without a logged-in user the request is
        // skipped.
        observeNavResult<String>("key_scan_from_merge", true) { salesmanCd ->
            salesmanCd ?: return@observeNavResult
            mergedViewModel.setSelectedUserCd(salesmanCd)
            val user = UserManager.userInfo ?: return@observeNavResult
            Log.i("pp_test_salesman", "requestBusiness")
            mergedViewModel.requestBusiness(requireContext(), BusinessReq(1, 999, user.cdcCd, ""))
        }
        // The chosen salesman is persisted under a per-flow key only for types 1, 2 and 8; any
        // type gets it posted to salesmanLiveData.
        observeNavResult<BusinessResp.Data>("key_business_merge_scan_sale_man", true) { data ->
            data ?: return@observeNavResult
            when (mergedViewModel.type) {
                1 -> SpUtils.putObject("dao_pai_saleman", data)
                2 -> SpUtils.putObject("pai_saleman", data)
                8 -> SpUtils.putObject("fa_pai_saleman", data)
            }
            mergedViewModel.salesmanLiveData.postValue(data)
        }
        observeNavResult<BusinessResp.Data>("key_business_merge_scan_sale_other_man", true) { data ->
            data ?: return@observeNavResult
            mergedViewModel.selectedSalesmanLiveData.postValue(data)
            when (mergedViewModel.type) {
                1 -> SpUtils.putObject("dao_pai_other_saleman", data)
                2 -> SpUtils.putObject("pai_other_saleman", data)
                8 -> SpUtils.putObject("fa_pai_other_saleman", data)
            }
        }
        mergedViewModel.messageLiveData.observe(viewLifecycleOwner) {}
        mergedViewModel.sendConfig.observe(viewLifecycleOwner, MergedFragmentDataObserver(this, 3))
        mergedViewModel.canOperateExpressList.observe(viewLifecycleOwner, MergedFragmentResultObserver(this, 0))
    }

    /**
     * Checks run in a fixed order, and each rejection returns before billCode is set. Rejection
     * causes: a busy screen, an invalid number, a duplicate, a full list, a missing send brand, a
     * missing next site, a missing salesman.
     */
    override fun onScanResult(mScanList: List<String>?, bitmap: Bitmap?) {
        Log.i("pp_test_regex", mScanList?.get(0).toString())
        if (cheQianDialogActive || billCode != null) {
            binding.scannerView.resume()
            return
        }
        // A true result from validateWaybillNo rejects the number; the camera is resumed so
        // scanning continues.
        if (mScanList.isNullOrEmpty() || validateWaybillNo(mScanList[0])) {
            binding.scannerView.resume()
            return
        }
        // Scheduled before the remaining checks, so billCode and the fields are reset one second
        // after any number that got this far.
        binding.root.postDelayed({
            clearScanInput()
        }, 1000)
        // Compares against bill codes already listed; the return leaves onScanResult itself
        // because forEach is inline.
        orderListAdapter.data.forEach {
            if (it.billCode == mScanList[0]) {
                showToast("重复")
                ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_chongfu)
                clearScanInput()
                return
            }
        }
        scanBitmap = bitmap
        // Exactly 1000 listed items rejects the scan; 999 still accepts one more.
        if (orderListAdapter.data.size >= 1000) {
            showErrorToast("最多录入1000条数据")
            return
        }
        // refreshSendBrand shows this prompt only when no brand is checked, so a mixed scan needs
        // at least one send brand first.
        if (mergedViewModel.type == 8 && binding.mergeInputView.tvSelSendBrand.visibility == View.VISIBLE) {
            showToast("请选择发往的快递品牌")
            ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
            return
        }
        if (needNextSite()) {
            showToast("请选择下一站")
            ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
            return
        }
        // 快递员到派合一页面非问题件扫描不允许在没有选择业务员的情况下进行扫描
        if (mergedViewModel.needSalesMan &&
            mergedViewModel.salesmanLiveData.value == null
        ) {
            showErrorToast("请选择业务员")
            return
        }
        ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.scanok)
        Log.e(logTag, "onScanResult: ${mScanList.first()}")
        billCode = mScanList.first()
        // Sign scans with the phone checkbox put the number in the order field and turn on OCR to
        // read a phone; onResult fills the phone instead of starting identification here.
        if (binding.scanItemView.chkPhone.isChecked && mergedViewModel.type == 5) {
            binding.mergeInputView.etExpressOrder.setText(billCode)
            binding.scannerView.ocrEnable = true
            binding.scannerView.resume()
            MobclickAgent.onEvent(context, "BaiDuOcr", logParams)
        } else {
            discernExpress()
        }
    }

    /**
     * OCR found a phone: it is marked as not manually modified and OCR is switched off until the
     * checkbox enables it again.
     */
    override fun onResult(value: String) {
        manualModify = 0
        binding.mergeInputView.etPhone.setText(value)
        binding.scannerView.ocrEnable = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The back-press handler receives the current list size each time it asks.
        addOnBackPressed {
            orderListAdapter.data.size
        }
    }

    override fun onClick(v: View) {
        // Every early return below calls onClickEventExit first, so each enter call is paired with
        // one exit.
        NBSActionInstrumentation.onClickEventEnter(v, this)
        when (v.id) {
            R.id.tmp_layout1 -> {
                if (!binding.mergeInputView.lockSalemanAcb.isChecked) {
                    showUnlockTip(); NBSActionInstrumentation.onClickEventExit(); return
                }
                // The intentType value comes back as the observeNavResult key, which decides
                // whether the result fills the salesman or the other salesman.
                navigateSafely(
                    R.id.scan_action_scan_mergedfragment_to_scan_salesmanlistfragment,
                    bundleOf(
                        "intentType" to "key_business_merge_scan_sale_man",
                        "scanType_to_salemanList" to mergedViewModel.type
                    )
                )
            }
            R.id.send_other_cl -> {
                if (!sendOtherUnlocked) {
                    showUnlockTip(); NBSActionInstrumentation.onClickEventExit(); return
                }
                navigateSafely(
                    R.id.scan_action_scan_mergedfragment_to_scan_salesmanlistfragment,
                    bundleOf(
                        "intentType" to "key_business_merge_scan_sale_other_man",
                        "scanType_to_salemanList" to mergedViewModel.type
                    )
                )
            }
            R.id.tmp_layout2 -> {
                if (!binding.mergeInputView.lockCheqianAcb.isChecked) {
                    showUnlockTip(); NBSActionInstrumentation.onClickEventExit(); return
                }
                // The block flag is set after the dialog is shown; its dismiss callback clears the
                // flag again.
                DistDialogSetup(this)(DialogHelper.showDistDialog(this) { cheQianDialogActive = false })
                cheQianDialogActive = true
                Log.i("pp_test_dialog", "cheQianDialogShow = true")
            }
            R.id.insert -> {
                val manualCode = binding.mergeInputView.editQuery.text.toString().trim()
                // Typed numbers go through the same checks as camera scans, with no bitmap.
                onScanResult(Lists.newArrayList(manualCode), null)
                binding.mergeInputView.editQuery.setText("")
                binding.mergeInputView.editQuery.requestFocus()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Every resume relocks the salesman, dist and send-other switches and disables the next-site
     * button, so each must be unlocked again before use.
     */
    override fun onResume() {
        super.onResume()
        Log.i("pp_test_location", "onResume")
        binding.mergeInputView.lockSalemanAcb.isChecked = false
        salesmanLockChecked = false
        binding.mergeInputView.lockCheqianAcb.isChecked = false
        resetLockCheckbox()
        binding.mergeInputView.tvNextSite.isEnabled = false
        binding.mergeInputView.tvSelNextSite.text = nextSiteName ?: "选择下一级网点"
    }

    fun resetLockCheckbox() {
        sendOtherUnlocked = false
        // Shows the closed-lock icon to match sendOtherUnlocked being false.
        binding.mergeInputView.chkDeliverOther.background = resources.getDrawable(R.mipmap.icon_lock_close)
    }


    /**
     * Reads every brand from the local table; checked == 1 marks a selected send brand. Example:
     * three brands with one checked hides the prompt and lists that one brand.
     */
    fun refreshSendBrand() {
        val items = mergedViewModel.localRepo.expressBrandDao.getAll().toMutableList()
        val none = items.isNullOrEmpty() || items.none { it.checked == 1 }
        if (none) {
            binding.mergeInputView.tvSelSendBrand.visibility = View.VISIBLE
            binding.mergeInputView.rvSendBrand.visibility = View.GONE
            return
        }
        binding.mergeInputView.tvSelSendBrand.visibility = View.GONE
        binding.mergeInputView.rvSendBrand.visibility = View.VISIBLE
        sendBrandAdapter?.setNewData(items.filter { it.checked == 1 })
    }

    override fun setScanEnabled(enabled: Boolean) {
        binding.setClickListener(this)
        binding.toolbar.tvRight.visibility = View.GONE
        binding.mergeInputView.tvNextSite.visibility = View.GONE
        binding.setViewModel(mergedViewModel)
        // A missing argument or an unknown value falls back to type 1; for example "FROM_TYPE_FP"
        // gives 8 and "FROM_TYPE_PROBLEM" gives 6.
        val fromType = arguments?.getString("from_type") ?: "FROM_TYPE_MERGED"
        val scanType = when (fromType) {
            "FROM_TYPE_MERGED" -> 1
            "FROM_TYPE_PAI" -> 2
            "FROM_TYPE_ARRIVE" -> 3
            "FROM_TYPE_FJ" -> 4
            "FROM_TYPE_SIGN" -> 5
            "FROM_TYPE_FP" -> 8
            "FROM_TYPE_PROBLEM" -> 6
            else -> 1
        }
        // The type is set before super.setScanEnabled and the salesman loads, since the title, the
        // lock gates and every scan check read it.
        mergedViewModel.type = scanType
        mergedViewModel.canDaiPaiInfo = SpUtils.getStore().getObject("can_dai_pai", CanDaiPaiResBean::class.java)
        binding.mergeInputView.setCheckedFlag(mergedViewModel.canBelongToDispProxy())
        super.setScanEnabled(enabled)
        mergedViewModel.getSalesman()
        mergedViewModel.getOtherSalesman()

        val isSignScanFlow = mergedViewModel.type == 5
        binding.scanItemView.tvFullScreen.visibility = if (isSignScanFlow) View.GONE else View.VISIBLE
        binding.scanItemView.llChkPhone.visibility = if (isSignScanFlow) View.VISIBLE else View.GONE
        binding.scanItemView.chkPhone.isChecked = false
        val cbLock = binding.mergeInputView.lockCheqianAcb
        lockCheckBox = cbLock
        binding.toolbar.tvTitle.text =
            when (mergedViewModel.type) {
                2 -> "派件"
                3 -> "到件"
                4 -> "发件"
                5 -> "签收"
                6 -> "问题件"
                8 -> "发派混扫"
                else -> "到派合一"
            }
        binding.toolbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        if (mergedViewModel.type == 6) {
            binding.toolbar.ivSetting.visibility = View.VISIBLE
        }
        binding.toolbar.ivSetting.setOnClickListener {
            findNavController().navigate(R.id.scan_action_scan_mergedfragment_to_scan_bequestionfragment)
        }
        binding.mergeInputView.tvNextSite.setOnClickListener {
            mergedViewModel.getNextSite()
        }
        // The tips bar stays only when device_model is 1, the device is not legacy and the flow is
        // not problem scanning.
        if (SpUtils.getInt("device_model") != 1 || legacyDeviceFlag || mergedViewModel.type == 6) {
            binding.tipsLl.visibility = View.GONE
        }
        binding.tipsCloseIv.setOnClickListener(MergedClickListener(this, 5))
        // Only mixed scans have send brands; the adapter must exist before refreshSendBrand fills
        // it.
        if (mergedViewModel.type == 8) {
            sendBrandAdapter = SendBrandAdapter()
            binding.mergeInputView.rvSendBrand.adapter = sendBrandAdapter
            refreshSendBrand()
        }

        orderListAdapter.apply {
            setOnItemClickListener(androidx.camera.core.CallbackDispatcher(this@MergedFragment))
            setOnItemChildClickListener(androidx.camera.core.impl.utils.futures.ListenerDispatcher(this@MergedFragment))
        }
        binding.uppanelList.rlv.adapter = orderListAdapter
        mergedViewModel.getTakePhotoConfig()
        mergedViewModel.getSignType()
        mergedViewModel.requestBrandInfo()
        binding.scannerView.setOcrResult(this)
        binding.ivAutoUploadClose.singleClick(AutoUploadToggleClickListener(this))
        // Clearing the phone field marks the number as typed by hand.
        binding.mergeInputView.etPhone.setOnClearListener { manualModify = 1 }
        binding.mergeInputView.questionAiv.singleClick { MergedClickListener2(this, 1).onClick(it) }
        with(binding.scanItemView) {
            tvFullScreen.throttleClick(FullScreenToggleClickListener(this, this@MergedFragment))
            tvRescan.throttleClick(CameraPermissionClickListener(this@MergedFragment))
            flashBg.throttleClick(FlashToggleClickListener(this@MergedFragment))
            cameraBg.throttleClick { }
            editOrderBg.throttleClick(InputDialogClickListener(this@MergedFragment))
            // The phone checkbox switches OCR directly, so unchecking it also stops phone reading.
            chkPhone.setOnCheckedChangeListener { _, isChecked -> binding.scannerView.ocrEnable = isChecked }
        }
        binding.mergeInputView.scanAiv.throttleClick { MergedActionClickListener(this, 2).onClick(it) }
        // Reads the checkbox after the tap has toggled it, so the field holds the new state.
        binding.mergeInputView.lockSalemanAcb.setOnClickListener {
            salesmanLockChecked = binding.mergeInputView.lockSalemanAcb.isChecked
        }
        binding.mergeInputView.lockSalemanAcb.setOnCheckedChangeListener(MergedLockSwitchListener.INSTANCE)
        // The send-other lock opens on a tap; tapped open with a salesman set, it asks to clear him.
        // onResume always closes it.
        binding.mergeInputView.chkDeliverOther.setOnClickListener(MergedActionClickListener(this, 3))
        binding.mergeInputView.lockCheqianAcb.setOnClickListener(MergedClickListener(this, 6))
        binding.mergeInputView.ivRightArrow.singleClick(NextSiteClickListener(this))
        binding.mergeInputView.chkNextSite.setOnCheckedChangeListener { _, _ -> }
        binding.mergeInputView.tvSelNextSite.singleClick {
            mergedViewModel.getNextSite()
        }
        binding.mergeInputView.chkLock.setOnCheckedChangeListener { _, _ -> }
        binding.mergeInputView.viewSendBrand.singleClick(CanOperateClickListener(this))
        binding.mergeInputView.chkSendBrand.setOnCheckedChangeListener { _, _ -> }
        binding.uppanelList.valueText.singleClick(SignAndSendClickListener(this))
        binding.uppanelList.titleText.singleClick(SignClickListener(this))
        binding.uppanelList.nameText.singleClick(DeleteAllClickListener(this))
        // Missing user data gives empty strings, so both keys are always present in the analytics
        // map.
        logParams["nickname"] = UserManager.userInfo?.nickName.orEmpty()
        logParams["cdccd"] = UserManager.userInfo?.cdcCd.orEmpty()
    }

    companion object {
        /** Read by the compiled editor handler (EditorActionHandler); nothing sets it. */
        const val defaultPosition = 0
    }
}
