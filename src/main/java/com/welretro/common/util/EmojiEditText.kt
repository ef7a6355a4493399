/*
 * Strips characters from typed or pasted text before it enters the field, through one more input
 * filter added after any filters already set.
 */
package com.welretro.common.util

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field that refuses emoji (surrogate pairs and symbol characters): the SMS label and the scan
 * settings type their text into it, and SMS content takes no emoji.
 */
class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // Appending keeps a length limit or any other existing filter working alongside this one.
        filters = filters + InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            var changed = false
            for (i in start until end) {
                val c = source[i]
                if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL.toInt()) changed = true
                else kept.append(c)
            }
            // Returning null keeps the input as typed; returning the rebuilt text replaces the
            // range, so "a☺b" arrives as "ab" and both halves of a surrogate pair are dropped.
            if (changed) kept else null
        }
    }
}
