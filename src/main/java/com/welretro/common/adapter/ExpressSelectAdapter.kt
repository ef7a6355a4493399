/*
 * Binds express brand rows for a selection dialog, showing each brand's short name and a logo
 * chosen by row position. The divider is hidden on the row at the last index of brands, so brands
 * should hold the same list the adapter shows.
 */
package com.welretro.common.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.service.repo.bean.ExpressBrandBean

class ExpressSelectAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_dialog_list, null) {

    var brands: List<ExpressBrandBean>? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as ExpressBrandBean
        holder.setText(R.id.express_name_tv, bean.shortName)
        // On rows after the first, a blank logo URL shows the launcher icon only when fullName
        // equals the fixed literal and hides the logo otherwise. A non-blank URL is loaded with a
        // placeholder shown while it is fetched.
        if (holder.position != 0) {
            if (bean.logoUrl.isNullOrBlank()) {
                if (bean.fullName == "未知") {
                    holder.setVisible(R.id.logo_iv, true).getView<ImageView>(R.id.logo_iv)
                        .setImageResource(R.mipmap.ic_launcher)
                } else {
                    holder.setVisible(R.id.logo_iv,  false)
                }
            } else {
                holder.setVisible(R.id.logo_iv,  true)
                holder.getView<ImageView>(R.id.logo_iv).load(bean.logoUrl) {
                    placeholder(R.mipmap.img_placeholder)
                }
            }
        }

        // The first row shows no logo; the other rows keep the visibility set by the branch above.
        if (holder.position == 0) {
            holder.setGone(R.id.logo_iv, false)
        }
        if (brands != null  && holder.position == brands!!.size - 1) {
            holder.setVisible(R.id.divider_view, false)
        }
    }
}
