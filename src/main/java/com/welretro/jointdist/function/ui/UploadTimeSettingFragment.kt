/*
 * Hosts the screen for choosing the app's automatic upload interval. On view setup it reads the
 * title and header from its arguments, asks for the current interval and wires up the toolbar.
 * Picking a value in the choice dialog sets uploadTimeResp, and submit() sends it as a config
 * update. LiveData results from the view model reach three observer classes, and hasChanges
 * decides whether leaving first asks to save.
 */
package com.welretro.jointdist.function.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import click.setOnClick
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.ConfigType
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.common.utils.AlertDialogUtils
import com.welretro.jointdist.function.R
import com.welretro.jointdist.function.databinding.FragmentUploadTimeSettingBinding
import com.welretro.jointdist.function.viewmodel.MainConfigViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.ktx.canPop
import dagger.hilt.android.AndroidEntryPoint
import dialog.showNormalDialog
import app.session.CurrentUserHolder

@AndroidEntryPoint
class UploadTimeSettingFragment : Hilt_UploadTimeSettingFragment<FragmentUploadTimeSettingBinding>() {

    /**
     * The same instance is returned by createViewModel, so the base class and this fragment share
     * one view model.
     */
    val mainConfigViewModel: MainConfigViewModel by viewModels()

    /**
     * Set by the choice dialog and read by submit(); it stays null until the user picks an entry.
     */
    var uploadTimeResp: UploadTimeListResp? = null

    // 用来标记是否对数据存在修改，决定了点击返回时是否显示对话框
    var hasChanges: Boolean = false

    override fun getLayoutId() = R.layout.fragment_upload_time_setting
    override fun createViewModel(): BaseViewModel = mainConfigViewModel

    private fun initViews() {

        requireArguments().getString("TAB_NAME")
        val toolbarTitle = requireArguments().getString("TOOLBAR_TITLE")
        val headerText = requireArguments().getString("RV_HEADER_TEXT")

        // When no user or cdcCd is present, an empty string is passed.
        mainConfigViewModel.fetchAutoUploadInterval(CurrentUserHolder.userInfo?.cdcCd ?: "")

        binding.apply {
            commonToolbar.titleText.text = toolbarTitle
            // The right toolbar text works as the save button and calls submit().
            commonToolbar.tvRight.setText(R.string.function_config_save)
            commonToolbar.tvRight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666666
                )
            )
            tipsText.text = headerText

            // With changes, it asks whether to save; with none, it leaves at once.
            commonToolbar.ivBack.setOnClickListener {
                if (hasChanges) {
                    showNormalDialog(UploadTimeSettingDialogListener(this@UploadTimeSettingFragment))
                } else {
                    if (!canPop()) requireActivity().onBackPressed()
                }
            }

            commonToolbar.tvRight.setOnClickListener { submit() }

            binding.uploadCl.setOnClick {
                // The list comes back through the uploadTimeList observer.
                mainConfigViewModel.loadUploadTimeList()
            }

        }
    }

    /**
     * Sends one ConfigType for APP_AUTO_UPLOAD_TIME_CONFIG holding the chosen code, or an empty
     * string if nothing was chosen. The outcome arrives through the updateResult observer.
     */
    fun submit() {
        if (hasChanges) {
            // 修改的配置内容
            val configTypes = arrayListOf(
                ConfigType(
                    "APP_AUTO_UPLOAD_TIME_CONFIG",
                    arrayListOf(uploadTimeResp?.code ?: "")
                )
            )
            mainConfigViewModel.updateCdcConfig(configTypes)
        } else {
            // 没有任何修改则直接返回
            ToastUtils.showShort("功能配置修改成功")
            if (!canPop()) requireActivity().onBackPressed()
        }
    }

    override fun initView() {
        initViews()
    }

    override fun observeLiveData() {
        // All three observers use viewLifecycleOwner, so they stop with the view and not with the
        // fragment.
        super.observeLiveData()
        mainConfigViewModel.uploadTimeList.observe(viewLifecycleOwner, MultiTypeObserver(this))
        mainConfigViewModel.intervalTime.observe(viewLifecycleOwner, FragmentObserver(this))
        mainConfigViewModel.updateResult.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }


    /**
     * Needs a non-empty list, because get(0) marks the first entry as preselected.
     */
    private fun showSelectDialog(list: MutableList<UploadTimeListResp>) {
        AlertDialogUtils().createSingleChoiceDialog(requireContext(),
            R.mipmap.icon_mode_pop_dialog,
            "APP上传间隔时间",
            null,
            array = list.map { UploadTimeResp(name = it.name, code = it.code, selected = false) }
                .apply { get(0).selected = true },
            positiveClick = {
                for (item in list) {
                    // Entries are matched by name and the first match wins. It stores the full
                    // response item and requests the interval for that item's code.
                    if (item.name == it.name) {
                        uploadTimeResp = item
                        mainConfigViewModel.fetchAutoUploadInterval(it.code)
                        break
                    }
                }
            },
            confirmText = "保存",
            cancelText = "取消",
            cancelClick = null,
            isTouchOutsideCancel = false)
    }

    /**
     * selected is mutable so the single-choice dialog can track the checked row.
     */
    data class UploadTimeResp(
        val name: String,
        val code: String,
        var selected: Boolean
    )
}
