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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import app.session.CurrentUserHolder as UserManager
import viewclick.singleClick
import viewclick.throttleClick
import java.util.Calendar

/**
 * 到派合一页面
 **/
@NBSInstrumented
@AndroidEntryPoint
class MergedFragment : BaseScanFragment<FragmentMergedBinding>(), View.OnClickListener,
    ZtoScannerView.OcrResultListener {

    private val logTag = "MergedFragment"
    private val mergedViewModel: MergedViewModel by viewModels()
    private val orderListAdapterLazy by lazy {
        MergedListBaseAdapter()
    }
    private var billCode: String? = null
    private var scanBitmap: Bitmap? = null
    private val logParams: MutableMap<String, String> = LinkedHashMap()
    private var pendingScanData: ScanDataDB? = null
    private var nextSiteName: String? = null
    private var cheQianDialogActive = false
    private var sendBrandAdapter: SendBrandAdapter? = null
    private var sendOtherUnlocked = false
    private var registerJob: Job? = null
    private var cheQianDialogShown = false
    private var lockCheckBox: AppCompatCheckBox? = null
    private var signType: SignTypeBean? = null
    private var salesmanLockChecked = false
    private var manualModify: Int? = null

    private fun showSignTypeDialog(
        data: List<SignTypeBean>,
        selectedId: Int? = signType?.id,
    ) {
        SignTypeDialog(
            data,
            { signType = it },
            selectedId,
            onFinish = { cheQianDialogActive = false }
        ).replaceAndShow(parentFragmentManager)
    }

    private fun needNextSite(): Boolean {
        // Send (4) and mixed (8) modes cannot scan until the express list with next-site data has
        // loaded.
        return (mergedViewModel.statusLinkCount == 4 || mergedViewModel.statusLinkCount == 8)
                && mergedViewModel.expressList == null
    }

    private fun checkNextSiteConfigured(expressCode: String?, expressName: String?): Boolean {
        // The result is true when the scan must be blocked. Send (4) blocks only known brands
        // other than "other". Mixed send/deliver (8) blocks only brands in the send-brand list.
        // Any other mode, or a missing express list, never blocks.
        if (mergedViewModel.statusLinkCount != 4 || mergedViewModel.expressList == null || expressCode == "other") {
            if (mergedViewModel.statusLinkCount != 8 || mergedViewModel.expressList == null) {
                return false
            }
            // In mode 8 a brand that is not in the send-brand list is being delivered, not sent,
            // so it needs no next site.
            sendBrandAdapter?.data?.find { it.expressCd == expressCode } ?: return false
        }
        // The scan is blocked unless some configured express entry with this code has a non-blank
        // subSiteCode.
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

    private fun clearScanInput() {
        billCode = null
        binding.inclInput.etBillCode.setText("")
        binding.inclInput.etPhone.setText("")
    }

    private fun discernExpress() {
        val logInfo = "discernExpress nickName = ${UserManager.userInfo?.nickName} " +
                ",salesMan ${mergedViewModel.salesmanLiveData.value?.nickName}"
        val currentBillCode = billCode
        // The log line leaves out the bill code when there is none.
        val message = if (currentBillCode.isNullOrBlank()) {
            "module_scan,$logInfo"
        } else {
            "module_scan,billCode = $currentBillCode,$logInfo"
        }
        ZMASLog.info(message, "module_scan", "Default")
        billCode?.let {
            mergedViewModel.requestDiscernExpress(
                // 问题件页面请求问题公司api
                if (mergedViewModel.statusLinkCount == 6)
                    "tuxi.push.discernExpress4Problem"
                else
                    "tuxi.push.discernExpress",
                mergedViewModel.salesmanLiveData.value?.unionId ?: "",
                it,
                manualInputChecked
            )
            // The manual-input flag is one-shot: it is sent with this request only, then reset.
            manualInputChecked = false
        }
    }

    // 快递品牌选择弹框
    private fun showBrandPicker(
        brandBeans: List<ExpressBrandBean>,
        mScanDataDB: ScanDataDB,
        mainId: Int?,
    ) {
        val brandPickerDialog = ListBottomSheet()
        val adapter = ListBottomSheetBaseAdapter(brandBeans)
        adapter.setOnItemClickListener { _, _, position ->
            val brandBean = brandBeans[position]
            mScanDataDB.expressName = brandBean.expressNm
            mScanDataDB.expressCode = brandBean.expressCd
            mScanDataDB.tags = brandBean.tags
            mergedViewModel.insertScan(requireContext(), scanBitmap, mScanDataDB)
            brandPickerDialog.dismiss()
        }
        brandPickerDialog.adapter = adapter
        // Dismissing the picker, even after a pick, drops any parked scan, so a late scanData
        // result cannot insert it twice.
        brandPickerDialog.dismissListener = ListBottomSheet.DismissListener {
            pendingScanData = null
        }
        brandPickerDialog.replaceAndShow(parentFragmentManager)
    }

    private fun getFpType(expressCode: String?): String? {
        val data = sendBrandAdapter?.data ?: return null
        // With no send-brand adapter, which exists only in mode 8, the type is null. Otherwise a
        // brand in the send list is "send" and any other brand is "disp".
        return data.find { it.expressCd == expressCode }?.let { "send" } ?: "disp"
    }

    private fun findMainId(expressCode: String?): Int? {
        return mergedViewModel.expressList?.firstOrNull {
            it.expressCode == expressCode
        }?.mainId
    }

    private fun insertList(resp: ScanDataDB, needVoice: Boolean) {
        if (resp.billCode.isNullOrBlank()) {
            Log.e(logTag, "insertList resp.billCode exception ${resp.billCode}")
            return
        }
        // A blocked scan is dropped and its input cleared, so the next scan is accepted.
        if (checkNextSiteConfigured(resp.expressCode, resp.expressName)) {
            clearScanInput()
            return
        }
        if (needVoice) {
            ZtoRawAudioManager.Holder.instance.playExpressVoice(ZtoRawAudioManager.TYPE.exp, resp.expressCode)
        }
        // These fields are stamped at insert time from the current mode, containers, salesman,
        // location and user, overwriting whatever the response carried.
        resp.scanDate = Calendar.getInstance().timeInMillis
        resp.scanType = mergedViewModel.statusLinkCount
        resp.jtContainerNo = mergedViewModel.jtCarSignNum.get()
        resp.ytContainerNo = mergedViewModel.ytCarSignNum.get()
        resp.unionId = mergedViewModel.salesmanLiveData.value?.unionId
        resp.longitude = mergedViewModel.location?.longitude.toString()
        resp.latitude = mergedViewModel.location?.latitude.toString()
        resp.address = mergedViewModel.location?.address?.address
        resp.userCd = UserManager.userInfo?.userCd
        resp.mainId = findMainId(resp.expressCode)
        // Sign type and phone are recorded only in sign mode (5). The phone is taken only when
        // phone capture is checked.
        if (resp.scanType == 5) {
            resp.signType = binding.inclInput.tvSignType.text.toString()
            resp.signTypeCode = signType?.id.toString()
            if (binding.inclScan.chkPhone.isChecked) {
                resp.phone = binding.inclInput.etPhone.text.toString()
                resp.manualModify = manualModify
            }
        }

        resp.fpType = getFpType(resp.expressCode)

        // An "other" express is not inserted here. It is parked in pendingScanData until the
        // dialog's result comes back through the scanData observer.
        if (resp.expressCode == "other") {
            DialogHelper.showOtherExpressDialog(this) {
                pendingScanData = resp
            }
        } else {
            mergedViewModel.insertScan(requireContext(), scanBitmap, resp)
            clearScanInput()
        }
    }

    private fun showUnlockTip() {
        ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
        showToast("请先解锁")
    }

    override fun createScannerView(): ZtoScannerView { return binding.scannerView }

    override fun onLocationUpdated(location: BDLocation?) { mergedViewModel.location = location }

    override fun createGraphicView(): GraphicView = binding.graphicOverlay

    override fun initLegacyDevice() {
        binding.graphicOverlay.gone()
        binding.scannerView.gone()
        // On legacy devices the camera views are hidden, and input comes only through the manual
        // field.
        binding.inclInput.root.layoutParams.height = 0
    }

    override fun onLegacyDeviceReady() {
        binding.inclInput.etManualInput.requestFocus()
        binding.inclInput.llManualInput.visibility = View.VISIBLE
        binding.inclInput.clManualPanel.setOnClickListener {
            binding.inclInput.etManualInput.requestFocus()
        }
        binding.inclInput.etManualInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The IME "done" action submits the trimmed text as a single scan, then empties
                // the field.
                onScanResult(Lists.newArrayList(v.text.toString().trim()), null)
                v.text = ""
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        // Focus is forced back so keyboard-style scanner input always lands in the manual field.
        binding.inclInput.etManualInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.inclInput.etManualInput.requestFocus()
            }
        }
    }

    override fun onCameraStarted() {
        binding.inclScan.root.visible()
    }

    override fun getLayoutId2(): Int = R.layout.fragment_merged

    override fun createViewModel(): BaseViewModel? = mergedViewModel

    override fun observeLiveData() {
        super.observeLiveData()
        mergedViewModel.scanStateLiveData.observe(viewLifecycleOwner) { }
        LiveDataBus.BusHolder.instance.with("bus_set_type").observe(viewLifecycleOwner) {
            lockCheckBox?.isChecked = false
            cheQianDialogActive = false
        }
        mergedViewModel.signTypes.observe(viewLifecycleOwner) {}
        registerJob = lifecycleScope.launchWhenCreated {
            registerJob?.cancel()
            mergedViewModel.getScanFlow().collect {
                insertList(it, true)
            }
        }
        mergedViewModel.scanDataLiveData.observe(viewLifecycleOwner) {}
        mergedViewModel.scanDataResult.observe(viewLifecycleOwner) {}
        mergedViewModel.batchUploadTrackResult.observe(viewLifecycleOwner) {}
        mergedViewModel.salesmanLiveData.observe(viewLifecycleOwner) {}
        mergedViewModel.selectedSalesmanLiveData.observe(viewLifecycleOwner) {}
        mergedViewModel.scanData.observe(this, object : IStateObserver<ScanDataDB>(null) {
            override fun onError(e: ResultException) {
                super.onError(e)
                Log.d("resultException", e.message.toString())
                // A missing-address error means location permission is off, so a permission hint
                // is shown instead of the raw message.
                if (e.message?.contains("address不能为空") == true) {
                    ToastUtils.showLong("位置权限未开启，请至设置中开启位置权限，开启后退出当前页面重新进入即可正常扫描。")
                } else {
                    ToastUtils.showShort(e.message)
                }
            }

            override fun onDataChange(data: ScanDataDB?) {
                data ?: return
                // The parked scan takes scan number and brand from the returned data before
                // insertion. It is cleared whether or not one was parked.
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
        mergedViewModel.problemExpressList.observe(this, object : IStateObserver<List<ProblemReportExpressResBean>>(null) {
            override fun onDataChange(data: List<ProblemReportExpressResBean>?) {
                val list = ArrayList<ExpressBrandBean>()
                data?.forEach { item ->
                    val brand = DbHelper.getExpressBrandByCode(requireActivity(), item.code) as ExpressBrandBean
                    list.add(brand)
                }
                mergedViewModel.problemScanData?.let {
                    showBrandPicker(list, it, null)
                }
            }

            override fun onError(e: ResultException) {
                super.onError(e)
                ToastUtils.showShort("获取快递公司列表失败")
            }

            override fun onReload(v: View?) {}
        })
        mergedViewModel.signType.observe(viewLifecycleOwner) {}
        observeNavResult<String>("key_scan_from_merge", true) { salesmanCd ->
            salesmanCd ?: return@observeNavResult
            // After a salesman code returns, business data is requested again for the user's
            // cdcCd.
            mergedViewModel.setSelectedUserCd(salesmanCd)
            val user = UserManager.userInfo ?: return@observeNavResult
            Log.i("pp_test_salesman", "requestBusiness")
            mergedViewModel.requestBusiness(requireContext(), BusinessReq(1, 999, user.cdcCd, ""))
        }
        observeNavResult<BusinessResp.Data>("key_business_merge_scan_sale_man", true) { data ->
            data ?: return@observeNavResult
            // The chosen salesman is saved per mode: merged (1), deliver (2) and mixed (8). Other
            // modes are not persisted.
            when (mergedViewModel.statusLinkCount) {
                1 -> SpUtils.putObject("dao_pai_saleman", data)
                2 -> SpUtils.putObject("pai_saleman", data)
                8 -> SpUtils.putObject("fa_pai_saleman", data)
            }
            mergedViewModel.salesmanLiveData.postValue(data)
        }
        observeNavResult<BusinessResp.Data>("key_business_merge_scan_sale_other_man", true) { data ->
            data ?: return@observeNavResult
            // The other-salesman is published before being saved, the reverse of the salesman
            // observer above, and uses the same per-mode keys.
            mergedViewModel.selectedSalesmanLiveData.postValue(data)
            when (mergedViewModel.statusLinkCount) {
                1 -> SpUtils.putObject("dao_pai_other_saleman", data)
                2 -> SpUtils.putObject("pai_other_saleman", data)
                8 -> SpUtils.putObject("fa_pai_other_saleman", data)
            }
        }
        mergedViewModel.messageLiveData.observe(viewLifecycleOwner) {}
        mergedViewModel.refreshLiveData.observe(viewLifecycleOwner) {}
        mergedViewModel.countLiveData.observe(viewLifecycleOwner) {}
    }

    override fun onScanResult(mScanList: List<String>?, bitmap: Bitmap?) {
        Log.i("pp_test_regex", mScanList?.get(0).toString())
        // A non-null billCode means a scan is still being handled. Further results are dropped
        // until clearScanInput runs, at the latest about 1000 ms after the accepted scan.
        if (cheQianDialogActive || billCode != null) {
            binding.scannerView.resume()
            return
        }
        if (mScanList.isNullOrEmpty() || isIgnoredCode(mScanList[0])) {
            binding.scannerView.resume()
            return
        }
        // This clears the input about 1 s after every accepted scan, so a stuck billCode cannot
        // block scanning for good. In sign mode it can also wipe the bill code before the phone
        // OCR result arrives.
        binding.clRoot.postDelayed({
            clearScanInput()
        }, 1000)
        // A bill code already in the list is rejected, and its input is cleared at once.
        getOrderListAdapter().data.forEach {
            if (it.billCode == mScanList[0]) {
                showToast("重复")
                ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_chongfu)
                clearScanInput()
                return
            }
        }
        scanBitmap = bitmap
        // The list is capped at 1000 entries. A scan at size 1000 is refused without setting
        // billCode.
        if (getOrderListAdapter().data.size >= 1000) {
            showErrorToast("最多录入1000条数据")
            return
        }
        // In mode 8 the "select brand" prompt is visible only when no brand is checked, so
        // scanning waits until at least one is chosen.
        if (mergedViewModel.statusLinkCount == 8 && binding.inclInput.tvSelSendBrand.visibility == View.VISIBLE) {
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
        if (mergedViewModel.needSalesMan.value == true &&
            mergedViewModel.salesmanLiveData.value == null
        ) {
            showErrorToast("请选择业务员")
            return
        }
        ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.scanok)
        Log.e(logTag, "onScanResult: ${mScanList.first()}")
        billCode = mScanList.first()
        // In sign mode with phone capture on, billCode stays set and the scanner waits for an OCR
        // phone number instead of identifying the express company now.
        if (binding.inclScan.chkPhone.isChecked && mergedViewModel.statusLinkCount == 5) {
            binding.inclInput.etBillCode.setText(billCode)
            binding.scannerView.setOcrEnable(true)
            binding.scannerView.resume()
            MobclickAgent.onEvent(context, "BaiDuOcr", logParams)
        } else {
            discernExpress()
        }
    }

    override fun onOcrResult(value: String?) {
        // 0 marks the phone as filled by OCR. Clearing the phone field sets it to 1.
        manualModify = 0
        binding.inclInput.etPhone.setText(value)
        binding.scannerView.setOcrEnable(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The back handler is given the current list size.
        addOnBackPressed {
            getOrderListAdapter().data.size
        }
    }

    override fun onClick(v: View) {
        // Every early return below calls onClickEventExit so enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this)
        when (v.id) {
            R.id.tmp_layout1 -> {
                // Each entry acts only while its lock control is unlocked; otherwise an audio and
                // text tip is shown.
                if (!binding.inclInput.lockSalesmanAcb.isChecked) {
                    showUnlockTip(); NBSActionInstrumentation.onClickEventExit(); return
                }
                navigateSafely(
                    R.id.scan_action_scan_mergedfragment_to_scan_salesmanlistfragment,
                    bundleOf(
                        "intentType" to "key_business_merge_scan_sale_man",
                        "scanType_to_salemanList" to mergedViewModel.statusLinkCount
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
                        "scanType_to_salemanList" to mergedViewModel.statusLinkCount
                    )
                )
            }
            R.id.tmp_layout2 -> {
                if (!binding.inclInput.lockCheqianAcb.isChecked) {
                    showUnlockTip(); NBSActionInstrumentation.onClickEventExit(); return
                }
                DialogHelper.showDistDialog(this) { cheQianDialogActive = false }
                // While this dialog is up, scan results are dropped. Its close callback clears the
                // flag again.
                cheQianDialogActive = true
                Log.i("pp_test_dialog", "cheQianDialogShow = true")
            }
            R.id.insert -> {
                val manualCode = binding.inclInput.etManualInput.text.toString().trim()
                onScanResult(Lists.newArrayList(manualCode), null)
                binding.inclInput.etManualInput.setText("")
                binding.inclInput.etManualInput.requestFocus()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onResume() {
        super.onResume()
        Log.i("pp_test_location", "onResume")
        // Every resume relocks all lock controls and the send-other lock. A user must unlock again
        // after leaving the page.
        binding.inclInput.lockSalesmanAcb.isChecked = false
        salesmanLockChecked = false
        binding.inclInput.lockCheqianAcb.isChecked = false
        resetLockCheckbox()
        binding.inclInput.tvNextSite.isEnabled = false
        // This keeps a next-site name chosen earlier, falling back to the placeholder.
        binding.inclInput.tvSelNextSite.text = nextSiteName ?: "选择下一级网点"
    }

    private fun resetLockCheckbox() {
        sendOtherUnlocked = false
        binding.inclInput.ivLockSendOther.background = resources.getDrawable(R.mipmap.icon_lock_close)
    }

    private fun getOrderListAdapter(): MergedListBaseAdapter { return orderListAdapterLazy }

    private fun refreshSendBrand() {
        val items = mergedViewModel.brandRepository.expressBrandDao.getAll().toMutableList()
        // Only brands with checked == 1 are offered. With none checked, the prompt is shown
        // instead of the list.
        val none = items.isNullOrEmpty() || items.none { it.checked == 1 }
        if (none) {
            binding.inclInput.tvSelSendBrand.visibility = View.VISIBLE
            binding.inclInput.rvSendBrand.visibility = View.GONE
            return
        }
        binding.inclInput.tvSelSendBrand.visibility = View.GONE
        binding.inclInput.rvSendBrand.visibility = View.VISIBLE
        sendBrandAdapter?.setNewData(items.filter { it.checked == 1 })
    }

    override fun setScanEnabled(enabled: Boolean) {
        binding.setClick(this)
        binding.inclTitle.tvRight.visibility = View.GONE
        binding.inclInput.tvNextSite.visibility = View.GONE
        binding.setVm(mergedViewModel)
        val fromType = arguments?.getString("from_type") ?: "FROM_TYPE_MERGED"
        // The from_type argument selects the mode number, defaulting to 1. No argument maps to 7.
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
        // The mode must be set before super.setScanEnabled and the salesman loads, which read it.
        mergedViewModel.statusLinkCount = scanType
        mergedViewModel.canDaiPaiInfo = SpUtils.getStorage().getObject("can_dai_pai", CanDaiPaiResBean::class.java)
        binding.inclInput.setCanDaiPai(mergedViewModel.isCanDaiPai())
        super.setScanEnabled(enabled)
        mergedViewModel.loadSavedSalesman()
        mergedViewModel.loadSavedOtherSalesman()

        val isSignScanFlow = mergedViewModel.statusLinkCount == 5
        binding.inclScan.tvFullScreen.visibility = if (isSignScanFlow) View.GONE else View.VISIBLE
        binding.inclScan.llChkPhone.visibility = if (isSignScanFlow) View.VISIBLE else View.GONE
        binding.inclScan.chkPhone.isChecked = false
        val cbLock = binding.inclInput.lockCheqianAcb
        lockCheckBox = cbLock
        binding.inclTitle.tvTitle.text =
            when (mergedViewModel.statusLinkCount) {
                2 -> "派件"
                3 -> "到件"
                4 -> "发件"
                5 -> "签收"
                6 -> "问题件"
                8 -> "发派混扫"
                else -> "到派合一"
            }
        binding.inclTitle.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        if (mergedViewModel.statusLinkCount == 6) {
            binding.inclTitle.ivProblemList.visibility = View.VISIBLE
        }
        binding.inclTitle.ivProblemList.setOnClickListener {
            findNavController().navigate(R.id.action_to_scan_problemlistfragment)
        }
        binding.inclInput.tvNextSite.setOnClickListener {
            navigateSafely(
                R.id.action_mergedfragment_to_scan_nextSitefragment,
                bundleOf("scanType_to_salemanList" to mergedViewModel.statusLinkCount)
            )
        }
        // The device row shows only when device_model is 1, the device is not legacy, and the mode
        // is not problem (6).
        if (SpUtils.getInt("device_model") != 1 || legacyDeviceFlag || mergedViewModel.statusLinkCount == 6) {
            binding.llDevice.visibility = View.GONE
        }
        binding.ivExit.setOnClickListener { findNavController().navigateUp() }
        // The send-brand adapter exists only in mode 8. getFpType and checkNextSiteConfigured
        // depend on that.
        if (mergedViewModel.statusLinkCount == 8) {
            sendBrandAdapter = SendBrandAdapter()
            binding.inclInput.rvSendBrand.adapter = sendBrandAdapter
            refreshSendBrand()
        }

        getOrderListAdapter().apply {
            setOnItemClickListener { _, _, _ -> }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_close -> {
                        DialogHelper.showDeleteDialog(this@MergedFragment) {
                            adapter.remove(position)
                        }
                    }

                    R.id.tv_phone -> {
                        val scanData = adapter.data.getOrNull(position)
                        if (scanData != null && scanData is ScanDataDB) {
                            DialogHelper.showEditPhoneDialog(this@MergedFragment) {
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
        binding.inclRlv.rvOrder.adapter = getOrderListAdapter()
        mergedViewModel.loadScanList()
        mergedViewModel.loadSignTypes()
        mergedViewModel.loadExpressList()
        mergedViewModel.loadNextSites()
        binding.scannerView.setOcrResult(this)
        binding.ivAutoUploadClose.singleClick { }
        binding.inclInput.etPhone.onClearListener = { manualModify = 1 }
        binding.inclInput.questionAiv.singleClick { }
        with(binding.inclScan) {
            tvFullScreen.throttleClick { }
            tvRescan.throttleClick { }
            flashBg.throttleClick { }
            cameraBg.throttleClick { }
            editOrderBg.throttleClick { }
            chkPhone.setOnCheckedChangeListener { _, isChecked -> binding.scannerView.setOcrEnable(isChecked) }
        }
        binding.inclInput.tmpLayout3.throttleClick { }
        binding.inclInput.lockSalesmanAcb.setOnClickListener {
            // Only the salesman lock's checked state is mirrored here. The click rule reads the
            // checkbox directly.
            salesmanLockChecked = binding.inclInput.lockSalesmanAcb.isChecked
        }
        binding.inclInput.ivLockSendOther.setOnClickListener {
            // The send-other lock toggles on each tap and its icon follows the state. onResume
            // always closes it.
            sendOtherUnlocked = !sendOtherUnlocked
            binding.inclInput.ivLockSendOther.background = if (sendOtherUnlocked)
                resources.getDrawable(R.mipmap.icon_lock_open)
            else
                resources.getDrawable(R.mipmap.icon_lock_close)
        }
        binding.inclInput.lockCheqianAcb.setOnClickListener { }
        binding.inclInput.clNextSite.singleClick { }
        binding.inclInput.cbNextSite.setOnCheckedChangeListener { _, _ -> }
        binding.inclInput.tvSelNextSite.singleClick {
            navigateSafely(
                R.id.action_mergedfragment_to_scan_nextSitefragment,
                bundleOf("scanType_to_salemanList" to mergedViewModel.statusLinkCount)
            )
        }
        binding.inclInput.cbSelNextSite.setOnCheckedChangeListener { _, _ -> }
        binding.inclInput.viewSendBrand.singleClick {
            findNavController().navigate(R.id.action_mergedfragment_sendBrandlistfragment)
        }
        binding.inclInput.cbSendBrand.setOnCheckedChangeListener { _, _ -> }
        binding.inclRlv.tvSendSms.singleClick { }
        binding.inclRlv.btnSave.singleClick { }
        binding.inclRlv.txtBtnClear.singleClick { }
        logParams["nickname"] = UserManager.userInfo?.nickName.orEmpty()
        logParams["cdccd"] = UserManager.userInfo?.cdcCd.orEmpty()
    }
}
