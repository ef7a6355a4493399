/*
 * Sets RecyclerView item offsets in one of two ways. Either every item gets one fixed rectangle,
 * or, by default, horizontalSpacing is split across columns so that each gap between neighbours
 * adds up to it, with topSpacing above every row but the first.
 */
package com.welretro.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private var spanCount: Int = 3, private var topSpacing: Int = 20,
    private var horizontalSpacing: Int = 20
) : RecyclerView.ItemDecoration() {

    /** Fixed spacing around every item: left, top, right, bottom (px). */
    private var itemOffsets: Rect? = null

    constructor(left: Int, top: Int, right: Int, bottom: Int) : this() {
        itemOffsets = Rect(left, top, right, bottom)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        itemOffsets?.let {
            outRect.set(it)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // 列
        val column = position % spanCount
        // With spanCount 3 and a spacing of 20, the columns get left/right offsets of 0/14, 6/7
        // and 13/0, so the gaps are 14 + 6 and 7 + 13, both 20.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (position >= spanCount) {
            outRect.top = topSpacing
        }


    }

}
