/*
 * Tells the quick-adapter diff which home operation rows changed by comparing old and new entries
 * with equals.
 */
package com.welretro.jointdist.main.diff

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.welretro.service.repo.bean.HomeOperateDB

class DiffHomeOperateCallBack(dataList: List<HomeOperateDB>) : BaseQuickDiffCallback<HomeOperateDB>(dataList) {

    override fun areContentsTheSame(oldItem: HomeOperateDB, newItem: HomeOperateDB): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity also uses equality, so an edited row appears removed and reinserted, not updated.
     */
    override fun areItemsTheSame(oldItem: HomeOperateDB, newItem: HomeOperateDB): Boolean {
        return oldItem == newItem
    }
}
