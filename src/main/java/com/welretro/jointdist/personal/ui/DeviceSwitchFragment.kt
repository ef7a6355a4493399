/*
 * Shows two selectable items, phone model and machine model, and marks one as chosen from a stored
 * integer. initView reads that value once and calls one of two layout methods. Each method sets
 * both check boxes and both backgrounds, so the pair always ends in opposite states. Clicks on the
 * two items go to separate click handlers.
 */
package com.welretro.jointdist.personal.ui

import click.ViewClickHandler
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.common.widget.OnClickDispatcher
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentDeviceSwitchBinding
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.utils.SpUtils

/**
 * 设备切换
 */
class DeviceSwitchFragment : BaseFragment<PersonalFragmentDeviceSwitchBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.personal_fragment_device_switch
    }

    override fun initView() {
        mBinding.commonToolbar.title.setText(R.string.personal_device_switch)
        mBinding.commonToolbar.back.setOnClickListener(DispatchingClickListener(this))
        // Only a stored value of 1 selects the first layout. Any other value, including whatever
        // getInt returns when nothing is stored, selects the second.
        if (SpUtils.getInt("device_model") == 1) {
            showModelOneLayout()
        } else {
            showModelTwoLayout()
        }
        mBinding.itemPhoneModel.setOnClickListener(ViewClickHandler(this))
        mBinding.itemMachineModel.setOnClickListener(OnClickDispatcher(this))
    }

    fun showModelOneLayout() {
        mBinding.phoneModelAcb.isChecked = false
        mBinding.machineModelAcb.isChecked = true
        // If the fragment is not attached, context is null and the chain yields null, which clears
        // the background.
        mBinding.itemPhoneModel.background = context?.resources?.getDrawable(R.drawable.dp_8_radius_bg)
        mBinding.itemMachineModel.background = context?.resources?.getDrawable(R.drawable.white_with_blue_8_radius_background)
    }

    fun showModelTwoLayout() {
        mBinding.phoneModelAcb.isChecked = true
        mBinding.machineModelAcb.isChecked = false
        mBinding.itemPhoneModel.background = context?.resources?.getDrawable(R.drawable.white_with_blue_8_radius_background)
        mBinding.itemMachineModel.background = context?.resources?.getDrawable(R.drawable.dp_8_radius_bg)

    }

}
