/*
 * Sets up the custom settings screen: the toolbar, a settings row whose clicks go to a device
 * switch listener, and a check box restored from saved preferences.
 */
package com.welretro.jointdist.personal.ui

import com.welretro.common.widget.OnClickDispatcher
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentCustomSettingsBinding
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.utils.SpUtils

/**
 * 自定义设置
 */
class CustomSettingsFragment : BaseFragment<PersonalFragmentCustomSettingsBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.personal_fragment_custom_settings
    }

    override fun initView() {
        mBinding.toolbar.title.setText(R.string.personal_custom_settings)
        mBinding.toolbar.back.setOnClickListener(OnClickDispatcher(this))
        mBinding.settingView.setOnSettingItemClick(DeviceSwitchClickListener(this))
        // The listener is attached before isChecked is set below, so that assignment fires it
        // whenever it changes the box's state.
        mBinding.checkBox.setOnCheckedChangeListener(ScanVoiceSwitchListener.INSTANCE)
        // With nothing stored, the default true leaves the box checked.
        val checked = SpUtils.getBoolean(
            "sp_enter_scan_page_voice_set_max",
            true
        )
        mBinding.checkBox.isChecked = checked
    }
}
