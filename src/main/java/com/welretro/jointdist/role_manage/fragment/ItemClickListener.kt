package com.welretro.jointdist.role_manage.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welretro.lib_base.base.paging.BasePagingAdapter

/**
 * A tap on a paged list's row: hands the row's item to the adapter's onItemClick.
 */
class ItemClickListener<T : Any>(
    private val adapter: BasePagingAdapter<T>,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.snapshot()[position]?.let { adapter.onItemClick(it) }
    }
}
