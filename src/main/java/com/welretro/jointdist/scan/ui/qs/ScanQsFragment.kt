/*
 * Runs a scan screen whose list rows are submitted together with a sign type and, when
 * phoneChecked is set, an SMS template. Submitting goes through several steps: isSubmitBlocked, an
 * optional warning for rows with link contents, an SMS balance check, then a sign type
 * confirmation that calls requestBatchUploadTrack. The balance check result comes back through the
 * smsRemain LiveData into handleSendSmsResp. The chosen sign type is stored under "sign_type" and
 * kept in step by the picker dialog and by the bus observer. signTypeNavPending links these two:
 * it is set when the user leaves to edit sign types and cleared once a type is applied.
 */
package com.welretro.jointdist.scan.ui.qs

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import click.setOnClick
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SendSmsResp
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.bean.SignTypeBean
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.common.widget.SignTypeDialog
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.widget.ScanItemLockView
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.support.LiveDataBus
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.bean.ScanDataDB
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper

@AndroidEntryPoint
class ScanQsFragment : Hilt_ScanQsFragment() {
    // 跳转签收类型设置页后置为 true，等待返回时刷新签收类型
    var signTypeNavPending = false


    override fun initListeners() {
        super.initListeners()

        orderListAdapter.setOnItemClickListener { _, _, position ->
            setCurrentPosition(position)
        }
        // The SMS row opens the config page, passing the current OCR state and a fixed scanType of
        // 5.
        mBinding.inclInputSign.scanItemSms.setOnItemLockView(itemSuccessClick = {
            navigate(
                R.id.scan_action_scan_scanqsfragment_to_scan_scanconfigfragment,
                bundleOf(
                    "isOcr" to viewModel.isOcrEnabled(),
                    "scanType" to 5
                )
            )
        })
        // Tapping the sign type row does nothing until signTypes has loaded a value.
        mBinding.inclInputSign.scanItemSignType.setOnItemLockView(itemSuccessClick = {
            viewModel.signTypes.value?.let {
                showSignTypeDialog(it)
            }
        })
        mBinding.inclRlv.titleText.setOnClick {
            if (isSubmitBlocked()) {
                return@setOnClick
            }
            // Rows with non-blank statusLinkContents are counted; for example, 2 such rows give a
            // confirm dialog that includes the number 2, and only confirming goes on to sendSms.
            val lackList = orderListAdapter.data.filter { !it.statusLinkContents.isNullOrBlank() }
            if (lackList.isNotEmpty()) {
                DialogHelper.showNormalDialog(this) {
                    setMessage("${lackList.size}\u4e2a\u8fd0\u5355\u65e0\u6d3e\u4ef6\u626b\u63cf\u8bb0\u5f55\uff0c\u786e\u8ba4\u7b7e\u6536\uff1f")
                    setConfirmListener {
                        sendSms()
                    }
                }
            } else {
                sendSms()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectChanged(isOcr: Boolean) {
        // Saves the OCR choice, and the SMS row is shown only while OCR is on; every row is
        // redrawn because each row's state may depend on this flag.
        SpUtils.put("is_ocr_qs", isOcr)
        mBinding.inclInputSign.scanItemSms.isVisible = isOcr
        orderListAdapter.notifyDataSetChanged() // 刷新列表状态
    }

    /**
     * Enough balance goes straight to the sign type confirmation. Otherwise a warning showing
     * data.qty appears, and only its confirm button reaches that same step.
     */
    fun handleSendSmsResp(data: SendSmsResp) {
        if (data.adequateFlag) {
            showSignTypeConfirmDialog()
        } else {
            DialogHelper.showNormalDialog(this) {
                setTitleText("\u63d0\u9192")
                setMessage("\u77ed\u4fe1\u5269\u4f59${data.qty}\u6761\uff0c\u8d85\u51fa\u90e8\u5206\u5c06\u4f1a\u53d1\u9001\u5931\u8d25")
                setCancelText("\u53d6\u6d88\u53d1\u9001")
                setConfirmText("\u7ee7\u7eed\u53d1\u9001")
                setConfirmListener {
                    showSignTypeConfirmDialog()
                }
            }
        }
    }

    private fun sendSms() {
        if (phoneChecked) {
            // Builds one SMS item per list row, with a null phone sent as an empty string; the
            // reply arrives later through the smsRemain observer.
            viewModel.checkSmsRemain(
                SendSmsReq(
                    templateId = viewModel.template!!.type,
                    customizeAddress = "${viewModel.template!!.id}",
                    signSendSmsItems = orderListAdapter.data.mapTo(ArrayList()) { SignSendSmsReq(it.billCode, it.expressCode, it.phone ?: "", it.logoUrl) },
                    validType = "SIGN_VALID"
                )
            )
        } else {
            // Without phoneChecked the balance check is skipped.
            showSignTypeConfirmDialog()
        }
    }

    /** A tapped row opens the sign edit page for its waybill. */
    private fun setCurrentPosition(position: Int) {
        // A position outside the list is ignored.
        val scanData = orderListAdapter.data.getOrNull(position) ?: return
        navigate(R.id.scan_action_scan_scanqsfragment_to_scan_signeditfragment, bundleOf("bill_code" to scanData.billCode))
    }

    private fun showSignTypeConfirmDialog() {
        DialogHelper.showNormalDialog(this) {
            // The name is read from the saved sign type, so it shows null when none has been saved
            // yet.
            setMessage("\u9009\u62e9\u7684\u7b7e\u6536\u7c7b\u578b\u4e3a\uff1a${viewModel.getSavedSignType()?.signTypeName}\uff0c\u786e\u8ba4\u5417\uff1f")
            setConfirmListener {
                if (phoneChecked) {
                    viewModel.requestBatchUploadTrack(orderListAdapter.data)
                } else {
                    // Without phoneChecked the template is set to null before the upload.
                    viewModel.template = null
                    viewModel.requestBatchUploadTrack(orderListAdapter.data)
                }
            }
        }
    }

    fun showSignTypeDialog(data: List<SignTypeBean>) {
        val savedId = viewModel.getSavedSignType()?.id
        // The saved id preselects a row. Finishing saves the type, updates the stored scan rows
        // and clears the pending flag. Choosing the item that opens the sign type route sets the
        // flag, so the bus observer applies a type when the user comes back.
        SignTypeDialog(
            dataList = data,
            onFinished = {
                mBinding.inclInputSign.scanItemSignType.setCenterContent(
                    content = it.signTypeName,
                    showDeleteIcon = false
                )
                SpUtils.put("sign_type", it)
                viewModel.updateScanDbSignType(it)
                signTypeNavPending = false
            },
            selectedId = savedId,
            onItemSelected = {
                signTypeNavPending = true
                RouterHelper
                    .getInstance()
                    .build("/Sign_type/main_activity")
                    .navigation(requireActivity())
            }
        ).replaceAndShow(parentFragmentManager)
    }


    override fun onScanResult(resultList: List<String>?, bitmap: Bitmap?) {
        // Only delegates to the base class.
        super.onScanResult(resultList, bitmap)
    }



    override fun initView() {
        super.initView()
        // Loads the sign types. With phoneChecked, it restores a template stored under
        // "qs_sms_module" and shows its name.
        viewModel.getSignType()
        if (phoneChecked) {
            SpUtils.getStore().getObj("qs_sms_module", TemplateResp::class.java)?.let {
                viewModel.template = it
                mBinding.inclInputSign.scanItemSms.setCenterContent(content = "${it.name}", showDeleteIcon = false)
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()


        // The station's sign types: the saved type is kept while usable, else the first usable one
        // is saved, and the row shows it.
        viewModel.signTypes.observe(viewLifecycleOwner, ObserverDispatcher(this))
        LiveDataBus.get2("bus_set_type").observe(viewLifecycleOwner) { value ->
            val list = (value as? List<*>)?.filterIsInstance<SignTypeBean>() ?: return@observe
            if (list.isEmpty()) {
                return@observe
            }
            if (signTypeNavPending) {
                val current = viewModel.getSavedSignType()
                // Keeps the saved type if its id is still in the list. For example, saved id 3
                // with ids 1 and 3 present keeps 3; if the id is missing or nothing is saved, the
                // first entry is used.
                val next = current?.let { saved ->
                    list.find { it.id == saved.id }
                } ?: list.first()
                mBinding.inclInputSign.scanItemSignType.setCenterContent(
                    content = next.signTypeName,
                    showDeleteIcon = false
                )
                SpUtils.put("sign_type", next)
                viewModel.updateScanDbSignType(next)
                signTypeNavPending = false
            }

        }

        // 检查短信余额
        viewModel.smsRemain.observe(viewLifecycleOwner) { handleSendSmsResp(it) }

    }

    override fun onDestroy() {
        // Removes the stored template, so the next time the screen opens nothing is restored in
        // initView.
        SpUtils.remove2("qs_sms_module")
        super.onDestroy()
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns true,
     * which stops the submit click.
     */
    override fun isSubmitBlocked(): Boolean {
        if (viewModel.isTemplateTypeEnabled()) {
            showToast("\u8bf7\u5148\u9009\u62e9\u77ed\u4fe1\u6a21\u677f")
            return true
        }
        if (viewModel.needsAddressLabel()) {
            showToast("\u8bf7\u5148\u9009\u62e9\u5730\u5740\u6807\u7b7e")
            return true
        }
        return false
    }

    companion object {
        const val NO_VALUE = 0
    }

    override fun getOtherLockViews(): List<ScanItemLockView>? = null
}
