package com.welretro.jointdist.search.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.StatisticslistResBean
import com.welretro.service.repo.DbHelper

/**
 * Rows list one brand's count, keyed by expressCd.
 */
class CategoryBaseAdapter : BaseQuickAdapter<StatisticslistResBean, BaseViewHolder>(R.layout.search_item_category, null) {




    override fun convert(helper: BaseViewHolder, item: StatisticslistResBean) {
        // 设置点击事件
        helper.addOnClickListener(R.id.all_item_cl)


        helper.setText(R.id.count, item.qty.toString())
        // The brand lookup may return null; in that case the name and logo views are cleared,
        // so a recycled row does not show the previous item's brand.
        val expressBrandByCode1 = DbHelper.getExpressBrandByCode1(mContext, item.expressCd)
        expressBrandByCode1?.let {
            helper.setText(R.id.text, it.fullName.toString())
            val imageView = helper.getView<ImageView>(R.id.img)
            imageView.load(it.logoUrl)
        } ?: run {
            helper.setText(R.id.text, "")
            helper.getView<ImageView>(R.id.img).load(null as String?)
        }

    }
}
