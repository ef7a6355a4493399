/*
 * Version information screen. It sets the toolbar title and back listener, builds the version
 * label from the installed app's version name, and wires the action button and label to click
 * handlers.
 */
package com.welretro.jointdist.personal.ui

import click.ViewClickHandler
import com.blankj.utilcode.util.AppUtils
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.common.widget.OnClickDispatcher
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentVersionInfoBinding
import com.welretro.lib_base.base.BaseFragment

class VersionInfoFragment : BaseFragment<PersonalFragmentVersionInfoBinding>() {

    override fun getLayoutId(): Int = R.layout.personal_fragment_version_info

    override fun initView() {
        mBinding.apply {
            toolbarBinding.let {
                it.tvTitle.setText(R.string.personal_version_info)
                // The back button, action button and label each use a different click handler
                // type.
                it.ivBack.setOnClickListener(OnClickDispatcher(this@VersionInfoFragment))
            }
            // 版本号
            versionText.text = buildString {
                append("当前版本v")
                append(AppUtils.getAppVersionName())
                append("/扫码下载APP")
            }
            actionButton.setOnClickListener(DispatchingClickListener(this@VersionInfoFragment))
            labelText.setOnClickListener(ViewClickHandler(this@VersionInfoFragment))
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
