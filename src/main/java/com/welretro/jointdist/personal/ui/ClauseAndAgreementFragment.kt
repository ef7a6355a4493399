/*
 * Shows a screen with two setting rows, each opening the in-app web view page through the router
 * with its own title and page address. initView sets the toolbar and gives both rows one shared
 * listener, which picks the page from the clicked row's id.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import click.ViewClickHandler
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalFragmentAgreementBinding
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.widget.SettingView
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
/**
 * 隐私条款
 */
class ClauseAndAgreementFragment : BaseFragment<PersonalFragmentAgreementBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.personal_fragment_agreement
    }

    override fun initView() {
        mBinding.toolbar.title.setText(R.string.personal_privacy_information)
        mBinding.toolbar.back.setOnClickListener(ViewClickHandler(this))
        mBinding.serviceTerms.setOnSettingItemClick(settingClickListener)
        mBinding.privacyInfo.setOnSettingItemClick(settingClickListener)
    }


    /**
     * One listener serves both rows, and a null view or any other id does nothing. As a property
     * initializer it is built with the fragment, so it already exists when initView hands it to
     * the rows.
     */
    val settingClickListener = object : SettingView.SettingClickListener {
        override fun onSettingItemClick(v: View?) {
            when (v?.id) {
                R.id.item_service_terms -> {
                    RouterHelper.getInstance()
                        .build("/web_view/web_view_activity")
                        .withString("webViewTitle", "服务条款")
                        .withString("url", "https://h5.company.example/htmls/service-terms.html")
                        .navigation()
                }
                R.id.item_privacy_info -> {
                    RouterHelper.getInstance()
                        .build("/web_view/web_view_activity")
                        .withString("webViewTitle", "隐私协议")
                        .withString("url", "https://h5.company.example/htmls/privacy-agreement.html")
                        .navigation()
                }
            }
        }

    }


}
