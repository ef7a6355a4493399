/*
 * Inflates the title-bar layout into itself and exposes the left root, button and container, the
 * title, and the right root, container and button as properties for callers to fill in. Each
 * lookup uses !!, so construction throws if the layout lacks one of these ids. setTitleMaxWidth
 * reads measured widths, so it only gives a useful result after the side containers have been
 * measured.
 */
package com.brivitro.framework.zrn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivitro.framework.zrn.R

import app.util2.AppContext

class ZRNTitleBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                            defaultStyle: Int = 0) : ConstraintLayout(context, attributeSet, defaultStyle) {

    val leftRoot: LinearLayout
    val leftButton: ZRNTitleBarActionView
    val leftContainer: LinearLayout

    val title: TextView

    val rightRoot: LinearLayout
    val rightContainer: LinearLayout
    val rightButton: ZRNTitleBarActionView

    init {
        // Because this view is passed as the root, the inflated children are attached to this
        // ConstraintLayout, and the call returns this view.
        val view = ViewGroup.inflate(context, R.layout.lego_zrn_title_bar, this)
        // 容器
        leftRoot = view.findViewById<LinearLayout>(R.id.ll_left)!!
        leftButton = view.findViewById<ZRNTitleBarActionView>(R.id.tbv_back)!!
        leftContainer = view.findViewById<LinearLayout>(R.id.ll_title_bar_left)!!
        title = view.findViewById<TextView>(R.id.txt_title_bar_title)!!
        rightRoot = view.findViewById<LinearLayout>(R.id.ll_right)!!
        rightContainer = view.findViewById<LinearLayout>(R.id.ll_title_bar_right)!!
        rightButton = view.findViewById<ZRNTitleBarActionView>(R.id.tbv_more)!!
        // Making the bar clickable lets it consume taps instead of passing them to views behind
        // it.
        isClickable = true
    }

    /**
     * 设置标题栏标题的最大宽度，防止覆盖左右两边的按钮
     */
    fun setTitleMaxWidth() {
        // This uses the full screen width rather than the bar's own width.
        val currentWidth = AppContext.application.resources.displayMetrics.widthPixels
        // Before a measure pass both measured widths are 0, so the title gets the whole screen
        // width.
        val maxSideWidth = Math.max(leftRoot.measuredWidth, rightRoot.measuredWidth)
        // Subtracting the wider side on both sides, e.g. screen 1080 and sides 200 and 150 give a
        // max width of 680.
        title.maxWidth = currentWidth - 2 * maxSideWidth
    }

}
