/*
 * Opens the upload-time setting screen with its tab name, toolbar title and header tip.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import androidx.core.os.bundleOf
import com.welretro.jointdist.function.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView

class UploadTimeClickListener(private val fragment: FunctionConfigFragment) :
    SettingView.SettingClickListener {
    override fun onClick(view: View) {
        fragment.navigate(
            R.id.function_config_action_function_config_functionconfigfragment_to_function_config_uploadtimesettingfragment,
            bundleOf(
                "TAB_NAME" to "UPLOAD_TIME_CONFIG",
                "TOOLBAR_TITLE" to fragment.getString(R.string.function_config_upload_time_setting),
                "RV_HEADER_TEXT" to fragment.getString(R.string.function_config_upload_time_setting_tip)
            )
        )
    }
}
