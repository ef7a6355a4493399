/*
 * Opens the repeat-push setting by reusing the patch-arrival destination with a different tab.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.os.bundleOf
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView

class RepeatPushClickListener(private val fragment: FunctionConfigFragment) :
    SettingView.SettingClickListener {
    override fun onClick(view: View) {
        fragment.navigate(
            R.id.function_config_action_function_config_functionconfigfragment_to_function_config_patcharrivalfragment,
            bundleOf(
                "TAB_NAME" to "CAN_REPEAT_PUSH_TRACE_CONFIG",
                "TOOLBAR_TITLE" to fragment.getString(R.string.function_config_repeat_dao_pai)
            )
        )
    }
}
