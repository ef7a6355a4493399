/*
 * Hosts the function-configuration navigation screen. In initData it injects the routed
 * "from_type" argument and styles the system bars. Only when the screen is opened from home does
 * it inflate the config graph, start it at the main config fragment and pass that fragment the
 * sign-verify tab arguments.
 */
package com.welretro.jointdist.function

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.immersion.ImmersionController
import com.welretro.jointdist.function.databinding.ActivityFunctionConfigBinding
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import dagger.hilt.android.AndroidEntryPoint
@Route(path = "/function_config/main_activity")
@AndroidEntryPoint
class FunctionConfigActivity : Hilt_FunctionConfigActivity<ActivityFunctionConfigBinding>() {


    @Autowired(name = "from_type")
    lateinit var fromType: String

    override fun getLayoutId(): Int = R.layout.activity_function_config

    override fun initData() {
        // Injection has to run before fromType is read below, because fromType is lateinit. If the
        // extra was missing, that read throws UninitializedPropertyAccessException.
        RouterHelper.getInstance().inject(this)
        ImmersionController.with(this).apply {
            statusBarColor(R.color.grey_ff_f6)
            navigationBarColor(R.color.grey_ff_f6)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            init()
        }

        // No graph is set here for any other origin.
        if (fromType == "home") {
            val navController = findNavController(R.id.fragment)
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.function_config_navigation)
            graph.setStartDestination(R.id.function_config_mainconfigfragment)
            val toolbarTitle = getString(R.string.function_config_sing_verify)
            val rvHeaderTipsText = getString(R.string.function_config_sing_verify_tips)
            // These arguments reach the start destination. Receivers have to read these exact
            // keys, including "form_page".
            navController.setGraph(graph, bundleOf(
                "form_page" to fromType,
                "TAB_NAME" to "SIGN_CHECK_DISP",
                "TOOLBAR_TITLE" to toolbarTitle,
                "RV_HEADER_TEXT" to rvHeaderTipsText))
        }



    }

}
