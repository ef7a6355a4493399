/*
 * Replaces the list's data and, when the new list is null or empty, sets as the empty view a
 * centred TextView with the given text and 48-pixel vertical padding.
 */
package com.welretro.lib_base.base

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A list adapter that shows a "no data" line (or the given text) in place of an empty list
 * (setNewDataWithEmpty).
 */
abstract class BaseEmptyQuickAdapter<T, K : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, K>(layoutResId) {

    fun setNewDataWithEmpty(data: List<T>?, emptyText: String = "暂无数据") {
        setNewData(data)
        if (data.isNullOrEmpty()) {
            // The TextView needs the attached RecyclerView's context, so an unattached adapter
            // gets no empty view.
            recyclerView?.let {
                setEmptyView(TextView(it.context).apply {
                    text = emptyText
                    gravity = Gravity.CENTER
                    setPadding(0, 48, 0, 48)
                })
            }
        }
    }
}
