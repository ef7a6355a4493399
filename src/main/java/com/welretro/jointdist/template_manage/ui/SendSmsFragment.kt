/*
 * Lets the user pick an SMS template and send it to the records held in an activity-scoped
 * SendSmsViewModel. initView wires the toolbar, send button, template switcher and template card,
 * fills the list from signSendSmsList and requests templates once. observeLiveData passes
 * template, send-result and smsRemain updates to observers wrapping this fragment. The chosen
 * template lives in the template field: the bottom sheet sets it, refreshTemplateInfo draws it,
 * and onResume redraws it.
 */
package com.welretro.jointdist.template_manage.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.SendSmsReq
import com.welretro.common.bean.SignSendSmsReq
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.function.ui.FragmentObserver
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.template_manage.R
import com.welretro.jointdist.template_manage.databinding.FragmentSendSmsBinding
import com.welretro.jointdist.template_manage.adapter.SmsAdapter
import com.welretro.jointdist.template_manage.adapter.TemplateListAdapter
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.template_manage.viewmodel.SendSmsViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.ktx.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import extensions.click

@AndroidEntryPoint
class SendSmsFragment :
    Hilt_SendSmsFragment<FragmentSendSmsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_send_sms
    }

    override fun createViewModel(): BaseViewModel = sendSmsViewModel
    /**
     * Scoped to the hosting activity, so this same instance, with its signSendSmsList and
     * templateList, is shared with the activity's other fragments and outlives this fragment's
     * view.
     */
    val sendSmsViewModel by activityViewModels<SendSmsViewModel>()
    val smsAdapter by lazy { SmsAdapter() }
    /**
     * Stays null until a template is picked in the bottom sheet; while it is null the send button
     * does nothing and the template views are left untouched.
     */
    var template: TemplateResp? = null

    // The template list is requested only on the first view creation
    var firstLoad = true

    override fun initView() {
        mBinding.layoutCommonToolbar.tvTitle.text = getString(R.string.send_sms)
        mBinding.layoutCommonToolbar.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        mBinding.tvSendAllSms.click {
            // Inside apply, type and id are the template's own properties, and a null template
            // turns the whole click into a no-op.
            template?.apply {
                if (id == null) {
                    ToastUtils.showShort("请选择<地址>标签内容")
                    return@click
                }
                // An empty row list returns silently, with no toast.
                if (smsAdapter.data.isEmpty()) return@click
                // Both branches call sendSms with the same SendSmsReq; in local mode sendSms
                // uploads the local sign scans with the SMS request, otherwise it only sends.
                if (sendSmsViewModel.isLocalMode) {
                    sendSmsViewModel.sendSms(
                        SendSmsReq(
                            type,
                            id!!.toString(),
                            smsAdapter.data as ArrayList<SignSendSmsReq>
                        )
                    )
                } else {
                    sendSmsViewModel.sendSms(
                        SendSmsReq(
                            type,
                            id!!.toString(),
                            smsAdapter.data as ArrayList<SignSendSmsReq>
                        )
                    )
                }

            }
        }
        mBinding.itemCommonTemplateManage.tvChangeTemplate.click {
            val listBottomSheet = ListBottomSheet()
            listBottomSheet.adapter =
                TemplateListAdapter(sendSmsViewModel.templateList.value.orEmpty()).apply {
                    setOnItemClickListener { adapter, _, position ->
                        listBottomSheet.dismiss()
                        // The safe cast gives null for an item that is not a TemplateResp;
                        // refreshTemplateInfo then draws nothing, so the previous template text
                        // stays on screen.
                        this@SendSmsFragment.template = adapter.getItem(position) as? TemplateResp
                        refreshTemplateInfo()
                    }
                }
            listBottomSheet.replaceAndShow(parentFragmentManager)
        }
        mBinding.itemCommonTemplateManage.root.click {
            // The current template, which may be null, goes to the custom label screen under the
            // "template_data" key.
            navigateTo(
                R.id.template_manage_action_template_manage_sendsmsfragment_to_template_manage_customlabelmanagefragment,
                bundleOf("template_data" to template)
            )
        }
        mBinding.recyclerView.adapter = smsAdapter
        mBinding.itemCommonTemplateManage.tvChangeTemplate.visibility = View.VISIBLE

        if (sendSmsViewModel.isLocalMode) {
            mBinding.tvSendAllSms.text = "签收+短信"
        }
        // Rows are read once, as they stand when the view is built; later changes to
        // signSendSmsList are not observed here.
        val list = sendSmsViewModel.signSendSmsList.value
        smsAdapter.setList(list)

        if (firstLoad) {
            sendSmsViewModel.getTemplateList()
            firstLoad = false
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Each observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is added again with the next view.
        sendSmsViewModel.templateList.observe(viewLifecycleOwner, MultiTypeObserver(this))
        sendSmsViewModel.sendSuccess.observe(viewLifecycleOwner, ObserverDispatcher(this))
        sendSmsViewModel.smsRemain.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Redraws the template card each time the fragment resumes, for example after returning
        // from the custom label screen.
        refreshTemplateInfo()
    }

    /**
     * Unlike the button handler, it checks neither id nor the row list, so id must be non-null
     * here or the !! throws.
     */
    fun sendSms() {
        template?.apply {
            sendSmsViewModel.sendSms(
                SendSmsReq(
                    type,
                    id!!.toString(),
                    smsAdapter.data as ArrayList<SignSendSmsReq>
                )
            )
        }
    }

    /** "Continue" in the low-balance dialog (DispatchingClickListener kind 19): sends anyway. */
    fun handleClick() = sendSms()

    fun refreshTemplateInfo() {
        template?.apply {
            mBinding.itemCommonTemplateManage.tvTemplate.text = name
            mBinding.itemCommonTemplateManage.tvTemplateContent.text = formatContentSpanColor
        }
    }
}
