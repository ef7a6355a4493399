/*
 * Passes a view click to one of two owners, chosen by which secondary constructor built it, along
 * with the item position captured at construction.
 */
package com.welretro.netswitch.view

import android.view.View
import com.youth.banner.adapter.BannerAdapter

class ClickDispatcher private constructor(
    private val kind: Int,
    private val owner: Any,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 comes only from the LineAddressAdapter constructor, so this cast matches; kind 1
        // goes to the banner branch.
        if (kind == 0) {
            val index = this.position
            (this.owner as com.welretro.netswitch.view.LineAddressAdapter).itemClickListener?.onItemClick(view, index)
        } else {
            val p = this.position
            BannerAdapter.b(this.owner as com.youth.banner.adapter.BannerAdapter<*, *>, p, view)
        }
    }
    constructor(owner: LineAddressAdapter, position: Int) : this(0, owner, position) {}
    constructor(owner: BannerAdapter<*, *>, position: Int) : this(1, owner, position) {}
}
