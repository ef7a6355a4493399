/*
 * Reads one waybill number from the barcode scanner, pauses for a phone number, and submits the
 * pair through MergedViewModel. The phone number comes either from OCR in onOCRSuccess or from the
 * input panel. A new barcode is held in billCode together with its frame in resultBitmap. From
 * then on onScanResult drops further results until clearInput runs. clearOrSubmit sends the
 * request, and the replies arrive through the view model's LiveData observed in observeLiveData,
 * where scanDataLiveData leads to insertList saving the enriched record. The visible list is
 * rebuilt from the view model's scan-data flow rather than from local inserts.
 */
package com.welretro.jointdist.scan

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.InputType
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import clicks.setOnClick
import clicks.setOnSingleClick
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.adapter.ListBottomSheetBaseAdapter
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.databinding.DialogSignTypeBinding
import com.welretro.common.widget.ListBottomSheet
import com.welretro.common.widget.SignTypeDialog
import com.welretro.jointdist.function.ui.FragmentCheckedListener
import com.welretro.jointdist.scan.adapter.ListBottomTakePhotoAdapter
import com.welretro.jointdist.scan.adapter.MergedListBaseAdapter
import com.welretro.jointdist.scan.adapter.diffutil.DiffScanDataCallBack
import com.welretro.jointdist.scan.camera.GraphicView
import com.welretro.jointdist.scan.databinding.FragmentScanOcrBinding
import com.welretro.jointdist.scan.viewmodel.MergedViewModel
import com.welretro.jointdist.scan.widget.ZtoScannerView
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.base.dialog.BaseSheetDialogFragment
import com.welretro.lib_base.ktx.setGone as hide
import com.welretro.lib_base.ktx.setVisible as show
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import com.umeng.analytics.MobclickAgent
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.recognition.phonenumber.tess.OCRResult
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import app.phone.ocr.TextRecognizer
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.session.CurrentUserHolder
import java.util.Calendar

/**
 * 扫码识别运单号，并通过 OCR 识别手机号
 * */
@AndroidEntryPoint
class ScanOcrFragment : Hilt_ScanOcrFragment<FragmentScanOcrBinding>() {

    /**
     * The base class (via createViewModel) and this fragment (via getViewModel) use this same
     * fragment-scoped instance.
     */
    private val viewModelDelegate by viewModels<MergedViewModel>()

    /**
     * Created on first access, which is when initView attaches it to the recycler view.
     */
    private val orderListAdapter by lazy { MergedListBaseAdapter() }

    /**
     * Set just before navigating to the sign-type screen from the sign-type dialog; the next
     * non-empty signTypes emission reopens the dialog and clears this flag.
     */
    var returnedFromSignType = false
    override fun getLayoutId2(): Int = R.layout.fragment_scan_ocr
    override fun createViewModel(): BaseViewModel = viewModelDelegate

    /**
     * 选择的签收类型
     * */
    var signType: SignTypeBean? = null

    internal fun getOrderListAdapter(): MergedListBaseAdapter = orderListAdapter
    internal fun getViewModel(): MergedViewModel = viewModelDelegate

    /**
     * 上一次识别的运单号，等待输入手机号后提交
     * */
    var billCode: String? = null

    /**
     * 手机号
     * */
    private var phone: String? = null

    /**
     * Frame captured with the pending waybill number; it is passed to insertScan when the scan
     * record is saved.
     */
    var resultBitmap: Bitmap? = null

    /**
     * 是否手动修改了 phone 值
     * 0：OCR 识别
     * 1：手动输入
     * */
    private var manualModify: Int? = null

    /**
     * Holds the scan-data collection started in observeLiveData.
     */
    private var registerJob: Job? = null

    override fun initView() {
        super.initView()

        // 扫描类型
        getViewModel().type = 5

        // type was set to 5 just above; insertList copies it into each record's scanType, and
        // clearOrSubmit picks its request path from it.
        binding.setViewModel(getViewModel())

        binding.toolbar.run {
            tvTitle.text = "扫一扫"
            ivSetting.visibility = View.GONE
            ivBack.hide()
        }

        // 初始化 OCR
        TextRecognizer.initTesseract(requireContext())

        // Barcode decoding is switched on only once the scanner view reports that it has rendered;
        // the laser is enabled immediately.
        binding.scannerView.setRenderListener {
            binding.scannerView.setEnableBarcodeScan(true)
        }
        /**
         * 显示激光
         * */
        binding.scannerView.setEnableLaser(true)

        binding.uppanelList.recyclerView.adapter = getOrderListAdapter()
        with(getOrderListAdapter()) {
            // A row tap only plays the phone prompt sound; it opens nothing.
            setOnItemClickListener { _, _, _ ->
                // 点击列表，播放提示音
                ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.express_phone)
            }

            setOnItemChildClickListener { adapter, view, position ->
                handleItemChildClick(adapter, view, position)
            }
        }
        with(binding.mergeInputView) {
            // Nothing is shown while the sign types have not loaded, because the LiveData value is
            // still null.
            layoutThree.setOnSingleClick {
                // 显示签收类型弹窗
                showSignTypeDialog(getViewModel().signTypes.value ?: return@setOnSingleClick)
            }

        }

        /**
         * 删除全部
         * */
        with(binding.uppanelList) {
            // Passes the adapter's whole current data to delBill; the list itself refreshes when
            // the scan-data flow emits again.
            this.nameText.setOnClick {
                DialogHelper.showSomeTextWithColorDialog(this@ScanOcrFragment) {
                    setHighlightedText("确定删除全部运单号？", "全部")
                    confirmText = "删除"
                    confirmListener = View.OnClickListener {
                        getViewModel().delBill(this@ScanOcrFragment.requireContext(),
                            getOrderListAdapter().data)
                    }
                }
            }
        }

        /**
         * 提交
         * */
        with(binding.ocrInputPhone) {
            // With blank input the prompt sound plays and the pending number stays pending.
            // Otherwise the typed text becomes phone with manualModify 1 and is submitted. The
            // format is not checked on this path, unlike the per-row edit dialog.
            tvFinish.setOnClick {
                val inputText = edPhone.text
                if (inputText.isNullOrBlank()) {
                    // 手机号为空时，播放手机号提示音
                    ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.express_phone)
                } else {
                    phone = inputText.toString()
                    manualModify = 1
                    clearOrSubmit()
                }
            }
        }

        with(binding.scanItem) {

            /**
             * 即时发布
             * */
            chkPhone.setOnCheckedChangeListener(FragmentCheckedListener(this@ScanOcrFragment))

            /**
             * 闪光灯
             * */
            flashBg.setOnClick {
                // Exceptions from toggleFlash are caught and printed, so a failing flash does not
                // crash the click.
                try {
                    scannerView?.toggleFlash()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * 拍照
             * */
            cameraBg.setOnSingleClick {
                val takePhotoList = getViewModel().takePhotoConfig
                // Nothing is shown until getTakePhotoConfig has filled takePhotoConfig.
                if (takePhotoList != null) {
                    ListBottomSheet().apply {
                        adapter =
                            ListBottomTakePhotoAdapter(takePhotoList.toMutableList()) as BaseQuickAdapter<Any, BaseViewHolder>
                    }.replaceAndShow(parentFragmentManager)
                }
            }

            /**
             * 输入单号
             * */
            editOrderBg.setOnSingleClick {
                showInputDialog()
            }

            /**
             * 重新扫描
             * */
            tvRescan.setOnSingleClick {
                ScanPermissions.requestCameraPermission(this@ScanOcrFragment)
            }
        }

        /**
         * 签收并发短信
         * */
        with(binding.uppanelList) {
            valueText.setOnClick {
                // fromPage is "signAndSendButton" for the sign and sendMsg events, then becomes
                // "scanOcrPage" for the combined event and the ZMASCat event, and stays that way.
                // The nickname and cdccd entries set at the end of initView travel with every
                // event.
                eventParams["fromPage"] = "signAndSendButton"
                MobclickAgent.onEvent(context, "sign", eventParams)
                MobclickAgent.onEvent(context, "sendMsg", eventParams)
                eventParams["fromPage"] = "scanOcrPage"
                MobclickAgent.onEvent(context, "signAndSendMessage", eventParams)
                ZMASCat.event("signAndSendMessage_scanOcrPage", eventParams.toMap())

                // The count arrives later through statusLinkCount, whose observer opens the
                // SignTypeConfirmAction dialog.
                getViewModel().countEmptyStatusLink(getOrderListAdapter().data)
            }
        }

        // Results come back through signTypes, whose observer picks the default sign type;
        // takePhotoConfig is read when the camera button is tapped.
        getViewModel().getSignType()
        getViewModel().getTakePhotoConfig()

        // 显示签收发短信按钮，隐藏保存按钮
        with(binding.uppanelList) {
            valueText.show()
            titleText.hide()
        }

        // A missing user gives empty strings, so the map always holds both keys after initView.
        eventParams["nickname"] = CurrentUserHolder.userInfo?.nickName ?: ""
        eventParams["cdccd"] = CurrentUserHolder.userInfo?.cdcCd ?: ""

    }

    @SuppressLint("SetTextI18n")
    override fun onScanResult(result: List<String>?, bitmap: Bitmap?) {
        LogUtils.a("handleResult: $result lastResult $billCode ")

        // 如果上次的结果没提交，就先不处理，也就说一次扫码暂停后，提交结果后才能继续扫描
        if (billCode != null) {
            binding.scannerView.resume()
            return
        }
        if (result.isNullOrEmpty()) {
            binding.scannerView.resume()
            return
        }
        if (validateWaybillNo(result.first())) {
            // 滤掉过滤号码
            binding.scannerView.resume()
            return
        }

        // Resume runs 1 s later for both new and duplicate numbers. Any result arriving while a
        // number is pending is dropped by the billCode guard above.
        binding.scannerView.postDelayed({ binding.scannerView.resume() }, 1000)

        // Despite its name, this only returns the first row whose billCode equals the scanned
        // number, or null if there is none.
        fun clearScanData(scanData: MutableList<ScanDataDB>) : ScanDataDB? {
            return scanData.find { i ->
                i.billCode == result.first()
            }
        }

        val repeat = clearScanData(getOrderListAdapter().data)
        if (repeat == null) {
            // At 1000 rows a new number is refused with a toast; billCode stays null, so scanning
            // carries on.
            if (getOrderListAdapter().data.size >= 1000) {
                showToast("最多录入1000条数据")
                return
            }
            // The order matters: the success sound, then the frame and number are stored, then the
            // phone panel is shown and the phone prompt plays, then decoding is turned off until
            // clearOrSubmit turns it back on.
            ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.scanok)
            // 先记录等待核对
            resultBitmap = bitmap
            billCode = result.first()
            binding.ocrInputPhone.root.visibility = View.VISIBLE
            // 运单号赋值
            binding.ocrInputPhone.tvBillCode.text = "运单号：$billCode"
            ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.express_phone)
            // 停止扫描
            binding.scannerView.setEnableBarcodeScan(false)
        } else {
            // 重复的运单号
            showCustomToast("重复")
            // billCode is already null here because of the first guard, so clearInput effectively
            // only drops a leftover phone.
            ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.express_chongfu)
            clearInput()
        }
    }

    override fun onOCRSuccess(ocrResult: OCRResult) {
        // Takes only the first valid OCR phone for a pending number: once phone is set, later OCR
        // results are ignored until clearInput resets it.
        if (billCode != null && phone.isNullOrBlank() && ocrResult != null && DialogHelper.isPhoneNumber(ocrResult.text)) {
            ZtoRawAudioManager.InstanceHolder.INSTANCE.playRawResource(R.raw.scanok)
            phone = ocrResult.text
            manualModify = 0
            // Run on the UI thread because clearOrSubmit updates views and the scanner.
            requireActivity().runOnUiThread { clearOrSubmit() }
        }
    }

    fun clearInput() {
        billCode = null
        phone = null
    }

    /**
     * 提交运单号到服务器，并重置输入、继续扫描
     * */
    private fun clearOrSubmit() {
        // With no pending number it only logs, but it still resets the panel and restarts scanning
        // below.
        if (billCode == null) {
            LogUtils.a("discernExpress lastResult is null")
        } else {
            // Only type 6 selects the second path; initView sets type to 5, so the first path is
            // used unless type changes elsewhere.
            val path =
                if (getViewModel().type == 6) "tuxi.push.discernExpress4Problem" else "tuxi.push.discernExpress"
            getViewModel().requestDiscernExpress(path,
                CurrentUserHolder.userInfo?.unionId ?: "",
                billCode!!,
                handInput)
            // handInput goes back to false after each request, so the next request defaults to
            // false.
            handInput = false
        }
        // billCode and phone are not cleared here. They stay set until clearInput runs (from
        // insertList, scanDataResult, a duplicate scan or the company sheet's dismiss). New
        // barcodes are therefore still dropped until the view model answers.
        binding.ocrInputPhone.tvBillCode.text = "运单号："
        binding.ocrInputPhone.edPhone.setText("")
        binding.scannerView.run {
            setEnableBarcodeScan(true)
            resume()
        }

    }

    /**
     * 补全扫描记录的信息并保存，快递公司为 other 时提示选择快递公司
     * */
    fun insertList(resp: ScanDataDB, text: String?, playAudio: Boolean = true) {
        // A blank number is logged and dropped, and the pending input is not cleared.
        if (resp.billCode.isBlank()) {
            Log.e("", "insertList resp.billCode exception ${resp.billCode}")
            return
        }
        if (playAudio) {
            ZtoRawAudioManager.InstanceHolder.INSTANCE.playExpressAudio(ZtoRawAudioManager.TYPE.exp,
                resp.expressCode)
        }
        // Location is read at save time. If no fix has arrived yet, location is null and Kotlin's
        // toString on null stores "null" as longitude and latitude, while address stays null.
        resp.scanDate = Calendar.getInstance().timeInMillis
        resp.scanType = getViewModel().type
        resp.unionId = CurrentUserHolder.userInfo?.unionId ?: ""
        resp.longitude = getViewModel().location?.longitude.toString()
        resp.latitude = getViewModel().location?.latitude.toString()
        resp.address = getViewModel().location?.address?.address
        resp.userCd = CurrentUserHolder.userInfo?.userCd
        // mainId is null when expressList is not loaded or has no entry with this expressCode.
        resp.mainId = getViewModel().expressList?.find { express ->
            express.expressCode == resp.expressCode
        }?.mainId
        // The label text and the id of the signType field are stored separately; with no signType
        // chosen, signTypeCode becomes the string "null".
        resp.signType = binding.mergeInputView.tvThird.text.toString()
        resp.signTypeCode = signType?.id.toString()
        resp.phone = phone
        resp.manualModify = manualModify
        // phone and manualModify belong to the pending scan, so they must be copied into the
        // record before clearInput runs.
        getViewModel().insertScan(requireContext(), resultBitmap, resp)
        // Input is not cleared for "other", so the phone is still set when chooseExpressBrand
        // calls insertList again after a company is picked.
        if (resp.expressCode == "other") {
            DialogHelper.showNormalDialog(this) {
                setCancelable(false)
                binding.tvCancel.visibility = View.GONE
                setConfirmText("去选择")
                setMessage("运单号：${resp.billCode}")
                setTitleText("请选择快递公司")
                confirmListener = FragmentClickListener(this@ScanOcrFragment, resp)
            }
        } else {
            clearInput()
        }
    }

    /** "去选择" (FragmentClickListener kind 3): pick the company of a record saved as other. */
    fun chooseExpressBrand(resp: ScanDataDB) {
        // The brand list comes from the local database each time the sheet opens.
        val list =
            DbHelper.getExpressBrandAll(this@ScanOcrFragment.requireContext()).toMutableList()
        val sheet = ListBottomSheet()
        val adapter = ListBottomSheetBaseAdapter(list)
        // Picking a brand rewrites expressCode and saves through insertList again, which plays the
        // new company's audio. insertList then clears input, unless the picked code is also
        // "other", in which case the dialog repeats.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            resp.expressCode = (quickAdapter.getItem(position) as ExpressBrandBean).expressCd
            sheet.dismiss()
            insertList(resp, null)
        }
        sheet.adapter = adapter
        // Closing the company sheet clears the pending number and phone (after a
        // choice, once the record was saved again).
        sheet.dismissListener = ScanOcrDismissListener(this@ScanOcrFragment)
        sheet.replaceAndShow(this@ScanOcrFragment.parentFragmentManager)
    }

    /** The row delete's confirm (AdapterItemClickListener kind 2). */
    fun deleteItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // getOrNull guards against a position that no longer exists; only ScanDataDB rows are
        // deleted.
        val curItem = adapter.data.getOrNull(position)
        if (curItem != null && curItem is ScanDataDB) {
            getViewModel().delBill(this@ScanOcrFragment.requireContext(),
                mutableListOf(curItem))
        }
    }

    /**
     * Choosing a type updates the field, the label, SpUtils and the stored records together. The
     * last lambda sets returnedFromSignType before navigating, so the dialog reopens when the
     * types reload.
     */
    fun showSignTypeDialog(list: List<SignTypeBean>, selectedId: Int? = signType?.id) {
        val dialog: BaseSheetDialogFragment<DialogSignTypeBinding> = SignTypeDialog(list, { bean ->
            signType = bean
            binding.mergeInputView.tvThird.text = bean.signTypeName
            SpUtils.put("sign_type", bean)
            getViewModel().updateScanDbSignType(bean)
        }, selectedId) {
            returnedFromSignType = true
            RouterHelper.getInstance().build("/Sign_type/main_activity").navigation(requireActivity())
        }
        dialog.replaceAndShow(parentFragmentManager)
    }

    /**
     * On confirm, the list sent on skips every "other" record, and null phone or logo become empty
     * strings. For example, rows A (zto), B (other) and C (sto) send A and C.
     */
    internal fun showSignTypeConfirmDialog() {
        DialogHelper.showNormalDialog(this) {
            setMessage("选择的签收类型为：${signType?.signTypeName}，确认吗？")
            confirmListener = View.OnClickListener {
                val signSendSmsReqList = arrayListOf<SignSendSmsReq>()
                getOrderListAdapter().data.forEach { scanDataDB ->
                    if (scanDataDB.expressCode != "other") {
                        val signSendSmsReq = SignSendSmsReq(scanDataDB.billCode,
                            scanDataDB.expressCode,
                            scanDataDB.phone ?: "",
                            scanDataDB.logoUrl ?: "",
                            scanDataDB.manualModify)
                        signSendSmsReqList.add(signSendSmsReq)
                    }
                }
                RouterHelper.getInstance().build("/Template_Manage/main_activity")
                    .withString("from_type", "send_sms")
                    .withString("batch_upload_track", "batch_upload_track")
                    .withString("event_name", "发短信_扫描页")
                    .withParcelableArrayList("send_express_list", signSendSmsReqList)
                    .navigation()
            }
        }
    }

    override fun createScannerView(): ZtoScannerView {
        return binding.scannerView
    }

    override fun createGraphicView(): GraphicView? {
        return null
    }

    /**
     * Shared by all analytics calls in initView; initialised when the fragment is constructed,
     * before initView runs.
     */
    private val eventParams = mutableMapOf<String, String>()

    /**
     * Only the latest fix is kept; insertList reads it when a record is saved.
     */
    override fun onLocationUpdated(location: BDLocation) {
        getViewModel().location = location
    }

    fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_close -> {
                DialogHelper.showSomeTextWithColorDialog(this) {
                    setHighlightedText("确定删除1条运单号？", "1条")
                    confirmText = "删除"
                    // Confirming runs AdapterItemClickListener, which reaches deleteItem with this
                    // adapter and position.
                    confirmListener = AdapterItemClickListener(adapter, position, this@ScanOcrFragment)
                }
            }
            R.id.tv_phone -> {
                // A stale position returns silently. A valid edit (at most 11 characters, checked
                // with isPhoneNumber) updates the stored phone, and only this row is redrawn.
                val itemData =
                    adapter.data.getOrNull(position) ?: return
                if (itemData is ScanDataDB) {
                    DialogHelper.showEditDialog(this) {
                        inputType = InputType.TYPE_CLASS_PHONE
                        maxLength = 11
                        confirmText = "确定"
                        text = itemData.phone ?: ""
                        hint = "请输入手机号"
                        confirmListener = { text ->
                            if (!DialogHelper.isPhoneNumber(text)) {
                                this@ScanOcrFragment.showToast("请输入正确的手机号")
                            } else {
                                getViewModel().updateScanDataPhone(text,
                                    itemData)
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }

            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        with(getViewModel()) {

            // Every emission opens a new confirm dialog showing the count; confirming leads to
            // showSignTypeConfirmDialog.
            statusLinkCount.observe(viewLifecycleOwner, Observer {
                DialogHelper.showNormalDialog(this@ScanOcrFragment,
                    SignTypeConfirmAction(it, this@ScanOcrFragment))
            })

            /**
             * 列表维护
             * */
            registerJob = lifecycleScope.launchWhenCreated {
                // The collect replaces the list through DiffUtil, sets the row count and sets the
                // count of rows with non-blank tipListContents. For example, 3 rows with one
                // having tips gives count 3 and flag 1.
                registerJob?.cancel()
                getViewModel().getScanDataFlow().collectLatest { list ->
                    getOrderListAdapter().setNewDiffData(DiffScanDataCallBack(list))
                    getViewModel().observableCount.set(list.size)
                    getViewModel().observableFlag.set(list
                        .filter { scanDataDb ->
                            !scanDataDb.tipListContents.isNullOrBlank()
                        }
                        .size)
                    // 每当收到插入、删除通知后，列表滚动到顶部
                    binding.uppanelList.recyclerView.scrollToPosition(0)
                }
            }

            // 签收类型设置后重新获取签收类型
            LiveDataBus.Holder.INSTANCE.with("bus_set_type").observe(viewLifecycleOwner, Observer {
                // A sign-type change on the bus reloads the types; the signTypes observer then
                // reopens the dialog if returnedFromSignType is set.
                getSignType()
            })

            // Empty lists are ignored. A pending return from the sign-type screen reopens the
            // dialog. Otherwise the first type becomes the default, but only when none has been
            // chosen yet.
            signTypes.observe(viewLifecycleOwner, Observer {
                if (it.isNullOrEmpty()) return@Observer
                if (returnedFromSignType) {
                    returnedFromSignType = false
                    showSignTypeDialog(it)
                    return@Observer
                }
                if (this@ScanOcrFragment.signType == null) {
                    val bean = it[0]
                    this@ScanOcrFragment.signType = bean
                    binding.mergeInputView.tvThird.text = bean.signTypeName
                    updateScanDbSignType(bean)
                }
            })

            // A null result is skipped; otherwise the dialog shows the success and failure counts.
            batchUploadTrackResult.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                DialogHelper.showNormalDialog(this@ScanOcrFragment, BatchUploadResultAction(it))
            })

            scanDataLiveData.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                // Saves the returned record with its audio; insertList clears the pending input
                // unless the company is "other".
                insertList(it, null)
            })

            scanDataResult.observe(viewLifecycleOwner, Observer {
                // Any emission clears the pending number and phone, which lets onScanResult accept
                // barcodes again.
                clearInput()
            })

        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
