/*
 * A GridView that, when its layout height is wrap_content, measures against an almost unbounded
 * AT_MOST height so that all rows are laid out instead of scrolled; other heights are measured
 * unchanged.
 */
package com.welretro.jointdist.role_manage.widge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

/**
 * 自定义GridView
 */
class MyGridView : GridView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //重新定义高度
        val expandSpec = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec reserves for
            // size, because the top two bits hold the mode.
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
