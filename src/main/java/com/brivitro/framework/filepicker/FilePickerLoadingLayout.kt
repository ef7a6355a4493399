/*
 * Builds a loading overlay. The fp_layout_loading layout is inflated, its hint text view is kept
 * for callers, and the layout is centered in a 92dp square inside this RelativeLayout. Being
 * clickable, the overlay consumes taps while it is visible, so they don't reach views behind it.
 */
package com.brivitro.framework.filepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

class FilePickerLoadingLayout(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int
) : RelativeLayout(context, attributeSet, defStyle) {
    companion object {
        const val defaultFlag = 0
    }

    lateinit var txtLoadingHint: TextView

    constructor(context: Context) : this(context, null, defaultFlag)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, defaultFlag)


    init {
        // The layout is inflated without a parent, so its layout params are replaced below.
        val inflate = LayoutInflater.from(context).inflate(R.layout.fp_layout_loading, null, false)
        // the layout must contain the hint text view
        if (inflate.findViewById<TextView>(R.id.txt_loading_hint) == null) {
            val resourceName = inflate.resources.getResourceName(R.id.txt_loading_hint)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // This cast throws ClassCastException if the layout's root is not a LinearLayout.
        val inflate1 = inflate as LinearLayout
        txtLoadingHint = inflate1.findViewById(R.id.txt_loading_hint)


        val params = RelativeLayout.LayoutParams(dpToPx(92f), dpToPx(92f))
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        inflate1.layoutParams = params
        this.addView(inflate)

        this.isClickable = true
    }


    /**
     * True only for VISIBLE; INVISIBLE and GONE both read false.
     */
    val show: Boolean
        get() = visibility == VISIBLE

    fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adds 0.5 before truncating in order to round: at density 2.0, 92dp gives 184.5, which
        // becomes 184 pixels.
        return (dp * density + 0.5f).toInt()
    }

}
