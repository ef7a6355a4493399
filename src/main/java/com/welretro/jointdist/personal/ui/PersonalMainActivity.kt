/*
 * Hosts the personal module's navigation graph and picks its first screen from the routed
 * "from_type" extra. initData injects the extra, colours the status and navigation bars, and
 * inflates the graph. It then changes the graph's start destination and only after that attaches
 * the graph to the controller.
 */
package com.welretro.jointdist.personal.ui

import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.databinding.PersonalActivityMainBinding
import com.welretro.lib_base.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.immersion.ImmersionController
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
@AndroidEntryPoint
@Route(path = "/personal/main_activity")
class PersonalMainActivity : Hilt_PersonalMainActivity<PersonalActivityMainBinding>() {

    /**
     * Matched exactly and case-sensitively against the keys below. For example "versioninfo" is
     * all lowercase while "smsSendRecord" is camel case, so callers must pass these exact strings.
     */
    @Autowired(name = "from_type")
    lateinit var fromType: String

    override fun getLayoutId(): Int = R.layout.personal_activity_main

    override fun initData() {
        // ARouter 注册
        RouterHelper.getInstance().inject(this)
        ImmersionController.create(this)
            .statusBarColor(R.color.grey_ff_f6)
            .navigationBarColor(R.color.grey_ff_f6)
            .statusBarDarkFont(true)
            .navigationBarDarkFont(true)
            .init()

        // 导航设置
        val navController = findNavController(R.id.fragment_container)
        // A freshly inflated graph is not yet attached, so its start destination can still be
        // changed.
        val navigationGraph = navController.navInflater.inflate(R.navigation.personal_nav_main)
        // Any value not listed, for example "Information", falls to the empty else branch and
        // keeps the start destination declared in the navigation XML.
        when (fromType) {
            "information" -> {
                navigationGraph.setStartDestination(R.id.fragment_information)
            }
            "organization" -> {
                navigationGraph.setStartDestination(R.id.fragment_organization)
            }
            "setting" -> {
                navigationGraph.setStartDestination(R.id.personal_settingfragment)
            }
            "customSetting" -> {
                navigationGraph.setStartDestination(R.id.personal_customsettingsfragment)
            }
            "operateLog" -> {
                navigationGraph.setStartDestination(R.id.personal_operatelogfragment)
            }
            "smsSendRecord" -> {
                navigationGraph.setStartDestination(R.id.personal_smssendrecordfragment)
            }
            "versioninfo" -> {
                navigationGraph.setStartDestination(R.id.personal_versioninfofragment)
            }

            "privacyAgreement" -> {
                navigationGraph.setStartDestination(R.id.fragment_agreement)
            }

            else -> {

            }
        }
        // Set last: the controller opens the start destination when the graph is set, so an
        // override made after this line would not change the first screen.
        navController.setGraph(navigationGraph)
    }
}
