/*
 * Wraps a new full-size FrameLayout as a RecyclerView holder and exposes it as a typed container.
 */
package com.brivitro.framework.zrn.components.viewpager

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

class ViewPagerViewHolder private constructor(view: FrameLayout) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): ViewPagerViewHolder = ViewPagerViewHolder(
            FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Only the container's own instance state is skipped; its children are still
                // saved.
                isSaveEnabled = false
            })
    }

    val container get() = itemView as FrameLayout
}
