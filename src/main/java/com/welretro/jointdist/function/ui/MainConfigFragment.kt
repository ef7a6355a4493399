/*
 * Shows one tab's operate items as toggles and saves the selected ones through
 * MainConfigViewModel. The texts and tab name come from the fragment arguments. The first loaded
 * config fills MainConfigAdapter. Taps flip each item's status and set changed, and saveConfig
 * sends the items with status 1.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.welretro.common.bean.ConfigType
import com.welretro.common.bean.MainConfigBean
import com.welretro.jointdist.function.R
import com.welretro.jointdist.function.adapter.MainConfigAdapter
import com.welretro.jointdist.function.databinding.FragmentMainConfigBinding
import com.welretro.jointdist.function.viewmodel.MainConfigViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainConfigFragment : Hilt_MainConfigFragment<FragmentMainConfigBinding>() {

    companion object

    private val adapter by lazy {
        MainConfigAdapter()
    }

    private val viewModel3: MainConfigViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_main_config

    /**
     * Cleared and rebuilt from the adapter on each saveConfig call, so no earlier selection
     * carries over.
     */
    private val selectedOperateTypes = mutableListOf<String>()

    private var tabName: String? = ""

    /**
     * The first tap sets this. While it is true, UnsavedChangesDialogSetup.onBackClick shows the
     * save prompt instead of leaving.
     */
    var changed = false
    override fun initView() {

        // A missing argument key gives null, so tabName can be null when it is passed to the
        // adapter and to loadAllConfig.
        tabName = requireArguments().getString("TAB_NAME")
        val toolTitle = requireArguments().getString("TOOLBAR_TITLE")
        val rvHeaderText = requireArguments().getString("RV_HEADER_TEXT")
        binding.apply {
            commonToolbar.title.setText(toolTitle)
            commonToolbar.tvRight.setText(R.string.function_config_save)
            commonToolbar.tvRight.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_666666
                )
            )
            tipsText.setText(rvHeaderText)
            adapter.tabName = tabName
            recyclerView.adapter = adapter
            commonToolbar.back.setOnClickListener(MainConfigBackClickListener(fragment = this@MainConfigFragment))
            commonToolbar.tvRight.setOnClickListener(MainConfigActionClickListener(fragment = this@MainConfigFragment))
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            adapter as MainConfigAdapter
            adapter.getItem(position)?.let {
                val isSelect = it.status == 1
                // Selecting or deselecting an item marks the page changed and highlights Save.
                changed = true
                binding.commonToolbar.tvRight.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_2886FF
                    )
                )
                // Save stays enabled once anything changed.
                binding.commonToolbar.tvRight.isEnabled = changed
                // An item at status 1 becomes 0, and any other value becomes 1. For example, both
                // 0 and 2 become 1.
                it.status = if (isSelect) {
                    0
                } else {
                    1
                }
            }
        }

        // The retry callback in observeLiveData repeats this same load.
        viewModel3.loadAllConfig(tabName)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel3.configList.observe(viewLifecycleOwner,
            object : IStateObserver<List<MainConfigBean>>(
                binding.contentLayout, {
                    viewModel3.loadAllConfig(tabName)
                }) {
                override fun onDataChange(data: List<MainConfigBean>?) {
                    // Only the first bean's first config is shown. If any of those levels is empty
                    // or null, the adapter gets null.
                    adapter.setNewData(data?.firstOrNull()?.configList?.firstOrNull()?.operateList)
                }

                override fun onReload(v: View?) {}
            })
        viewModel3.updateResult.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    fun saveConfig() {
        selectedOperateTypes.clear()
        // For example, statuses 1, 0, 1 with operateTypes A, B, C leave [A, C].
        adapter.data.filter { it.status == 1 }.forEach {
            selectedOperateTypes.add(it.operateType)
        }
        // With nothing selected, no request is sent and nothing is shown.
        if (selectedOperateTypes.isEmpty()) {
            return
        }
        val configTypeList = mutableListOf<ConfigType>()
        // configType comes from the same first bean and first config that filled the adapter. It
        // is null if no result has loaded.
        val config = ConfigType(
            viewModel3.configList.value?.result?.firstOrNull()?.configList?.firstOrNull()?.configType,
            selectedOperateTypes
        )
        configTypeList.add(config)
        viewModel3.updateCdcConfig(configTypeList)
    }
}
