/*
 * Configures the defaults for one scan type: a message template, address labels and two preset
 * people (salesman and "other" salesman). Choices made on this screen are held in SpUtils under
 * transient keys. The save button copies them to persistent keys, and onDestroy removes the
 * transient keys. Data reaches the views through MergedViewModel LiveData observed in
 * observeLiveData. Results from the salesman list and scan screens come back through observeResult
 * keys and are posted into the same LiveData. setScanEnabled wires the views and restores
 * transient or saved choices, and initData requests the template list for the type.
 */
package com.welretro.jointdist.scan

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welretro.common.adapter.SmsAddressLabelAdapter
import com.welretro.common.adapter.SmsModuleAdapter
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.BusinessResp
import com.welretro.common.bean.TemplateReq
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.jointdist.scan.bean.BusinessReq
import com.welretro.jointdist.scan.databinding.FragmentScanConfigBinding
import com.welretro.jointdist.scan.viewmodel.MergedViewModel
import com.welretro.lib_base.ktx.observeResult
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.ktx.popBack
import com.welretro.lib_base.ktx.setVisible as show
import com.welretro.lib_base.utils.SpUtils
import click.setOnClick
import dagger.hilt.android.AndroidEntryPoint
import dialog.showNormalDialog
import config.ScanConfigHelper
import app.session.CurrentUserHolder
import androidx.camera.core.CallbackDispatcher

@AndroidEntryPoint
class ScanConfigFragment : Hilt_ScanConfigFragment<FragmentScanConfigBinding>() {

    val viewModel: MergedViewModel by viewModels()

    val smsModuleAdapter by lazy {
        SmsModuleAdapter(requireContext())
    }

    val smsAddressLableAdapter by lazy {
        SmsAddressLabelAdapter(requireContext())
    }

    /**
     * The template shown on screen. It is set from the transient key or the saved key in
     * setScanEnabled, from the list in onTemplatesLoaded, or by a tap in the template list.
     */
    var template: TemplateResp? = null

    /**
     * Picks the saved key setScanEnabled falls back to: "pai_sms_module" when true,
     * "qs_sms_module" when false. It keeps its default of true unless initData has already run
     * with type 5.
     */
    var isPaiType: Boolean = true

    /**
     * Read from the arguments in setScanEnabled. It decides whether the deliver-other field shows,
     * whether the salesman row shows, and whether the address-label check can block saving.
     */
    var isOcr = false

    private var isEditMode = false

    override fun getLayoutId2(): Int = R.layout.fragment_scan_config

    override fun initData() {
        // Type 2 requests the "disp" templates and type 5 the "sign" templates. Any other type
        // loads no template list, but the address labels below still load.
        viewModel.type = arguments?.getInt("scanType", 2)!!

        when (viewModel.type) {
            2 -> {
                isPaiType = true
                viewModel.getTemplateList(TemplateReq("disp"))
            }

            5 -> {
                isPaiType = false
                // 签收模板
                viewModel.getTemplateList(TemplateReq("sign"))
            }
        }
        viewModel.getSignAddressLabelList()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // onTemplatesLoaded runs before setList, so the chosen entry already has isSelect set when
        // the adapter draws the list.
        viewModel.templateList.observe(viewLifecycleOwner, Observer {
            onTemplatesLoaded(it)
            smsModuleAdapter.setList(it)
        })

        viewModel.addressLabelList.observe(viewLifecycleOwner, Observer {
            smsAddressLableAdapter.setList(it)
        })

        // Removes by the adapter position carried in the emission, so it relies on the list not
        // having shifted since that position was taken.
        viewModel.deletedLabelPosition.observe(viewLifecycleOwner, Observer {
            val adapter = smsAddressLableAdapter
            adapter.remove(it)
        })

        viewModel.addressLabel.observe(viewLifecycleOwner, Observer {
            val adapter = smsAddressLableAdapter
            // The new label goes in at index 0 and the input is cleared, so the 20-label and
            // duplicate checks in labelText's click count it.
            adapter.addData(0, it)
            mBinding.emojiEditText.setText("")
        })

        viewModel.selectedSalesmanLiveData.observe(viewLifecycleOwner, Observer {
            mBinding.deliverOtherField.setText(it.nickName)
        })

        viewModel.salesmanLiveData.observe(viewLifecycleOwner, Observer {
            mBinding.saleManTv.setText(it.nickName)
        })

        viewModel.salesmanMsg.observe(viewLifecycleOwner, Observer {
            ToastUtils.showShort(it)
        })

        viewModel.businessNoPass.observe(viewLifecycleOwner, Observer<BusinessNoPassBean> { businessNoPassBean ->
            showNormalDialog {
                setMessage(businessNoPassBean.tipContent)
                setTitleText("提示")
                setConfirmListener(FragmentClickListener(this@ScanConfigFragment, businessNoPassBean))
            }
        })

        // Fires with the code returned by the scan screen, which goScanAiv opens with this same
        // key.
        observeResult<String>("key_scan_from_config", true) {
            requestBusiness(it)
        }

        observeResult<BusinessResp.Data>("key_business_scan_config_sale_other_man", true) {
            // Null results are ignored. The value is also stored under the transient key, so
            // setScanEnabled can restore it when the view is rebuilt, and the save button can copy
            // it.
            it ?: return@observeResult
            viewModel.selectedSalesmanLiveData.postValue(it)
            SpUtils.put("SALEMAN_OTHER_SELECTED_TRANSIENT", it)
        }

        observeResult<BusinessResp.Data>("key_business_scan_config_sale_man", true) {
            it ?: return@observeResult
            viewModel.salesmanLiveData.postValue(it)
            SpUtils.put("SALEMAN_SELECTED_TRANSIENT", it)
        }
    }

    /** The business dialog's confirm (FragmentClickListener kind 2). */
    fun onBusinessConfirm(businessNoPassBean: BusinessNoPassBean) {
        // Types 1 and 8 write a persistent key straight away, and type 2 writes only the transient
        // key that saving copies later. Any other type writes nothing, but the LiveData is still
        // updated below.
        when (viewModel.type) {
            1 -> SpUtils.put("dao_pai_saleman", businessNoPassBean.selectBusiness)
            2 -> SpUtils.put("SALEMAN_SELECTED_TRANSIENT", businessNoPassBean.selectBusiness)
            8 -> SpUtils.put("fa_pai_saleman", businessNoPassBean.selectBusiness)
        }
        viewModel.salesmanLiveData.postValue(businessNoPassBean.selectBusiness)
    }

    override fun onScanResult(result: List<String>?, bitmap: Bitmap?) {
        // Only the first scan result is used, and a null list ends in requestBusiness's early
        // return.
        requestBusiness(result?.first())
    }


    override fun onDestroy() {
        Log.i("pp_test_initView", "onDestroy")
        // The keys are cleared here and not in onDestroyView. While the salesman list or scan
        // screen is open, the view can be destroyed but the fragment is not, so choices survive
        // the round trip.
        SpUtils.remove2("PAI_SMS_MODULE_TRANSIENT")
        SpUtils.remove2("SALEMAN_SELECTED_TRANSIENT")
        SpUtils.remove2("SALEMAN_OTHER_SELECTED_TRANSIENT")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("pp_test_initView", "onDestroyView")
    }

    override fun setScanEnabled(isEditMode: Boolean) {
        Log.i("pp_test_initView", "initView")
        // The parameter shadows the field of the same name, hence this.isEditMode.
        this.isEditMode = isEditMode
        isOcr = arguments?.getBoolean("isOcr", false) ?: false
        viewModel.canDaiPaiInfo = arguments?.getParcelable("canDaiPai")
        mBinding.setViewModel(viewModel)
        // Clears any code picked earlier before this view's choices are restored.
        viewModel.setSelectedUserCd("")
        mBinding.setShowCarNum(viewModel.canBelongToDispProxy())
        val template: TemplateResp? =
            SpUtils.kv.decodeParcelable("PAI_SMS_MODULE_TRANSIENT", TemplateResp::class.java)
        // Precedence: an unsaved pick from this session wins, then the saved template for the
        // type. For example, on a fresh screen with type 2, the value comes from "pai_sms_module".
        // If both keys are null, the field stays null until onTemplatesLoaded picks one.
        this.template =
            template
                ?: if (isPaiType) SpUtils.kv.decodeParcelable("pai_sms_module", TemplateResp::class.java)
                else SpUtils.kv.decodeParcelable(
                    "qs_sms_module",
                    TemplateResp::class.java
                )

        val salesmanOtherData: BusinessResp.Data? =
            SpUtils.kv.decodeParcelable("SALEMAN_OTHER_SELECTED_TRANSIENT", BusinessResp.Data::class.java)
        // A null transient value means no pick this session, so the view model fetches the
        // default. Otherwise the earlier pick is shown again.
        if (salesmanOtherData == null) {
            viewModel.getOtherSalesman()
        } else {
            viewModel.selectedSalesmanLiveData.postValue(salesmanOtherData)
        }

        val salesmanData: BusinessResp.Data? =
            SpUtils.kv.decodeParcelable("SALEMAN_SELECTED_TRANSIENT", BusinessResp.Data::class.java)
        if (salesmanData == null) {
            viewModel.getSalesman()
        } else {
            viewModel.salesmanLiveData.postValue(salesmanData)
        }

        mBinding.toolbarItem.tvTitle.setText(R.string.scan_config_title)
        mBinding.toolbarItem.tvRight.text = "编辑"
        mBinding.toolbarItem.ivBack.setOnClickListener {
            popBack()
        }

        mBinding.setShowDeliverOther(isOcr)

        mBinding.waybillLayout.visibility = View.GONE
        // In edit mode, the scan icon gets a search drawable, and its click does nothing once the
        // proxy check passes.
        if (this.isEditMode) {
            mBinding.goScanAiv.background = resources.getDrawable(R.drawable.ic_baseline_search_24_7c8698)
        }

        // 模版说明列表
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.emplateManageItem.listView.layoutManager = manager
        mBinding.emplateManageItem.listView.adapter = smsModuleAdapter
        smsModuleAdapter.setOnItemChildClickListener { adapter, _, position ->
            val template = (adapter as SmsModuleAdapter).data.getOrNull(position)
                ?: return@setOnItemChildClickListener
            // The old index is looked up by equality before this.template is replaced, so only the
            // old row and the tapped row are redrawn. For example, with row 1 selected and row 3
            // tapped, rows 1 and 3 are notified. If nothing was selected, only row 3 is.
            val selectedPosition = adapter.data.indexOf(this.template)

            adapter.data.forEach { data ->
                data.isSelect = template == data
            }
            if (selectedPosition != -1) {
                adapter.notifyItemChanged(selectedPosition)
            }
            adapter.notifyItemChanged(position)

            this.template = template
            // Passing true stores the tapped template under the transient key, which the save
            // button prefers over the field.
            this.refreshTemplateView(true)
        }

        // 地址标签列表
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.isAutoMeasureEnabled = true
        mBinding.recyclerList.layoutManager = flexboxLayoutManager
        mBinding.recyclerList.adapter = smsAddressLableAdapter
        // 长按删除自定义地址标签
        smsAddressLableAdapter.setOnItemLongClickListener { adapter, _, position ->
            val resp = adapter.data.getOrNull(position)
            if (resp is AddressLabelResp && resp.isEditLabel()) {
                showNormalDialog {
                    setCancelable(false)
                    setMessage(getString(R.string.delete_label_tip))
                    setConfirmListener(AdapterItemClickListener(this@ScanConfigFragment, resp, position))
                }
            }
            // Returning true consumes the long press. Entries that are not custom labels get no
            // dialog.
            true
        }
        // 点击标签: the hub's kind 14 puts the label into the template and keeps it as the transient
        // choice, which the save button stores.
        smsAddressLableAdapter.setOnItemClickListener(CallbackDispatcher(this))
        // 设置文本标签点击事件
        mBinding.labelText.setOnClick {
            // The limit counts every entry in the adapter. The checks run in order: count, empty,
            // length over 30 (31 characters is rejected, 30 passes), then an exact, case-sensitive
            // duplicate match.
            if (smsAddressLableAdapter.data.size >= 20) {
                ToastUtils.showShort("最多允许自定义20个标签")
                return@setOnClick
            }
            val newLabelText = mBinding.emojiEditText.text.toString()
            if (newLabelText.isEmpty()) {
                ToastUtils.showShort("标签不能为空")
                return@setOnClick
            } else if (newLabelText.length > 30) {
                // 地址标签限制30个字符
                ToastUtils.showShort("标签最多30字符")
                return@setOnClick
            }

            for (item in smsAddressLableAdapter.data) {
                if (item.label == newLabelText) {
                    ToastUtils.showShort("该地址标签已存在")
                    return@setOnClick
                }
            }
            viewModel.addSignAddressLabel(newLabelText)
        }

        // 预设代派人
        mBinding.deliverOtherField.setOnClick {
            val bundle = bundleOf(
                "intentType" to "key_business_scan_config_sale_other_man",
                "scanType_to_salemanList" to viewModel.type
            )
            navigate(
                R.id.scan_action_scan_scanconfigfragment_to_scan_salesmanlistfragment,
                bundle
            )
        }

        // 预设派件人
        mBinding.salesmanCl.setOnClick {
            // A null canDaiPaiInfo or a false flag both count as not allowed, and both play the
            // tip sound and show the toast.
            if (viewModel.canDaiPaiInfo?.canDispatchProxy ==
                true) {
                val bundle = bundleOf(
                    "intentType" to "key_business_scan_config_sale_man",
                    "scanType_to_salemanList" to viewModel.type
                )
                navigate(
                    R.id.scan_action_scan_scanconfigfragment_to_scan_salesmanlistfragment,
                    bundle
                )
            } else {
                ZtoRawAudioManager.instance.play(R.raw.express_tip_voice)
                showCustomToast("不允许代派")
            }
        }

        // 扫描图标
        mBinding.goScanAiv.setOnClick {
            if (viewModel.canDaiPaiInfo?.canDispatchProxy == true) {
                // The edit-mode check sits inside the allowed branch, so in edit mode a disallowed
                // tap still plays the tip sound.
                if (this.isEditMode) {
                    return@setOnClick
                }
                val bundle = bundleOf(
                    "intentType" to "key_scan_from_config",
                )
                navigate(R.id.scan_action_scan_scanconfigfragment_to_scan_scanfragment, bundle)
            } else {
                ZtoRawAudioManager.instance.play(R.raw.express_tip_voice)
                showCustomToast("不允许代派")
            }
        }

        // 代派他人的件提示
        mBinding.deliverOtherTipsIv.setOnClick {
            showNormalDialog {
                hideTitleAndCancel()
                setMessage("派他人的件：用该人员的三段码进行学习和预测（韵达使用需报备）")
                setConfirmText("知道了")
                setConfirmListener {
                    dismiss()
                }
            }
        }
        // 派件员提示
        mBinding.salesmanTipsIv.setOnClick {
            showNormalDialog {
                hideTitleAndCancel()
                setMessage("派件员：实际派送的人，即轨迹上展示的派送人")
                setConfirmText("知道了")
                setConfirmListener {
                    dismiss()
                }
            }
        }

        // 清空按钮
        mBinding.clearBt.setOnClick {
            mBinding.deliverOtherField.setText("")
            // Only the deliver-other text is cleared on screen. The rest is handled by
            // ScanConfigHelper for this type.
            ScanConfigHelper.clearConfig(viewModel.type)
        }

        // 保存按钮
        mBinding.saveConfigBt.setOnClick {
            //  保存分拨面单模版;
            // 保存预设代派人;
            // 保存预设派件人;
            val pai_template =
                SpUtils.kv.decodeParcelable("PAI_SMS_MODULE_TRANSIENT", TemplateResp::class.java)
            Log.i("pp_test_addressLabel", "${pai_template?.addressLabel}")
            if (pai_template != null) {
                // Saving stops here before any salesman is copied, so a blocked save writes
                // nothing at all.
                if (isAddressLabelRequired(pai_template)) {
                    ToastUtils.showShort("请先选择地址标签")
                    return@setOnClick
                }
                saveTemplate(pai_template)
            } else {
                if (isAddressLabelRequired(template)) {
                    ToastUtils.showShort("请先选择地址标签")
                    return@setOnClick
                }
                template?.let {
                    saveTemplate(it)
                }
            }

            // The transient salesman keys are copied to "pai_saleman" and "pai_other_saleman" for
            // every type. A missing transient value leaves the saved one unchanged.
            SpUtils.kv.decodeParcelable("SALEMAN_SELECTED_TRANSIENT", BusinessResp.Data::class.java)
                ?.let { data ->
                    SpUtils.put("pai_saleman", data)
                }

            SpUtils.kv.decodeParcelable("SALEMAN_OTHER_SELECTED_TRANSIENT", BusinessResp.Data::class.java)
                ?.let { data ->
                    SpUtils.put("pai_other_saleman", data)
                }

            ToastUtils.showShort("保存成功")
            popBack()
        }
    }

    /**
     * True only when all three hold. For example, flag true, id null and isOcr true gives true.
     * Any non-null id, a null template, or isOcr false gives false.
     */
    private fun isAddressLabelRequired(
        templateReq: TemplateResp?
    ): Boolean = templateReq != null && templateReq.addressLabelFlag == true /* 是地址标签必填 */
            && templateReq.id == null
            && isOcr

    fun saveTemplate(pai_template: TemplateResp) {
        // Types other than 2 and 5 keep no template.
        if (viewModel.type == 2) {
            SpUtils.put("pai_sms_module", pai_template)
        } else if (viewModel.type == 5) {
            SpUtils.put("qs_sms_module", pai_template)
        }
    }

    fun refreshTemplateView(saveToSp: Boolean?) {
        template?.let {
            mBinding.emplateManageItem.titleView.text = it.formatContentSpanColor
            val finalLen: Int
            // Dispatch and sign templates count the same way (content plus a phone filled in at
            // sending), against the same 67-character limit.
            if (viewModel.type == 2) {
                // For example, a result of 70 shows "70/67" and reveals the over-length tip. A
                // result of 67 shows "67/67" and hides it.
                finalLen = it.getOtherLimitLength(it.formatContent.length)
            } else {
                finalLen = it.getOtherLimitLength(it.formatContent.length)
            }

            mBinding.emplateManageItem.subtitleView.text = "${finalLen}/67"
            mBinding.emplateManageItem.subtitleView.show()

            // 超出长度提示
            mBinding.tvSmsLimitTips.visibility =
                if (finalLen > 67) View.VISIBLE else View.GONE

            if (saveToSp == true) {
                SpUtils.put("PAI_SMS_MODULE_TRANSIENT", it) // 暂存sp，关闭界面才清除
            }
            // The salesman row appears only when isOcr is true and the template's address-label
            // flag is set.
            mBinding.setShowSalesman(isOcr && it.addressLabelFlag == true)
        }
    }


    private fun requestBusiness(userCd: String?) {
        // A null code ends here. With no current user, the code is stored but no request is sent.
        userCd ?: return
        viewModel.setSelectedUserCd(userCd)
        CurrentUserHolder.userInfo?.let {
            Log.i("pp_test_salesman", "requestBusiness")
            viewModel.requestBusiness(
                requireContext(),
                BusinessReq(1, 999, it.cdcCd, "")
            )
        }
    }

    /**
     * Runs on every template list emission and keeps the current template, selecting its list entry
     * if present; with no current template it selects the first entry. saveToSp is false, so an automatic pick
     * never overwrites "PAI_SMS_MODULE_TRANSIENT". Only a user tap in the template list writes
     * that key.
     */
    fun onTemplatesLoaded(templateList: List<TemplateResp>?) {
        templateList ?: return
        // When an equal entry is in the list, the list's own instance replaces the field, so
        // isSelect is set on the object the adapter draws. Otherwise the current template or the
        // first entry is flagged. An empty list with no current template changes nothing.
        val firstTemplate = templateList.firstOrNull { it == template } ?: template ?: templateList.firstOrNull()
        if (firstTemplate != null) {
            firstTemplate.isSelect = true
            template = firstTemplate
            refreshTemplateView(saveToSp = false)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
