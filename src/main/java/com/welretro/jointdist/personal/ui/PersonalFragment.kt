/*
 * Builds the "mine" page. A header is filled from the signed-in user, and two menu lists use
 * PersonConfigAdapter. Taps on organisation-group items are routed with ARouter based on the
 * item's label. Taps on config-group items go to a dispatcher. The admin flag comes from the user
 * record before the config list is built, and it decides whether the function-config entry
 * appears.
 */
package com.welretro.jointdist.personal.ui

import com.blankj.utilcode.util.AppUtils
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.adapter.PersonConfigAdapter
import com.welretro.jointdist.personal.bean.PersonalConfigBean
import com.welretro.jointdist.personal.databinding.PersonalFragmentMineBinding
import com.welretro.lib_base.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import ext.click
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.session.CurrentUserHolder

@AndroidEntryPoint
class PersonalFragment: Hilt_PersonalFragment<PersonalFragmentMineBinding>() {

    /**
     * Stays false when no user info is present, which hides the admin-only entry.
     */
    private var admin = false

    override fun getLayoutId(): Int = R.layout.personal_fragment_mine

    override fun initView() {
        // Lets ARouter fill any injected fields before the view is set up.
        RouterHelper.getInstance().inject(this)
        CurrentUserHolder.userInfo?.let { user ->
            admin = user.isAdmin
            mBinding.cdcNameText.setText(user.cdcName)
            mBinding.nicknameText.setText(user.nickName)
            mBinding.phoneText.setText(user.phone)
            // Non-admins get an empty label rather than a hidden view.
            mBinding.adminText.setText(if (user.isAdmin) "管理员" else "")
        }
        val orgList = arrayListOf<PersonalConfigBean>()
        orgList.add(PersonalConfigBean(R.mipmap.my_message_ic, "机构信息"))
        orgList.add(PersonalConfigBean(R.mipmap.personal_info_ic, "人员信息"))
        orgList.add(PersonalConfigBean(R.mipmap.express_beand_ic, "快递品牌"))
        val orgAdapter = PersonConfigAdapter(requireContext())
        mBinding.orgRecyclerView.adapter = orgAdapter
        orgAdapter.setNewData(orgList)
        orgAdapter.setOnItemClickListener { adapter, _, position ->
            val itemPosition = adapter.getItem(position) as PersonalConfigBean
            // Items are matched by their display text, so these strings must match the labels
            // added above; any other label does nothing.
            when(itemPosition.buttonName) {
                "机构信息" -> {
                    RouterHelper.getInstance().build(PagePathConfig.PERSONAL_ROUTE_ORGANIZATION).navigation()
                }
                "人员信息" -> {
                    // Opens the same page with the same "information" type as a tap on the header
                    // background.
                    openPage("information")
                }
                "快递品牌" -> {
                    RouterHelper.getInstance().build(PagePathConfig.PERSONAL_ROUTE_EXPRESS_BRAND).navigation()
                }
                else -> {}
            }
        }

        val configList = arrayListOf<PersonalConfigBean>()
        // Only admins see the function-config entry, so config list positions shift by one between
        // admins and other users.
        if (admin) {
            configList.add(PersonalConfigBean(R.mipmap.config_ic, "功能配置"))
        }
        configList.add(PersonalConfigBean(R.mipmap.net_change_ic, "网络切换"))
        configList.add(PersonalConfigBean(R.mipmap.version_info_ic, "版本信息"))
        configList.add(PersonalConfigBean(R.mipmap.sms_icon, "服务&隐私协议"))
        configList.add(PersonalConfigBean(R.mipmap.setting_icon, "自定义设置"))
        val configAdapter = PersonConfigAdapter(requireContext())
        mBinding.configRecyclerView.adapter = configAdapter
        configAdapter.setNewData(configList)
        // The config list's taps are handled by the dispatcher, not by a label switch here.
        configAdapter.setOnItemClickListener(androidx.camera.core.CallbackDispatcher(this))
        mBinding.viewBgInformation.click {
            openPage("information")
        }
        // The version name of the installed app, prefixed with "v".
        mBinding.versionText.setText("v" + AppUtils.getAppVersionName())
    }

    /**
     * Opens the personal main activity and passes fromType as the "from_type" string extra.
     */
    fun openPage(fromType: String) {
        RouterHelper.getInstance().build("/personal/main_activity").withString("from_type", fromType).navigation()
    }
}
