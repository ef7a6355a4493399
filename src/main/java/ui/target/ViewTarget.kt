/*
 * A drawable target that also exposes a view of type T.
 */
package ui.target

import android.view.View

interface ViewTarget<out T : View> : DrawableTarget {

    val view: T
}
