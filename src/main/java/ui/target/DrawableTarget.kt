/*
 * Main-thread callbacks for a drawable load: a placeholder at the start, then an error or a
 * result.
 */
package ui.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableTarget {

    @MainThread
    fun onStart(placeholder: Drawable?)

    @MainThread
    fun onError(error: Drawable?)

    @MainThread
    fun onSuccess(result: Drawable)
}
