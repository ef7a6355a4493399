package com.welretro.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import app.listener.Callback2

import com.welretro.common.R

import java.util.regex.Pattern

open class ClearEditText : AppCompatEditText {

    private var clearIcon: Drawable? = null

    private var listener: Callback2? = null

    constructor(context: Context) : super(context)

    fun setOnClearListener(listener: Callback2?) {
        this.listener = listener
    }

    override fun onTextChanged(
        text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int
    ) {
        // The clear icon is shown only while there is text. Resetting the drawables here also
        // gives them intrinsic bounds starting at 0, which onTouchEvent relies on.
        if (text!!.isNotEmpty()) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Only inserted characters are checked. The delete below triggers this callback again with
        // fewer characters after than before, so the check does not run twice.
        if (lengthAfter - lengthBefore >= 1) {
            val input =
                text.subSequence(start + lengthBefore, start + lengthAfter).toString()
            // Any character in the ranges in this pattern is treated as an emoji. This includes
            // some non-emoji symbols, and all of them are rejected.
            val emoji =
                Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2100-\u2BFF]|[0-\u007F][\u20D0-\u20FF]|[\u00A9\u00AE]")
                    .matcher(input)
            if (emoji.find()) {
                Toast.makeText(context, "不支持emoji表情", Toast.LENGTH_SHORT).show()
                (text as SpannableStringBuilder).delete(
                    start + lengthBefore, start + lengthAfter
                )
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(
        context, attributeSet, androidx.appcompat.R.attr.editTextStyle
    )

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        // If no clear_icon attribute is set, the default clear drawable is used.
        val tArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.ClearEditText
        )
        clearIcon = ContextCompat.getDrawable(
            context, tArray.getResourceId(
                R.styleable.ClearEditText_clear_icon, R.drawable.basic_ic_clear_edit_24
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // The touch is measured from the icon's right edge inside the padding, and from the
                // top of the vertically centred icon, and checked against the icon's bounds, which
                // start at 0. Example: on a 300 px view with no padding and a 24 px icon, a tap at
                // x = 280 gives a distance of 20, which counts as a hit.
                val rect = clearIcon?.bounds
                val rightDistance = width - paddingRight - event.x.toInt()
                val distanceY = event.y.toInt() - paddingTop -
                        (height - paddingTop - paddingBottom - (rect?.height() ?: 0)) / 2
                if (rect?.contains(
                        if (rightDistance > 0) rightDistance else event.x.toInt(), distanceY
                    ) == true
                ) {
                    setText(null)
                    listener?.onDone()
                    // The down event is turned into a cancel and false is returned, so the tap
                    // clears the text without starting a press or moving the cursor.
                    event.action = MotionEvent.ACTION_CANCEL
                    return false
                }
                return super.onTouchEvent(event)
            }
            else -> return super.onTouchEvent(event)
        }
    }
}
