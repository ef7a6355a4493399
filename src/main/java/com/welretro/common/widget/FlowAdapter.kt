/*
 * Supplies tag views to a TagsFoldLayout, which calls createView and then bindView for each item
 * on every refresh. The layout links itself in when the adapter is set on it.
 */
package com.welretro.common.widget

import android.view.View
import android.view.ViewGroup

/** Items of a [TagsFoldLayout]: one view per item, made by [createView] and filled by [bindView]. */
abstract class FlowAdapter<T> {
    var items: List<T>? = null
    internal var layout: TagsFoldLayout? = null

    abstract fun createView(parent: ViewGroup?, item: T?, position: Int): View

    abstract fun bindView(view: View, item: T?, position: Int)

    /** Rebuilds the tag views of the layout the adapter is set on. */
    fun notifyDataChanged() {
        layout?.refreshViews()
    }

    fun notifyDataSetChanged() = notifyDataChanged()
}
