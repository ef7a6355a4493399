/*
 * A title-bar button that shows either a text label or an icon, never both. Its initial text and
 * icon resource come from XML attributes. Setting text, iconResId or iconUrl reruns showAction,
 * which picks the content by priority: non-empty text first, then an icon URL loaded through
 * Glide, then a resource id greater than 0. textSize and textColor are applied straight to the
 * label.
 */
package com.brivitro.framework.zrn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.brivitro.framework.zrn.R

import app.util2.AppContext
import app.util2.DensityUtils

class ZRNTitleBarActionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                      defaultStyle: Int = 0)
    : FrameLayout(context, attributeSet, defaultStyle) {

    /**
     * The initial value is stored without running the setter, so the label keeps its
     * layout-defined size until this property is assigned. TextView.setTextSize(float) treats the
     * value as sp.
     */
    var textSize = 14f
        set(value) {
            field = value
            mActionText.textSize = value
        }

    /**
     * Like textSize, the initial color is only stored and reaches the label once this property is
     * assigned.
     */
    var textColor = AppContext.getColorById(R.color.lego_zrn_title_bar_sub_text)
        set(value) {
            field = value
            mActionText.setTextColor(value)
        }

    var text: String? = null
        set(value) {
            field = value
            showAction()
        }
    var iconResId: Int = 0
        set(value) {
            field = value
            showAction()
        }

    var iconUrl: String? = null
        set(value) {
            field = value
            showAction()
        }


    private val mActionIcon: ImageView
    private val mActionText: TextView

    init {
        // The attributes are read and the TypedArray is recycled before inflating.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.NavigationBarActionView)
        val icon = a.getResourceId(R.styleable.NavigationBarActionView_icon, 0)
        val actionText = a.getString(R.styleable.NavigationBarActionView_text)
        a.recycle()
        View.inflate(context, R.layout.lego_zrn_title_action_layout, this)
        mActionIcon = this.findViewById<ImageView>(R.id.ivActionIcon)!!
        mActionText = this.findViewById<TextView>(R.id.tvActionText)!!
        // These assignments must come after both views are bound, because each one calls
        // showAction, which touches them.
        text = actionText
        iconResId = icon

        // Sets 5dp of padding on all four sides.
        val padding = DensityUtils.dp2px(default_padding)
        setPadding(padding, padding, padding, padding)
    }

    private fun showAction() {
        // If text and iconUrl are both set, the text wins. If no branch matches, visibilities stay
        // as they were.
        when {
            !text.isNullOrEmpty() -> {
                mActionIcon.visibility = View.GONE
                mActionText.visibility = View.VISIBLE
                mActionText.text = text
            }
            !iconUrl.isNullOrEmpty() -> {
                mActionText.visibility = View.GONE
                mActionIcon.visibility = View.VISIBLE
                // Glide loads the image asynchronously into the icon view.
                Glide.with(context).load(iconUrl).into(mActionIcon)
            }
            iconResId > 0 -> {
                mActionText.visibility = View.GONE
                mActionIcon.visibility = View.VISIBLE
                mActionIcon.setImageResource(iconResId)
            }
        }
    }

    /**
     * This does nothing unless the icon is currently shown, so call it after the icon has been
     * chosen. A 0 means the default of 20dp, and any other value is taken as pixels.
     */
    fun setIconSize(width: Int, height: Int) {
        if (mActionIcon.visibility != View.VISIBLE) return
        val layoutParams = mActionIcon.layoutParams
        layoutParams.width = if (width == 0) DensityUtils.dp2px(default_icon_width) else width
        layoutParams.height = if (height == 0) DensityUtils.dp2px(default_icon_height) else height
        mActionIcon.layoutParams = layoutParams
    }

    /**
     * These values are in dp and are converted through DensityUtils.dp2px.
     */
    companion object {
        const val default_icon_width = 20f
        const val default_icon_height = 20f
        const val default_padding = 5f
    }
}
