/*
 * Opens the main configuration screen from the function-config list when its setting row is
 * clicked.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.os.bundleOf
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView

class MainConfigClickListener(private val fragment: FunctionConfigFragment) :
    SettingView.SettingClickListener {
    override fun onClick(view: View) {
        fragment.navigate(
            R.id.function_config_action_function_config_functionconfigfragment_to_function_config_mainconfigfragment,
            bundleOf(
                "TAB_NAME" to "APP_SHOW",
                "TOOLBAR_TITLE" to fragment.getString(R.string.function_config_main),
                "RV_HEADER_TEXT" to fragment.getString(R.string.function_config_main_tips)
            )
        )
    }
}
