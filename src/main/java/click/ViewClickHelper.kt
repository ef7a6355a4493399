/*
 * Gives views a click listener that drops taps arriving within INTERVAL ms of the last accepted
 * one. All three entry points install that same listener.
 */
package click

import android.view.View

/**
 * Click helpers that drop repeated taps: a click within [INTERVAL] ms of the last accepted click
 * on the same view is ignored.
 */
object ViewClickHelper {

    const val INTERVAL = 500L

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) {
        clickWithDebounce(view, block)
    }

    @JvmStatic
    fun clickWithDebounce(view: View, block: (View) -> Unit) {
        // Each call keeps its own last value, which starts at zero, so the first tap always
        // passes.
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= INTERVAL) {
                last = now
                block(it)
            }
        }
    }

    @JvmStatic
    fun clickWithTrigger(view: View, block: (View) -> Unit) {
        clickWithDebounce(view, block)
    }
}
