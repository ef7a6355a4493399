/*
 * Serves as the tab titler for a two-page TabLayoutMediator and as a list update callback that
 * raises an upload track's retry count. The companion holds one shared instance for each use.
 */
package com.welretro.jointdist.search.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brivitro.framework.zmas.base.util.ListUtils
import com.brivitro.framework.zmas.cat.db.UpLoadManager
import com.brivitro.framework.zmas.cat.db.entity.Track

class SearchTabConfigurator(kind: Int) : TabLayoutMediator.TabConfigurationStrategy, ListUtils.UpdateCallback<Track> {
    override fun update(track: Track) {
        UpLoadManager.increaseRetryCount(track)
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Positions past 1 keep the tab's existing text.
        when (position) {
            0 -> tab.text = "操作记录"
            1 -> tab.text = "官方轨迹"
        }
    }

    companion object {
        @JvmField
        val TAB_STRATEGY = SearchTabConfigurator(0)

        @JvmField
        val TRACK_UPDATE_CALLBACK = SearchTabConfigurator(1)
    }
}
