/*
 * Looks up a string resource through the application that AppContext holds.
 */
package util

import app.util2.AppContext

/**
 * Text of the app's resources for the RN container's messages.
 */
object Util {
    @JvmStatic
    fun getString(resId: Int): String = AppContext.getApplication().getString(resId)
}
