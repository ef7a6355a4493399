/*
 * Wraps a ZRNTitleBar so callers can set its left and right action areas, title text and colour,
 * bar colour, height and visibility. A single button reuses the bar's built-in leftButton or
 * rightButton after clearing the matching container. A list of buttons hides the built-in button
 * and fills the container with new ZRNTitleBarActionView items. Adding or setting a button is
 * followed by a call to setTitleMaxWidth on the bar. The title and bar setters return the helper
 * itself, so those calls can be chained.
 */
package com.brivitro.framework.zrn.containers

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener
import com.brivitro.framework.zrn.widget.ZRNTitleBar
import com.brivitro.framework.zrn.widget.ZRNTitleBarActionView
import app.util2.DensityUtils

/**
 * ZRN标题栏事件帮助类
 */
class ZRNTitleBarHelper(private val titleBar: ZRNTitleBar) {

    /**
     * Builds a wrap-content action view from the style, converting its width and height from dp to
     * pixels. The view is appended at the end of leftContainer, so left buttons appear in the
     * order they are added.
     */
    fun addLeftButton(button: ActionStyle, listener: View.OnClickListener?) {
        titleBar.apply {
            val actionView = ZRNTitleBarActionView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = button.text
                iconUrl = button.url
                setIconSize(DensityUtils.dp2px(button.width.toFloat()), DensityUtils.dp2px(button.height.toFloat()))
                setOnClickListener(listener)
            }
            leftContainer.addView(actionView)
            setTitleMaxWidth()
        }
    }

    fun addRightButton(button: ActionStyle, listener: View.OnClickListener?) {
        titleBar.apply {
            val actionView = ZRNTitleBarActionView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = button.text
                iconUrl = button.url
                setIconSize(DensityUtils.dp2px(button.width.toFloat()), DensityUtils.dp2px(button.height.toFloat()))
                setOnClickListener(listener)
            }
            // Index 0 puts each new view before the existing ones, so the container ends up in
            // reverse call order. For example, setRightButtons with [A, B, C] gives container
            // order C, B, A.
            rightContainer.addView(actionView, 0)
            setTitleMaxWidth()
        }
    }

    /**
     * Simulates a tap on the built-in left button and fires whichever listener setLeftButton or
     * setLeftButtonClickListener set last. Views added to leftContainer are not affected.
     */
    fun performLeftButtonIconClick() {
        titleBar.leftButton.performClick()
    }

    fun setLeftButton(button: ActionStyle, listener: View.OnClickListener?) {
        titleBar.apply {
            // Clearing leftContainer drops any buttons added by setLeftButtons or addLeftButton,
            // so only the built-in button remains on the left.
            leftContainer.removeAllViews()
            leftButton.apply {
                visibility = View.VISIBLE
                text = button.text
                iconUrl = button.url
                setIconSize(DensityUtils.dp2px(button.width.toFloat()), DensityUtils.dp2px(button.height.toFloat()))
                setOnClickListener(listener)
            }
            setTitleMaxWidth()
        }
    }

    fun setLeftButtonClickListener(listener: View.OnClickListener): ZRNTitleBarHelper {
        return apply {
            titleBar.leftButton.setOnClickListener(listener)
        }
    }

    fun setLeftButtons(
        buttons: List<ActionStyle>,
        listener: NavigationActionsOnClickListener?
    ) {
        titleBar.apply {
            leftContainer.removeAllViews()
            // The built-in button is hidden so only list entries show, and an empty list leaves
            // the left area empty.
            leftButton.visibility = View.GONE
            for (i in buttons.indices) {
                val style = buttons[i]
                // Each listener captures its own index and style, so the callback reports which
                // entry was tapped. With a null listener, taps do nothing.
                addLeftButton(style, View.OnClickListener {
                    listener?.onClick(i, style)
                })
            }
        }
    }

    fun setRightButton(button: ActionStyle, listener: View.OnClickListener?) {
        titleBar.apply {
            // Clearing rightContainer drops list buttons before the built-in rightButton is shown
            // again.
            rightContainer.removeAllViews()
            rightButton.apply {
                visibility = View.VISIBLE
                text = button.text
                iconUrl = button.url
                setIconSize(DensityUtils.dp2px(button.width.toFloat()), DensityUtils.dp2px(button.height.toFloat()))
                setOnClickListener(listener)
            }
            setTitleMaxWidth()
        }
    }

    fun setRightButtons(
        buttons: List<ActionStyle>,
        listener: NavigationActionsOnClickListener?
    ) {
        titleBar.apply {
            rightContainer.removeAllViews()
            rightButton.visibility = View.GONE
            for (i in buttons.indices) {
                val style = buttons[i]
                // The reported index is the position in the list, not in the container, whose
                // order addRightButton reverses.
                addRightButton(style, View.OnClickListener {
                    listener?.onClick(i, style)
                })
            }
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?): ZRNTitleBarHelper {
        return apply {
            titleBar.title.setText(title)
        }
    }

    /**
     * 设置标题栏背景颜色
     */
    fun setTitleBarColor(@ColorInt color: Int): ZRNTitleBarHelper {
        return apply {
            titleBar.setBackgroundColor(color)
        }
    }

    /**
     * 标题栏高度设置
     */
    fun setTitleBarHeight(height: Int): ZRNTitleBarHelper {
        return apply {
            titleBar.apply {
                // Reads the bar's layout params, changes the height and assigns them back so the
                // new size is applied. The bar must already have layout params. The height is in
                // pixels, unlike button sizes, which are converted from dp.
                val params = layoutParams
                params.height = height
                layoutParams = params
            }
        }
    }

    /**
     * 设置标题字体颜色
     */
    fun setTitleColor(@ColorInt color: Int): ZRNTitleBarHelper {
        return apply {
            titleBar.title.setTextColor(color)
        }
    }

    /**
     * 是否显示标题栏
     */
    fun showTitleBar(show: Boolean): ZRNTitleBarHelper {
        return apply {
            // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
            titleBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
