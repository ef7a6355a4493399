/*
 * Builds a screen that sends SMS messages to a list of items passed in through the fragment
 * arguments. initView reads the arguments, sets up three lists (templates, address labels and
 * recipients) and asks CategoryListViewModel for templates and labels. Results come back through
 * LiveData observed in registerObserve, with each one handed to a helper observer that receives
 * the fragment and an index. The send button first calls checkSmsRemain2 rather than sending
 * directly. SendConfirmDialog later reads the template and smsList fields to build the real send
 * request.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import androidx.camera.core.impl.utils.futures.ListenerDispatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welretro.common.adapter.SmsAddressLabelAdapter
import com.welretro.common.adapter.SmsModuleAdapter
import com.welretro.common.adapter.SmsSendListAdapter
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.bean.TemplateReq
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.databinding.SearchFragmentCategorySmsSendBinding
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.ktx.setVisible as applyLimitTipsStyle
import dagger.hilt.android.AndroidEntryPoint
import ext.clickWithTrigger

@AndroidEntryPoint
class CategorySmsSendFragment :
    BaseVBFragment<CategoryListViewModel, SearchFragmentCategorySmsSendBinding>() {


    companion object {
        /**
         * Index given to CategorySmsSendClickListener for the back arrow; the right toolbar text
         * uses index 1 instead.
         */
        const val REQUEST_INDEX = 0
    }

    val categoryListViewModel: CategoryListViewModel by viewModels()

    val smsModuleAdapter: SmsModuleAdapter by lazy { SmsModuleAdapter(requireContext()) }

    /**
     * 签名的地址标签
     */
    val smsAddressLableAdapter: SmsAddressLabelAdapter by lazy { SmsAddressLabelAdapter(requireContext()) }

    /**
     * 发送
     */
    val smsSendListAdapter: SmsSendListAdapter by lazy { SmsSendListAdapter() }

    /**
     * Stays null until assigned elsewhere; while it is null the send button returns without doing
     * anything, and refreshTemplate does nothing.
     */
    var template: TemplateResp? = null

    /**
     * Replaced in initView by the argument list, and shared with the recipient adapter and
     * SendConfirmDialog.
     */
    var smsList: ArrayList<SignSendSmsReq> = arrayListOf()

    /**
     * 发送短信的来源
     */
    var sendSource: String = "other"

    override fun getLayoutId2() = R.layout.search_fragment_category_sms_send

    override fun createViewModel(): BaseViewModel = categoryListViewModel

    override fun initView() {
        mBinding.toolbar.tvTitle.text = "发短信"
        mBinding.toolbar.tvRight.visibility = View.VISIBLE
        mBinding.toolbar.ivBack.setOnClickListener(CategorySmsSendClickListener(this, REQUEST_INDEX))

        // The !! throws if the "send_express_list" argument is missing, so callers must always
        // supply it.
        smsList = requireArguments().getParcelableArrayList("send_express_list")!!
        // Falls back to "other" when the key is absent; the value is sent as the template
        // request's scenes.
        sendSource = requireArguments().getString("send_express_source", "other")

        // The button shows the recipient count, for example three items give "发短信(3)".
        mBinding.saveConfigButton.text = "发短信(${smsList.size})"

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.emplateItem.listView.layoutManager = manager
        mBinding.emplateItem.listView.adapter = smsModuleAdapter
        smsModuleAdapter.setOnItemChildClickListener(SmsModuleItemListener(this, 1))

        // Labels flow left to right and wrap onto new rows, so a label list of any length fits the
        // screen width.
        val flexboxLayoutManager =
            FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                isAutoMeasureEnabled = true
            }
        mBinding.recyclerView.layoutManager = flexboxLayoutManager
        mBinding.recyclerView.adapter = smsAddressLableAdapter
        smsAddressLableAdapter.setOnItemLongClickListener(SmsModuleItemListener(this, 0))
        smsAddressLableAdapter.setOnItemClickListener(ListenerDispatcher(this))
        mBinding.expressList.layoutManager = LinearLayoutManager(context)
        mBinding.expressList.adapter = smsSendListAdapter
        smsSendListAdapter.setNewData(smsList)
        // 1. 获取模板
        categoryListViewModel.getTemplateList(TemplateReq(scenes = sendSource))
        // 2. 获取标签列表
        categoryListViewModel.getSignAddressLabelList()

        mBinding.toolbar.tvRight.setOnClickListener(CategorySmsSendClickListener(this, 1))
        // 添加地址标签
        mBinding.smsModuleText.clickWithTrigger {
            // Counts the labels currently held by the adapter: with 20 already shown, a 21st is
            // refused before the text is even read.
            if (smsAddressLableAdapter.data.size >= 20) {
                ToastUtils.showShort("最多允许自定义20个标签")
                return@clickWithTrigger
            }
            val text = mBinding.smsEditText.text.toString()
            // Text of exactly 30 characters is accepted; 31 or more is refused.
            if (text.isEmpty()) {
                ToastUtils.showShort("标签不能为空")
                return@clickWithTrigger
            }
            if (text.length > 30) {
                ToastUtils.showShort("标签最多30字符")
                return@clickWithTrigger
            }
            // The duplicate check is an exact, case-sensitive match against the labels in the
            // adapter; only text that passes every check reaches the view model.
            val find = smsAddressLableAdapter.data.find { it.label == text }
            if (find != null) {
                ToastUtils.showShort("该地址标签已存在")
                return@clickWithTrigger
            }
            categoryListViewModel.addSignAddressLabel(text)
        }
        // 立即发送
        mBinding.saveConfigButton.clickWithTrigger {
            val t = template ?: return@clickWithTrigger
            // A template that needs an address label cannot be sent until an id is present.
            if (t.addressLabelFlag && t.id == null) {
                ToastUtils.showShort("请选择<地址>标签内容")
                return@clickWithTrigger
            }
            if (smsList.isEmpty()) {
                return@clickWithTrigger
            }
            // This only checks the remaining quota using the "BREAK_VALID" value; the address id
            // is included only when the template uses address labels.
            categoryListViewModel.checkSmsRemain2(
                SendSmsReq(
                    t.type,
                    if (t.addressLabelFlag) t.id?.toString() else null,
                    smsList,
                    "BREAK_VALID"
                )
            )
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; the
     * index tells each shared helper class which LiveData it is handling.
     */
    override fun registerObserve() {
        super.registerObserve()

        categoryListViewModel.templateList.observe(viewLifecycleOwner, SmsTemplateObserver(this, 0))
        categoryListViewModel.addressLabelList.observe(viewLifecycleOwner, SmsSendResultObserver(this, 0))
        categoryListViewModel.addressLabelResult.observe(viewLifecycleOwner, CategorySmsSendObserver(this, 0))
        categoryListViewModel.deletedPosition.observe(viewLifecycleOwner, SmsTemplateObserver(this, 1))
        categoryListViewModel.smsSendResult.observe(viewLifecycleOwner, SmsSendResultObserver(this, 1))
        categoryListViewModel.smsSent.observe(viewLifecycleOwner, CategorySmsSendObserver(this, 1))

    }

    /**
     * Returns without effect when template is null. The count comes from getOtherLimitLength
     * applied to the formatted content length and is compared against 67: a total of 70 shows
     * "70/67" and makes the over-limit tip visible.
     */
    fun refreshTemplate() {
        template?.run {
            mBinding.emplateItem.titleView.text = formatContentSpanColor
            val totalLength = getOtherLimitLength(formatContent.length)
            mBinding.emplateItem.subtitleView.text = "$totalLength/67"
            mBinding.emplateItem.subtitleView.applyLimitTipsStyle()
            mBinding.smsLimitTips.isVisible = totalLength > 67
            // Shows or hides the address label area to match the template's addressLabelFlag.
            mBinding.visible = template!!.addressLabelFlag
        }
    }
}
