/*
 * Shared debounce check in which only accepted taps move the window: taps at 1000, 1300 and 1600
 * ms are accepted, dropped and accepted.
 */
package guard

/** Tells a repeated tap within [INTERVAL] ms of the last accepted one, so it can be dropped. */
object FastClickGuard {
    const val INTERVAL = 500L
    private var last = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - last < INTERVAL
        if (!fast) last = now
        return fast
    }
}
