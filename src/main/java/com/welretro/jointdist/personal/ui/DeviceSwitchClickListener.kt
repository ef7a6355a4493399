/*
 * Opens the device switch screen when its setting row is clicked, by navigating the custom
 * settings fragment along a fixed navigation action.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.jointdist.personal.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView.SettingClickListener

class DeviceSwitchClickListener(private val fragment: CustomSettingsFragment) :
    SettingClickListener {
    override fun onClick(v: View) {
        fragment.navigate(R.id.personal_action_personal_customsettingsfragment_to_fragment_device_sswitch)
    }
}
