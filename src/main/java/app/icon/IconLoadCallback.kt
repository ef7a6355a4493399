/*
 * Both arguments are nullable and independent, so implementations must handle a bitmap without a
 * filter, a filter without a bitmap, or neither.
 */
package app.icon

import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter

/**
 * Receives an icon drawn from its picture (null without a picture) and the tint filter made from
 * the style's colour (null without one), from DispatchTask's bitmap branch.
 */
interface IconLoadCallback {
    fun onLoad(bitmap: Bitmap?, colorFilter: PorterDuffColorFilter?)
}
