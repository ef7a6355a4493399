/*
 * Two helpers that Java callers reach as static methods through JvmStatic.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resource helpers the calendar month view calls: a text size in sp as pixels, and a colour.
 */
object ResourceUtils {

    @JvmStatic
    fun spToPx(context: Context, sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
