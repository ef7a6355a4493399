/*
 * Binds bottom-sheet rows whose items are Pairs, showing the first element as text.
 */
package com.welretro.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R

class SelQueryTypeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_bottomlist) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val pair = item as Pair<*, *>
        // first must be a CharSequence or null, otherwise this cast throws.
        holder.setText(R.id.textview, pair.first as CharSequence?)
    }

}
