/*
 * Holds an adapter and rebuilds every tag view from scratch on each refresh, limiting the flexbox
 * to one line while folded. setAdapter links the layout and adapter both ways so the adapter's
 * notify calls reach refreshViews.
 */
package com.welretro.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Wrapping row of tags (the problem tags of a category-list row); folded to one line until
 * [isShowLine] (also called [expanded]) is set.
 */
class TagsFoldLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    var tagsAdapter: FlowAdapter<*>? = null

    /**
     * Changing this value has no effect until the next refreshViews, which reads it to set
     * maxLine.
     */
    var isShowLine = false

    var expanded: Boolean
        get() = isShowLine
        set(value) { isShowLine = value }

    /** the view holding the tags: this layout */
    val flowList: TagsFoldLayout get() = this

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setAdapter(adapter: FlowAdapter<*>) {
        tagsAdapter = adapter
        adapter.layout = this
        refreshViews()
    }

    fun refreshViews() {
        removeAllViews()
        maxLine = if (isShowLine) -1 else 1 // -1: flexbox's NOT_SET, no line limit
        @Suppress("UNCHECKED_CAST")
        val adapter = (tagsAdapter ?: return) as FlowAdapter<Any?>
        adapter.items?.forEachIndexed { i, item ->
            addView(adapter.createView(this, item, i).also { adapter.bindView(it, item, i) })
        }
    }
}
