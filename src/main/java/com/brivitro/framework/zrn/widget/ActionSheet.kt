/*
 * Builds a bottom-sheet dialog with a title row followed by one tappable text row per action. The
 * setters store the title, the action list and the listener, and each returns the same instance so
 * calls can be chained. show() builds a new content view from whatever state is current at that
 * moment, so setters must be called before show() for their values to appear. Tapping a row
 * dismisses the dialog first and then reports the row's title and zero-based index to the
 * listener.
 */
package com.brivitro.framework.zrn.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.util2.DensityUtils

@Keep
class ActionSheet(private val mContext: Context) {
    @Keep
    class Item {
        var title: String? = null
        var color: String? = null
    }

    interface OnActionClickListener {
        fun onClick(text: String?, index: Int)
    }

    /**
     * The dialog is created once with the constructor's context and reused, and each show() call
     * replaces its content view.
     */
    private val mBottomSheetDialog = BottomSheetDialog(mContext)
    private val actions: MutableList<Item> = ArrayList()
    private var mOnActionClickListener: OnActionClickListener? = null
    private var title: String? = null

    /**
     * Each row is 45dp tall. A color that Color.parseColor rejects is only printed, and the row
     * keeps the default text color.
     */
    private fun createActionView(context: Context, item: Item): View {
        val actionView = TextView(context)
        actionView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45f))
        actionView.text = item.title
        actionView.gravity = Gravity.CENTER
        if (!TextUtils.isEmpty(item.color)) {
            try {
                actionView.setTextColor(Color.parseColor(item.color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return actionView
    }

    private fun createContentView(context: Context): View {
        val layout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }
        // The title row is added even when title is null, which leaves an empty 45dp row above the
        // actions.
        val titleView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45f))
            text = title
            gravity = Gravity.CENTER
        }
        layout.addView(titleView)
        // position is the zero-based index in actions, so the third action reports 2.
        for ((position, item) in actions.withIndex()) {
            val itemView = createActionView(context, item)
            // The title is captured when the view is built, so a later change to the Item does not
            // change what the click reports.
            val itemTitle = item.title
            itemView.setOnClickListener {
                dismiss()
                mOnActionClickListener?.onClick(itemTitle, position)
            }
            layout.addView(itemView)
        }
        return layout
    }

    fun dismiss() {
        mBottomSheetDialog.dismiss()
    }

    /**
     * The items are copied into the sheet's own list, and passing null clears every action.
     */
    fun setActions(actions: List<Item>?): ActionSheet {
        this.actions.clear()
        if (actions != null) this.actions.addAll(actions)
        return this
    }

    fun setOnActionClickListener(mOnActionClickListener: OnActionClickListener?): ActionSheet {
        this.mOnActionClickListener = mOnActionClickListener
        return this
    }

    fun setTitle(title: String?): ActionSheet {
        this.title = title
        return this
    }

    fun show() {
        val view = createContentView(mContext)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.show()
    }

}
