/*
 * Adds OCR phone-number detection to a scan screen. Each scanned record goes to the view model for
 * phone identification, and the result returns through identifyBillPhoneResult into
 * handleScanData. A record that already has a phone goes straight to handleScanFeedback. Otherwise
 * it waits in currentData until onResult supplies an OCR phone or, after three seconds without
 * one, the user types a phone into a dialog. setScanEnabled registers this fragment as the OCR
 * listener and starts the OCR engine, which onDestroyView releases.
 */
package com.welretro.jointdist.scan.ui

import android.graphics.Bitmap
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.ZtoRawAudioManager
import com.welretro.jointdist.scan.widget.ZtoScannerView
import com.welretro.lib_base.ktx.hideView
import com.welretro.lib_base.ktx.runAfterDelay
import com.welretro.service.repo.bean.ScanDataDB
import com.brivitro.framework.zmas.ZMASLog
import clicks.setOnClick
import dialog.DialogHelper

/**
 * 带有电话检测功能的扫描页面。
 */
abstract class ScanOcrFragment : Hilt_ScanOcrFragment(), ZtoScannerView.OcrResultListener {


    protected var phoneChecked = false // 是否开启电话检测
    private var ocrPhone: String = "" // OCR识别出来的电话
    private var currentData: ScanDataDB? = null // 暂存当前扫描的数据

    open fun onSelectChanged(select: Boolean) {}

    override fun initListeners() {
        super.initListeners()
        mBinding.inclScan.chkPhone.setOnClick {
            // The mode cannot be switched while the list holds data for scan types 1, 2, 3, 4 and
            // 8; the dialog explains this and phoneChecked stays unchanged.
            if (orderListAdapter.data.isNotEmpty() && viewModel.scanType in listOf(1, 2, 3, 4, 8)) {
                DialogHelper.showNormalDialog(this) {
                    hideTitleAndCancel()
                    setMessage("请先上传或清空列表数据后切换")
                    setConfirmText("知道了")
                    setConfirmListener {
                        dismiss()
                    }
                }
                return@setOnClick
            }
            phoneChecked = !phoneChecked
            updateCheckIcon()
            // Scan enablement and the panel title are recomputed so they follow the new mode.
            mBinding.setScanEnabled(viewModel.isTypeInAllowedList())
            mBinding.uppanelList.setTitle(viewModel.getActionLabel())
        }
    }

    override fun setupScannerView() {
        super.setupScannerView()
        mBinding.inclScan.llChkPhone.hideView()
    }

    override fun onBeforeScan() {
        // OCR扫描
        if (viewModel.isOcrEnabled()) {
            mBinding.scannerView.apply {
                ocrEnable = true
                resume()
            }
        }
    }

    override fun clearScanState() {
        // 清空OCR识别结果及暂存数据
        if (viewModel.isOcrEnabled()) {
            ocrPhone = ""
            currentData = null
            mBinding.scannerView.ocrEnable = false
        }
    }

    private fun saveWithPhone(data: ScanDataDB, manualPhone: String?) {
        // A typed phone wins over the OCR phone, and null falls back to ocrPhone; both paths set
        // modifyPhoneFlag to 1 and identifySuccess to 0.
        data.phone = manualPhone ?: ocrPhone
        data.modifyPhoneFlag = 1
        data.identifySuccess = 0
        handleScanFeedback(data)
    }

    private fun updateCheckIcon() {
        onSelectChanged(phoneChecked)
        mBinding.inclScan.chkPhone.background = if (phoneChecked) {
            context?.getDrawable(R.mipmap.ic_check)
        } else {
            context?.getDrawable(R.mipmap.ic_un_check)
        }
    }

    /**
     * OCR 识别结果回调
     *
     * @see ZtoScannerView.OcrResultListener
     */
    override fun onResult(result: String) {
        ocrPhone = result
        // If a record is waiting, the OCR phone is saved onto it at once; otherwise the phone is
        // kept for the next record that lacks one.
        currentData?.let {
            saveWithPhone(it, null)
        }
        val ocrResult = "startOcr ocrResult = $result"
        val billCode = pendingBillCode
        // The bill code appears in the log only when pendingBillCode is not blank.
        val message = if (billCode.isNullOrBlank()) {
            "module_scan,$ocrResult"
        } else {
            "module_scan,billCode = $billCode,$ocrResult"
        }
        ZMASLog.info(message, "module_scan", "Default")
    }

    override fun onScanResult(list: List<String>?, bitmap: Bitmap?) {
        super.onScanResult(list, bitmap)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // 观察电话识别结果
        viewModel.identifyBillPhoneResult.observe(viewLifecycleOwner) { data -> handleScanData(this, data) }
    }

    override fun setScanEnabled(enabled: Boolean) {
        super.setScanEnabled(enabled)
        // Each time scanning is enabled, the checkbox state is reset from the view model instead
        // of keeping the last toggle.
        phoneChecked = viewModel.isOcrEnabled()
        updateCheckIcon()
        mBinding.scannerView.setOcrResult(this)
        viewModel.initBaiduOcr(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.releaseBaiduOcr()
    }

    override fun onScanDataUpdated(data: ScanDataDB) {
        viewModel.getIdentifyBillPhone(data)
    }

    companion object {
        const val NO_POSITION = 0

        /** A phone-identification result (the observer's body; the hub FragmentObserver names it too). */
        @JvmStatic
        fun handleScanData(fragment: ScanOcrFragment, data: ScanDataDB?): Unit = with(fragment) {
            // A null result is ignored.
            data ?: return
            currentData = data
            if (data.phone.isNullOrBlank()) {
                // 已有OCR识别结果时直接使用
                if (ocrPhone.isNotBlank()) {
                    saveWithPhone(data, null)
                } else {
                    mBinding.root.runAfterDelay(500) {
                        // The 500 ms prompt sound plays only if recognition is still on, for
                        // example because clearScanState has not run meanwhile.
                        if (mBinding.scannerView.ocrEnable) {
                            ZtoRawAudioManager.instance.playRawResource(R.raw.ocr_tips)
                        }
                    }
                    mBinding.root.runAfterDelay(3000) {
                        // After 3000 ms the dialog opens only if OCR found nothing and the record
                        // is still pending. When OCR is enabled, clearing first means a late OCR
                        // result finds no currentData and cannot save the record a second time.
                        if (ocrPhone.isBlank() && currentData != null) {
                            clearScanState() // 清空当前状态
                            DialogHelper.showInputPhoneDialog(this) {
                                setBillCode(data.billCode)
                                setConfirmCallback { phone ->
                                    saveWithPhone(data, phone)
                                    clearScanState()
                                }
                                setCancelAction {
                                    // Cancelling drops pendingBillCode, and this path never passes
                                    // the record to handleScanFeedback.
                                    pendingBillCode = null
                                    clearScanState()
                                }
                            }
                        }
                    }
                }
            } else {
                handleScanFeedback(data)
            }
        }
    }
}
