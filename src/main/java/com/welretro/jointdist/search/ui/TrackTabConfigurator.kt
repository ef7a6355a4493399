/*
 * Gives the tabs of a two-tab track view their titles and converts picker action items into picker
 * entity beans through ZMASPicker. Java callers use the shared instances in the companion object
 * as static fields.
 */
package com.welretro.jointdist.search.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brivitro.framework.pickerview.bean.MultiStageBean
import com.brivitro.framework.zmas.base.util.ListUtils
import com.brivitro.framework.zmas.window.api.ZMASPicker
import com.brivitro.framework.zmas.window.api.request.ZMASPickerBean

// 构造参数未使用，各实例行为相同
class TrackTabConfigurator(mode: Int) : TabLayoutMediator.TabConfigurationStrategy,
    ListUtils.ConvertCallback<ZMASPickerBean.ActionItem, MultiStageBean.EntityBean> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 get a title, and any other position keeps the tab's existing
        // text.
        when (position) {
            0 -> tab.text = "操作记录"
            1 -> tab.text = "官方轨迹"
        }
    }

    /**
     * A picker action item as a third-level entry of the linked picker.
     */
    override fun call(item: ZMASPickerBean.ActionItem): MultiStageBean.EntityBean {
        return ZMASPicker.convertToEntityBean(item)
    }

    companion object {
        /**
         * JvmField exposes each instance to Java as a plain static field, without a getter.
         */
        @JvmField
        val RECORD_TAB = TrackTabConfigurator(0)

        @JvmField
        val TRACK_TAB = TrackTabConfigurator(1)

        @JvmField
        val UNUSED_TAB = TrackTabConfigurator(2)
    }
}
