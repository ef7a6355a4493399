/*
 * Callback contract for icon drawing: the drawer reports through onLoad, and either argument may
 * arrive null, so both need checking.
 */
package listener

import android.graphics.Bitmap
import android.graphics.ColorFilter

/**
 * Receives a vector icon drawn as a bitmap and the tint filter of its colour (each may be null).
 */
interface IconLoadListener {
    fun onLoad(bitmap: Bitmap?, filter: ColorFilter?)
}
