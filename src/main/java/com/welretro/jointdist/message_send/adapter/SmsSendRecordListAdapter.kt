/*
 * Binds daily SMS statistics rows (date, total, success, failure) with alternating background
 * colours. Rows from the last position onward get a bottom-rounded drawable instead. The caller
 * must keep count equal to the list size.
 */
package com.welretro.jointdist.message_send.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.bean.SignMsgStatisticsVo

class SmsSendRecordListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.message_send_item_sms_send_statistical) {

	/**
	 * Must equal the item count. With the default 0 the check compares against -1 and never
	 * matches.
	 */
	var count: Int = 0
	/**
	 * Only ever set to true here. Once set, every row bound afterwards takes the rounded-drawable
	 * branch.
	 */
	var lastItemReached = false // 是否到达列表尾部

	override fun convert(holder: BaseViewHolder, item: Any) {
		// Every item must be a SignMsgStatisticsVo, or the cast throws.
		item as SignMsgStatisticsVo
		holder.addOnClickListener(R.id.statistical_list_tab_ll)
		holder.setText(R.id.date_tv, item.syncDate)
			.setText(R.id.total_tv, "${item.sumQty}")
			.setText(R.id.suce_tv, "${item.succQty}")
			.setText(R.id.fail_tv, "${item.failQty}")

		if (holder.layoutPosition == count - 1) {
			lastItemReached = true
		}

		holder.getView<LinearLayout>(R.id.statistical_list_tab_ll).apply {
			// Parity picks the colour: position 0 is white and position 1 is grey.
			if (holder.layoutPosition % 2 == 1) {
				if (lastItemReached) {
					background = mContext.resources.getDrawable(R.drawable.btn_bg_grey_bottom_radiu8)
				} else {
					setBackgroundColor(mContext.resources.getColor(R.color.color_grey_fb))
				}
			} else {
				if (lastItemReached) {
					background = mContext.resources.getDrawable(R.drawable.btn_bg_white_bottom_radiu8)
				} else {
					setBackgroundColor(mContext.resources.getColor(R.color.white_ff))
				}
			}
		}
	}
}
