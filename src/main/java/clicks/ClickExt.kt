/*
 * Extension functions that give a view a throttled click listener. The three aliases all install
 * the same listener.
 */
package clicks

import android.os.SystemClock
import android.view.View

/** Taps on one view closer together than this are taken as one. */
const val CLICK_INTERVAL_MS = 500L

/** Click listener that drops repeated taps within [CLICK_INTERVAL_MS]. */
fun View.setOnClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime counts from boot, so the last == 0L check lets the first tap through
        // even within the first 500 ms after boot.
        if (last == 0L || now - last >= CLICK_INTERVAL_MS) {
            last = now
            block(it)
        }
    }
}

fun View.setOnSingleClick(block: (View) -> Unit) = setOnClick(block)

fun View.singleClick(block: (View) -> Unit) = setOnClick(block)

fun View.clickThrottleFirst(block: (View) -> Unit) = setOnClick(block)
