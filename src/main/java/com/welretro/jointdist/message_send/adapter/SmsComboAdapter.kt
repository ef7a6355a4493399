/*
 * Binds recharge package items into rows showing the message count, the sale price and a
 * struck-through original price. Row taps are reported through the child-click listener on the row
 * layout. Selection lives in item.selected, so the caller toggles it and refreshes the list to
 * move the highlight.
 */
package com.welretro.jointdist.message_send.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.bean.GoodsInfoResponseDTO

class SmsComboAdapter : BaseQuickAdapter<GoodsInfoResponseDTO, BaseViewHolder>(R.layout.message_send_item_sms_recharge) {
	override fun convert(holder: BaseViewHolder, item: GoodsInfoResponseDTO) {
		item as GoodsInfoResponseDTO

		holder.setText(R.id.pay_num_tv, "${item.remark}条")
			.setText(R.id.need_money_now_tv, "售${item.goodsPrice}元")
			.setText(R.id.need_money_origin_tv, "原价${item.goodsOriginalPrice}元")

		val needMoneyOriginTv = holder.getView<TextView>(R.id.need_money_origin_tv)
		// Assigning flags replaces all the paint's flags with the strike-through flag alone
		// instead of adding it to them.
		needMoneyOriginTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
		holder.addOnClickListener(R.id.item_sms_combo_cl)

		val cl = holder.getView<ConstraintLayout>(R.id.item_sms_combo_cl)
		// Both branches set a background because rows are recycled, so a reused row never keeps an
		// earlier item's highlight.
		cl.background = if (item.selected) mContext.resources.getDrawable(R.drawable.grey_with_blue_4_radius_bg) else mContext.resources.getDrawable(R.drawable.grey_4_radius_bg)
	}
}
