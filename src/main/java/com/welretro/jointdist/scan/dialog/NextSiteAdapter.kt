/*
 * Binds each SiteInfo to a row of the shared bottom-list layout, showing only its siteName in that
 * row's text view.
 */
package com.welretro.jointdist.scan.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.jointdist.scan.bean.SiteInfo

class NextSiteAdapter :
    BaseQuickAdapter<SiteInfo, BaseViewHolder>(R.layout.item_bottomlist) {

    override fun convert(holder: BaseViewHolder, item: SiteInfo) {
        holder.setText(R.id.textview, item.siteName)
    }
}
