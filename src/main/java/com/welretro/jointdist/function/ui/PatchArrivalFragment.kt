/*
 * Shows one configuration tab as an editable list and sends the chosen options back through
 * MainConfigViewModel. initView reads the tab name, title and header from the fragment arguments
 * and starts loadAllConfig. observeLiveData puts the first result group into the adapter.
 * saveConfig turns the adapter's current rows into ConfigType entries for updateCdcConfig, and
 * FragmentObserver receives the result.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.welretro.common.bean.ConfigType
import com.welretro.common.bean.MainConfigBean
import com.welretro.jointdist.function.R
import com.welretro.jointdist.function.adapter.PatchArrivalAdapter
import com.welretro.jointdist.function.databinding.FragmentPatchArrivalBinding
import com.welretro.jointdist.function.viewmodel.MainConfigViewModel
import com.welretro.lib_base.ktx.navigateUp
import com.welretro.lib_base.network.net.IStateObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PatchArrivalFragment : Hilt_PatchArrivalFragment<FragmentPatchArrivalBinding>() {

    private val viewModel by viewModels<MainConfigViewModel>()

    val adapter: PatchArrivalAdapter by lazy {
        PatchArrivalAdapter()
    }

    /**
     * Kept so that the retry callback in observeLiveData reloads the same tab. It is null if the
     * TAB_NAME argument is absent.
     */
    private var tabName: String? = ""

    override fun getLayoutId(): Int = R.layout.fragment_patch_arrival

    override fun initView() {
        tabName = requireArguments().getString("TAB_NAME")
        val toolbarTitle = requireArguments().getString("TOOLBAR_TITLE")
        val headerText = requireArguments().getString("RV_HEADER_TEXT")
        binding.toolbar.tvTitle.text = toolbarTitle
        binding.toolbar.tvRight.setText(R.string.function_config_save)
        binding.toolbar.tvRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666666))
        binding.tvHeader.text = headerText

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.toolbar.ivBack.setOnClickListener {
            // navigateUp returns true when it popped a back-stack entry. Otherwise the activity
            // handles back.
            if (navigateUp()) return@setOnClickListener
            activity?.onBackPressed()
        }

        binding.toolbar.tvRight.setOnClickListener {
            saveConfig()
        }
        viewModel.loadAllConfig(tabName)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The lambda given here reloads the same tab, so a retry asks for the same data as
        // initView.
        viewModel.configList.observe(viewLifecycleOwner, object : IStateObserver<List<MainConfigBean>>(binding.contentLayout, {
            viewModel.loadAllConfig(tabName)
        }) {
            override fun onDataChange(data: List<MainConfigBean>?) {
                // Only the first group's rows are shown. An empty or null result gives the adapter
                // null.
                adapter.setNewData(data?.firstOrNull()?.configList)
            }

            override fun onReload(v: View?) {
            }
        })
        viewModel.updateResult.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    /**
     * Each adapter row becomes one ConfigType holding the operateType of its operates with status
     * 1. For operates A(1), B(0), C(1) it sends [A, C]. A row with none selected is still sent
     * with an empty list.
     */
    fun saveConfig() {
        val configTypes = arrayListOf<ConfigType>()
        adapter.data.forEach {
            val list = arrayListOf<String>()
            it.operateList.forEach {  operate ->
                if (operate.status == 1) {
                    list.add(operate.operateType)
                }
            }
            configTypes.add(ConfigType(it.configType, list))
        }
        viewModel.updateCdcConfig(configTypes)
    }
}
