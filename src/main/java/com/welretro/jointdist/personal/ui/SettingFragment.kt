/*
 * Settings screen with a toolbar title and back button, plus three setting items that each get
 * their own click listener. The log-upload item is wired up but then hidden.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentSettingBinding
import com.welretro.lib_base.base.BaseFragment

class SettingFragment : BaseFragment<PersonalFragmentSettingBinding>() {

    override fun getLayoutId(): Int = R.layout.personal_fragment_setting

    override fun initView() {
        mBinding.apply {
            toolbarBinding.tvTitle.setText(R.string.personal_setting)
            toolbarBinding.ivBack.setOnClickListener(DispatchingClickListener(this@SettingFragment))
            // The peripheral and DNS listeners receive the fragment; LogUploadClickListener takes
            // no argument.
            itemPeripheralSupportSetting.setOnSettingItemClick(PeripheralSupportClickListener(this@SettingFragment))

            uploadLogSetting.setOnSettingItemClick(LogUploadClickListener())

            networkChangeSetting.setOnSettingItemClick(DnsNetworkClickListener(this@SettingFragment))

            // Set to GONE after its listener is attached, so the item takes no space and the user
            // cannot tap it.
            uploadLogSetting.visibility = View.GONE
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
