/*
 * Tells the quick-adapter diff which home business rows changed by comparing old and new entries
 * with equals.
 */
package com.welretro.jointdist.main.diff

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.welretro.service.repo.bean.HomeBizDB

class DiffHomeBizCallBack(dataList: List<HomeBizDB>) : BaseQuickDiffCallback<HomeBizDB>(dataList) {

    override fun areContentsTheSame(oldItem: HomeBizDB, newItem: HomeBizDB): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity also uses equality, so an edited row appears removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: HomeBizDB, newItem: HomeBizDB): Boolean {
        return oldItem == newItem
    }
}
