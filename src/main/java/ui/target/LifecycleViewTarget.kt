/*
 * A view target that adds clear, which is called on the main thread.
 */
package ui.target

import android.view.View
import androidx.annotation.MainThread

interface LifecycleViewTarget<out T : View> : ViewTarget<T> {

    @MainThread
    fun clear()
}
