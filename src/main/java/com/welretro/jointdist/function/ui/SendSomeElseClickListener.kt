/*
 * Opens the send-some-else screen when its setting row is clicked.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView

class SendSomeElseClickListener(private val fragment: FunctionConfigFragment) :
    SettingView.SettingClickListener {
    override fun onClick(view: View) {
        // Navigates with no argument bundle.
        fragment.navigate(R.id.function_config_action_function_config_functionconfigfragment_to_function_config_sendsomeelsefragment)
    }
}
