/*
 * Supplies the single footer item a Paging LoadStateAdapter shows, built in code as a centered,
 * full-width TextView. Binding picks the text and the click behavior from the current LoadState.
 */
package com.welretro.lib_base.widget

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Footer row of the paged lists: "loading" while the next page loads, "failed, tap to retry" after
 * an error (a tap calls [retry]), nothing once the list is complete.
 */
class FooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<FooterAdapter.FooterHolder>() {

    class FooterHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // 12dp converted to pixels and truncated; at density 2.75 it is 33.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return FooterHolder(textView)
    }

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        if (loadState is LoadState.Error) {
            holder.textView.text = "加载失败，点击重试"
            holder.textView.setOnClickListener { retry() }
        } else {
            holder.textView.text = "加载中…"
            holder.textView.setOnClickListener(null)
        }
    }
}
