/*
 * Rounds dp times density to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 plus
 * 0.5, which is truncated to 28.
 */
package density

import android.content.Context

/** dp to pixels for the given context's display. */
object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
