/*
 * Shows one SMS template passed in the arguments and manages the user's custom address labels as
 * wrapping tags. initView fills the template header, wires the toolbar and input handlers, and
 * then requests the label list. Adding through the edit dialog and deleting through a long press
 * both go to AddressLabelViewModel. Its three LiveData streams (full list, newly added label,
 * deleted position) are observed to update the adapter. The adapter's data is the only count used
 * for the 20-label cap.
 */
package com.welretro.jointdist.template_manage.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import click.setOnClick
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welretro.jointdist.template_manage.R
import com.welretro.jointdist.template_manage.adapter.AddressLabelAdapter
import com.welretro.jointdist.template_manage.bean.AddressLabelResp
import com.welretro.jointdist.template_manage.bean.TemplateResp
import com.welretro.jointdist.template_manage.databinding.FragmentCustomLabelManageBinding
import com.welretro.jointdist.template_manage.viewmodel.AddressLabelViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.base.BaseFragment as BaseVmFragment
import com.welretro.lib_base.ktx.popBackStack
import com.welretro.lib_base.ktx.setVisible as show
import dagger.hilt.android.AndroidEntryPoint
import dialog.showEditDialog
import dialog.showNormalDialog

/**
 * @Description 自定义标签
 */
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class CustomLabelManageFragment : Hilt_CustomLabelManageFragment<FragmentCustomLabelManageBinding>() {

    /**
     * Lazy and held on the fragment, so a single adapter instance is kept and reattached each time
     * initView runs.
     */
    val adapter: AddressLabelAdapter by lazy { AddressLabelAdapter() }

    private val addressLabelViewModel by viewModels<AddressLabelViewModel>()

    /**
     * Stays null when the arguments carry no "template_data".
     */
    var template: TemplateResp? = null

    override fun getLayoutId2(): Int {
        return R.layout.fragment_custom_label_manage
    }

    /**
     * Hands the base fragment the same fragment-scoped instance that this class observes.
     */
    override fun createViewModel(): BaseViewModel {
        return addressLabelViewModel
    }

    override fun initView() {
        // If the key is missing, the header stays empty and nothing below it runs.
        arguments?.getParcelable<TemplateResp>("template_data")?.let {
            template = it
            mBinding.itemCommonTemplateManage.tvTemplate.text = it.name
            mBinding.itemCommonTemplateManage.tvTemplateContent.text = it.formatContentSpanColor
            val formtContentSize = it.formatContent.length
            val limitLength = it.getLimitLength(formtContentSize)
            mBinding.itemCommonTemplateManage.tvLimitTips.text =
                "${it.getLimitLength(it.formatContent.length)}/67"
            mBinding.itemCommonTemplateManage.tvLimitTips.show()
            // For example, if getLimitLength returns 70, the counter reads "70/67" and this
            // warning shows; at exactly 67 it stays hidden.
            mBinding.tvSmsLimitTips.isVisible = limitLength > 67 // 显示超长限制文本
        }
        mBinding.layoutCommonToolbar.tvTitle.text = getString(R.string.custom_label_manage)
        mBinding.layoutCommonToolbar.tvRight.text = getString(R.string.common_finish)
        mBinding.layoutCommonToolbar.ivBack.setOnClick {
            popBackStack()
        }
        // Finish only pops, like back, because each add or delete is already handed to the view
        // model when it happens.
        mBinding.layoutCommonToolbar.tvRight.setOnClick {
            popBackStack()
        }

        // Row direction with wrap and flex-start makes the labels flow left to right and break
        // onto new lines like tags.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
        // Returning true consumes the long press so it is not also treated as a click.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(adapter, view, position)
            true
        }
        adapter.setOnItemClickListener { adapter, view, position ->

        }

        mBinding.tvAddLabel.setOnClick {
            // The cap counts what the adapter currently holds, including labels loaded from the
            // server; at 20 a toast replaces the dialog.
            if (adapter.data.size >= 20) {
                ToastUtils.showShort("最多允许自定义20个标签")
                return@setOnClick
            }
            showEditDialog {
                setRequireMinLength()
                setMaxLength(30)
                setConfirmText("确定")
                setHint("请输入标签内容，最多30个字符")

                setConfirmListener {
                    // Blank or one-character input is ignored without closing feedback; nothing is sent.
                    if (it.isBlank() || it.length < 2) {
                        return@setConfirmListener
                    }
                    // The created label arrives later through addressLabel, not as a return value.
                    addressLabelViewModel.addSignAddressLabel(it)
                }
            }
        }

        // Called after the listeners are wired; the result is delivered through addressLabelList.
        addressLabelViewModel.getSignAddressLabelList()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        addressLabelViewModel.addressLabelList.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                // Replaces the whole list on success; failures leave the current list untouched.
                adapter.setList(it)
            }
                .onFailure {

                }
        }
        addressLabelViewModel.addressLabel.observe(viewLifecycleOwner) {
            it.onSuccess {
                // Appends the new label at the end rather than reloading.
                adapter.addData(it)
            }
                .onFailure {

                }
        }

        addressLabelViewModel.deletedPosition.observe(viewLifecycleOwner) {
            // The position is the one captured when the long-press dialog opened, so it only
            // matches the right row if the list has not changed since.
            adapter.remove(it)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0  // 默认位置
    }

    /** A long press on an editable label offers to delete it (also named by the compiled dispatcher ListenerDispatcher). */
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull skips positions outside the data, and only editable AddressLabelResp items
        // open the dialog; all other items ignore the long press.
        adapter.data.getOrNull(position)?.let { resp ->
            if (resp is AddressLabelResp && resp.isEditLabel) {
                showNormalDialog {
                    // Not cancelable, so the dialog closes only through its buttons.
                    setCancelable(false)
                    val deleteTip = getString(R.string.delete_label_tip)
                    setMessage(deleteTip)
                    setConfirmListener {
                        // The id identifies the label on the server, and the position lets the
                        // deletedPosition observer remove the matching row.
                        addressLabelViewModel.deleteSignAddressLabel(resp.id, position)
                    }
                }
            }
        }
    }
}
