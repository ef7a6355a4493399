/*
 * Wrapper that creates its own KeyboardStateWatcher on the activity and forwards the shown and
 * hidden heights to a replaceable listener.
 */
package keyboard

import android.app.Activity

/**
 * Reports the soft keyboard's height when it shows and when it hides (see KeyboardStateWatcher).
 */
class KeyboardHeightHelper(activity: Activity) {

    interface Listener {
        fun onShown(height: Int)
        fun onHidden(height: Int)
    }

    var listener: Listener? = null

    /**
     * The listener field is read at each event, so it can be set after construction; while it is
     * null, events are dropped.
     */
    init {
        KeyboardStateWatcher(activity).listener = object : KeyboardStateWatcher.OnKeyboardChangeListener {
            override fun onKeyboardShown(keyboardHeightInPx: Int) {
                listener?.onShown(keyboardHeightInPx)
            }

            override fun onKeyboardHidden(keyboardHeightInPx: Int) {
                listener?.onHidden(keyboardHeightInPx)
            }
        }
    }
}
