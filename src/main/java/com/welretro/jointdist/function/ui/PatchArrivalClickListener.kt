/*
 * Opens the patch-arrival settings screen when its setting row is clicked.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.os.bundleOf
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView

class PatchArrivalClickListener(private val fragment: FunctionConfigFragment) :
    SettingView.SettingClickListener {
    override fun onClick(view: View) {
        fragment.navigate(
            R.id.function_config_action_function_config_functionconfigfragment_to_function_config_patcharrivalfragment,
            bundleOf(
                "TAB_NAME" to "REPAIR_COME",
                "TOOLBAR_TITLE" to fragment.getString(R.string.function_config_patch_arrival),
                "RV_HEADER_TEXT" to fragment.getString(R.string.function_config_patch_arrival_tips)
            )
        )
    }
}
