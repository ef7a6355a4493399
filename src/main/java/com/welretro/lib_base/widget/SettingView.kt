/*
 * Builds a settings row in code as a horizontal LinearLayout of two TextViews, taking their
 * starting text from the layout's android:text and android:hint. One click listener on the whole
 * row reads clickListener at tap time, so either setter can be called after inflation.
 */
package com.welretro.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One row of a settings list: a title on the left (android:text in the layout) and a value on the
 * right (android:hint, or setRightText/setDesc). A tap on the row goes to the row's
 * SettingClickListener.
 */
class SettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told of a tap on the row; implementers override the one of the three forms they use. */
    interface SettingClickListener {
        /**
         * The default chain runs onSettingClick, then onSettingItemClick, then onClick. Overriding
         * any link cuts off the ones after it, and a null view never reaches onClick.
         */
        fun onSettingClick(view: View?) = onSettingItemClick(view)
        fun onSettingItemClick(v: View?) {
            if (v != null) onClick(v)
        }
        fun onClick(v: View) {}
    }

    var clickListener: SettingClickListener? = null

    val titleView = TextView(context)
    val rightView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        // Indexes 0 and 1 follow the order of this array. getText gives null for an attribute the
        // layout leaves out, which leaves that view empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        titleView.text = a.getText(0)
        rightView.text = a.getText(1)
        a.recycle()
        titleView.setTextColor(0xFF333333.toInt())
        rightView.setTextColor(0xFF666666.toInt())
        // Width 0 with weight 1 gives the title all the space the value doesn't take, which pushes
        // the value to the right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { clickListener?.onSettingClick(this) }
    }

    fun setOnSettingItemClick(listener: SettingClickListener?) {
        clickListener = listener
    }

    fun setOnClick(block: () -> Unit) {
        clickListener = object : SettingClickListener {
            // Overrides the top of the chain, so onSettingItemClick and onClick never run for this
            // listener.
            override fun onSettingClick(view: View?) = block()
        }
    }

    fun setTitle(text: CharSequence?) {
        titleView.text = text
    }

    fun setRightText(text: CharSequence?) {
        rightView.text = text
    }

    fun setDesc(text: CharSequence?) {
        rightView.text = text
    }
}
