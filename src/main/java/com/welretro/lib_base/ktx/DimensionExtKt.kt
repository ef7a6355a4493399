/*
 * Converts dp to pixels using the context's display density.
 */
package com.welretro.lib_base.ktx

import android.content.Context

fun dpToPx(context: Context, dp: Float): Float {
    val scale = context.resources.displayMetrics.density // dpi占比
    return dp * scale + 0.5f // 四舍五入
}
