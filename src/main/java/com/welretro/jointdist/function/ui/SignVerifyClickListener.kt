/*
 * Opens the sign-verify settings on the shared main-config destination when its row is clicked.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.os.bundleOf
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView

class SignVerifyClickListener(private val fragment: FunctionConfigFragment) :
    SettingView.SettingClickListener {
    override fun onClick(view: View) {
        fragment.navigate(
            R.id.function_config_action_function_config_functionconfigfragment_to_function_config_mainconfigfragment,
            bundleOf(
                "form_page" to "config",
                "TAB_NAME" to "SIGN_CHECK_DISP",
                "TOOLBAR_TITLE" to fragment.getString(R.string.function_config_sing_verify),
                "RV_HEADER_TEXT" to fragment.getString(R.string.function_config_sing_verify_tips)
            )
        )
    }
}
