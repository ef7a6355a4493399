/*
 * One shared scheduler; @JvmField exposes it to Java as a plain static field.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The Rx scheduler that runs work on Android's main thread (RN callbacks are invoked there).
 */
object MainThreadSchedulers {
    @JvmField
    val MAIN_THREAD: Scheduler = AndroidSchedulers.mainThread()
}
