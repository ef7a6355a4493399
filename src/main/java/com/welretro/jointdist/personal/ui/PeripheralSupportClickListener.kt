/*
 * Opens the peripheral support settings screen when the setting row is clicked, by navigating the
 * settings fragment along a fixed navigation action.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.jointdist.personal.R
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.widget.SettingView.SettingClickListener

class PeripheralSupportClickListener(private val fragment: SettingFragment) : SettingClickListener {
    override fun onClick(v: View) {
        fragment.navigate(R.id.personal_action_personal_settingfragment_to_personal_peripheralsupportsettingfragment)
    }
}
