/*
 * Throttles clicks on a View. After each handled click, the listener is removed and put back after
 * a platform timeout, so clicks in between do nothing.
 */
package app.view

import android.view.View
import android.view.ViewConfiguration

/**
 * The throttle window is the jump-tap timeout.
 */
inline fun View.setJumpTapClickListener(crossinline click: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            click.invoke(view)
            setOnClickListener(null)
            // this is the anonymous listener, kept so the delayed task can reinstall the same
            // object.
            val listener = this
            // Restore the listener once the timeout has passed
            postDelayed({ setOnClickListener(listener) }, ViewConfiguration.getJumpTapTimeout().toLong())
        }
    })
}

/**
 * Same throttle, with the double-tap timeout as the window.
 */
inline fun View.setDoubleTapClickListener(crossinline click: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            click.invoke(view)
            setOnClickListener(null)
            val listener = this
            // Restore the listener once the timeout has passed
            postDelayed({ setOnClickListener(listener) }, ViewConfiguration.getDoubleTapTimeout().toLong())
        }
    })
}
