/*
 * Resolves a drawable by its resource name in the app's own package. It returns null, or 0 for the
 * id, when the context is null, the name is empty or no drawable has that name.
 */
package com.brivitro.framework.zrn.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ZRNResourceUtil {

    fun getDrawable(context: Context?, icon: String?) : Drawable? {
        if (context == null || icon.isNullOrEmpty()) {
            return null
        }
        val resourceID = getDrawableResourceId(context, icon)
        // getIdentifier returns 0 for an unknown name.
        if (resourceID == 0) {
            return null
        }
        return ContextCompat.getDrawable(context, resourceID)
    }

    fun getDrawableResourceId(context: Context?, icon: String?) : Int {
        if (context == null || icon.isNullOrEmpty()) {
            return 0
        }
        return context.resources.getIdentifier(
            icon,
            "drawable",
            context.packageName
        )
    }
}
