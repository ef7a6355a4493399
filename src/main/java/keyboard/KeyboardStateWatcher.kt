/*
 * Global layout listener on the decor view. It infers the keyboard height from the gap between the
 * root view's height and the bottom of the visible frame.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the activity's visible frame and reports when the soft keyboard shows (with its height
 * in pixels) or hides.
 */
class KeyboardStateWatcher(activity: Activity) {

    interface OnKeyboardChangeListener {
        fun onKeyboardShown(keyboardHeightInPx: Int)
        fun onKeyboardHidden(keyboardHeightInPx: Int)
    }

    var listener: OnKeyboardChangeListener? = null

    /**
     * Last reported keyboard height, 0 while hidden, used so that only changes are reported.
     */
    private var shownHeight = 0

    init {
        val root = activity.window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val height = root.rootView.height - frame.bottom
            // A covered strip under a quarter of the screen is taken for system bars, not a keyboard.
            val keyboard = if (height > root.rootView.height / 4) height else 0
            // Example: root 2400 px and frame bottom 1500 give 900, which is above 600, so shown
            // reports 900. A later bottom of 2280 gives 120, treated as 0, so hidden reports the
            // earlier 900.
            if (keyboard != shownHeight) {
                val before = shownHeight
                shownHeight = keyboard
                if (keyboard > 0) listener?.onKeyboardShown(keyboard) else listener?.onKeyboardHidden(before)
            }
        })
    }
}
