/*
 * Sets the tab titles for the TabLayoutMediator. Only positions 0 and 1 get a title; tabs at any
 * other position keep no text.
 */
package com.welretro.jointdist.personal.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object TabTitleConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = "操作记录"
            1 -> tab.text = "官方轨迹"
        }
    }
}
