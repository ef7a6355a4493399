/*
 * Edits a single on/off setting for the other-bill tab and saves it. initView loads
 * CDC_DISP_OTHER_BILL_TAB and wires the checkbox to FragmentCheckedListener. observeLiveData sets
 * the checkbox from the loaded data and shows load errors as a toast. saveConfig reads modified
 * and otherBillEnabled. With changes, it sends one CDC_DISP_OTHER_BILL_CONFIG entry, and
 * FragmentObserver receives the result. Without changes, it leaves the screen at once.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.ConfigType
import com.welretro.common.bean.MainConfigBean
import com.welretro.jointdist.function.R
import com.welretro.jointdist.function.databinding.FragmentSendSomeoneElseBinding
import com.welretro.jointdist.function.viewmodel.MainConfigViewModel
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.ktx.navigateUp
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendSomeElseFragment : Hilt_SendSomeElseFragment<FragmentSendSomeoneElseBinding>() {

    var modified = false

    var otherBillEnabled = false

    private val viewModel by viewModels<MainConfigViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_send_someone_else

    /**
     * Returns the same viewModel instance that this fragment uses to load and save.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    override fun initView() {
        binding.toolbar.tvTitle.setText(R.string.function_config_sends_someone_else_setting)
        binding.toolbar.tvRight.setText(R.string.function_config_save)
        binding.toolbar.tvRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666666))
        binding.toolbar.ivBack.setOnClickListener(NavBackClickListener(this))
        binding.toolbar.tvRight.setOnClickListener {
            saveConfig()
        }

        binding.statusCheckBox.setOnCheckedChangeListener(FragmentCheckedListener(this))
        
        viewModel.loadAllConfig("CDC_DISP_OTHER_BILL_TAB")
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.configList.observe(viewLifecycleOwner, object : IStateObserver<List<MainConfigBean>>(null) {
            override fun onDataChange(data: List<MainConfigBean>?) {
                val configList = data?.firstOrNull()?.configList?.firstOrNull()
                // The box is checked only when the first operate of the first row has status 1.
                // Missing data at any level leaves it unchecked.
                binding.statusCheckBox.isChecked = configList?.operateList?.firstOrNull()?.status == 1
            }

            override fun onReload(v: View?) {
            }

            override fun onError(e: ResultException) {
                ToastUtils.showShort(e.message)
            }
        })

        viewModel.updateResult.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    fun saveConfig() {

        if (modified) {
            val configTypes = arrayListOf<ConfigType>()
            val list = arrayListOf<String>()
            // A disabled setting is sent as a single empty string, so the list always holds
            // exactly one entry.
            val operateType = if (otherBillEnabled) "DISP_OTHER_BILL" else ""
            list.add(operateType)
            configTypes.add(ConfigType("CDC_DISP_OTHER_BILL_CONFIG", list))
            viewModel.updateCdcConfig(configTypes)
        } else {
            // Nothing changed, so no request is sent. A success toast is shown, and the screen is
            // popped; if navigateUp returns false, the activity handles back.
            ToastUtils.showShort("功能配置修改成功")
            if (navigateUp()) return
            requireActivity().onBackPressed()
        }
    }
}
