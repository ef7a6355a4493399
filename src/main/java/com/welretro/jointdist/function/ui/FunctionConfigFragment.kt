/*
 * Builds the function configuration menu. initView sets the toolbar title and attaches one click
 * handler to the back button and one to each settings row. Every handler is given this fragment,
 * so any navigation or action it takes runs from here.
 */
package com.welretro.jointdist.function.ui

import com.welretro.jointdist.function.R
import com.welretro.jointdist.function.databinding.FragmentFunctionConfigBinding
import com.welretro.lib_base.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FunctionConfigFragment : Hilt_FunctionConfigFragment<FragmentFunctionConfigBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_function_config

    override fun initView() {
        binding.apply {
            commonToolbar.title.setText(R.string.function_config)
            commonToolbar.back.setOnClickListener(NavBackClickListener(this@FunctionConfigFragment))
            configMain.setOnSettingItemClick(MainConfigClickListener(this@FunctionConfigFragment))
            patchArrival.setOnSettingItemClick(PatchArrivalClickListener(this@FunctionConfigFragment))
            repeatDaoPai.setOnSettingItemClick(RepeatPushClickListener(this@FunctionConfigFragment))
            singVerify.setOnSettingItemClick(SignVerifyClickListener(this@FunctionConfigFragment))
            uploadTimeSetting.setOnSettingItemClick(UploadTimeClickListener(this@FunctionConfigFragment))
            sendSomeoneElse.setOnSettingItemClick(SendSomeElseClickListener(this@FunctionConfigFragment))
        }
    }
}
