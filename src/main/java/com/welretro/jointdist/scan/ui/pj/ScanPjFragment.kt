/*
 * Runs a dispatch scan screen on top of BaseScanFragment, wiring two dispatcher lock items and an
 * SMS-template lock item. Submitting first runs isSubmitBlocked. With phoneChecked it requests the
 * SMS quota, and the smsRemain reply reaches onSendSmsResult through observeLiveData, which
 * uploads the adapter's orders. Without phoneChecked the upload starts at once.
 */
package com.welretro.jointdist.scan.ui.pj

import android.graphics.Bitmap
import android.view.View
import androidx.core.os.bundleOf
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.bean.ScanDataDB
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import config.ScanConfigHelper
import clicks.singleClick

@AndroidEntryPoint
class ScanPjFragment : Hilt_ScanPjFragment() {

    override fun getPrimaryLockView() =
        mBinding.inclInput.scanItemLockDisp

    override fun getSecondaryLockView() =
        mBinding.inclInput.scanItemLockDispOther

    override fun getOtherLockViews() =
        listOf(
            mBinding.inclInput.scanItemLockDisp,
            mBinding.inclInput.scanItemLockDispOther
        )

    /**
     * The choice is stored under "is_ocr_pj", and the SMS lock item is shown only while OCR is on.
     */
    override fun onSelectChanged(isOcr: Boolean) {
        // 拍件可选择是否开启OCR识别
        SpUtils.put("is_ocr_pj", isOcr)
        mBinding.inclInput.scanItemLockSms.visibility = if (isOcr) View.VISIBLE else View.GONE
    }

    override fun onScanResult(list: List<String>?, bitmap: Bitmap?) {
        super.onScanResult(list, bitmap)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The quota request sent by the title click is answered here, so an upload with SMS waits
        // for this reply.
        viewModel.smsRemain.observe(viewLifecycleOwner) { resp -> onSendSmsResult(this, resp) }
    }

    companion object {
        /** The quota reply (also named by the hub ObserverDispatcher). */
        @JvmStatic
        fun onSendSmsResult(fragment: ScanPjFragment, resp: SendSmsResp): Unit = with(fragment) {
            if (resp.adequateFlag) {
                viewModel.requestBatchUploadTrack(orderListAdapter.data)
            } else {
                DialogHelper.showNormalDialog(this) {
                    setTitleText("提醒")
                    setMessage("短信剩余${resp.qty}条，超出部分将会发送失败")
                    setCancelText("取消发送")
                    setConfirmText("继续发送")
                    setConfirmListener {
                        viewModel.requestBatchUploadTrack(orderListAdapter.data)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the cached "pai_sms_module" entry before the base teardown.
        SpUtils.remove2("pai_sms_module")
        super.onDestroy()
    }

    override fun setScanEnabled(enabled: Boolean) {
        super.setScanEnabled(enabled)
        val smsLock = mBinding.inclInput.scanItemLockSms
        val dispOther = mBinding.inclInput.scanItemLockDispOther
        val disp = mBinding.inclInput.scanItemLockDisp
        // Each list pairs the SMS lock with one dispatcher lock, and both calls use the same
        // salesman-list navigation id.
        val dispLocks = listOf(smsLock, dispOther)
        initDispatchLock(dispLocks, R.id.scan_action_scan_scanpjfragment_to_scan_salesmanlistfragment)
        val otherLocks = listOf(smsLock, disp)
        initDispatchOtherLock(otherLocks, R.id.scan_action_scan_scanpjfragment_to_scan_salesmanlistfragment)
        // When SMS sending is on, a cached template is restored into viewModel.template, which the
        // submit path later reads.
        if (phoneChecked) {
            var cacheModule = viewModel.getCachePaiSmsModule()
            cacheModule?.let {
                viewModel.template = it
                // 已缓存过短信模板时，需要更新UI上的内容
                smsLock.setCenterContent(it.name.toString(), false)
            }
        }
    }

    override fun isSubmitBlocked(): Boolean {
        // The checks run in order: dispatcher, template, then address label. The first failure
        // shows its toast and blocks, so at most one message appears per tap.
        val dispatchVO = viewModel.dispatchData.value
        if (dispatchVO == null) {
            showToast("请选择派件员")
            return true
        }
        if (viewModel.isTemplateTypeEnabled()) {
            showToast("请先选择短信模板")
            return true
        }
        if (viewModel.needsAddressLabel()) {
            showToast("请先选择地址标签")
            return true
        }
        return false
    }

    override fun initListeners() {
        super.initListeners()
        mBinding.inclInput.scanItemLockSms.run {
            // Unlocking the SMS item unchecks both dispatcher locks. Tapping it while locked only
            // shows a toast, and tapping it while unlocked opens the config screen with the
            // current OCR and canDaiPai values.
            setOnItemLockView(
                onUnlock = {
                    mBinding.inclInput.scanItemLockDisp.setChecked(false)
                    mBinding.inclInput.scanItemLockDispOther.setChecked(false)
                },
                itemFailClick = {
                    showCustomToast("请先解锁")
                },
                itemSuccessClick = {
                    navigate(R.id.scan_action_scan_scanpjfragment_to_scan_scanconfigfragment, bundleOf(
                        "isOcr" to viewModel.isOcrEnabled(),
                        "canDaiPai" to viewModel.canDaiPaiBean()
                    ))
                })
        }

        mBinding.inclRlv.titleText.singleClick {
            if (isSubmitBlocked()) return@singleClick
            // 如果没有要发短信，则 直接上传
            if (phoneChecked) {
                // Expects viewModel.template to be set, using its type as templateId and its id as
                // customizeAddress. Each adapter order becomes one item, with a null phone sent as
                // an empty string.
                viewModel.checkSmsRemain(
                    SendSmsReq(
                        templateId = viewModel.template!!.type,
                        customizeAddress = viewModel.template!!.id.toString(),
                        validType = "DISP_VALID",
                        signSendSmsItems = orderListAdapter.data.mapTo(ArrayList()) { SignSendSmsReq(it.billCode, it.expressCode, it.phone ?: "", it.logoUrl) },
                        selUnionId = ScanConfigHelper.getBusinessData(viewModel.scanType)?.unionId,
                    )
                )
            } else {
                // Without SMS the quota check is skipped: the template is cleared and the orders
                // upload immediately.
                viewModel.template = null
                viewModel.requestBatchUploadTrack(orderListAdapter.data)
            }
        }
    }
}
