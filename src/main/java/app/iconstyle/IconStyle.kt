package app.iconstyle

import android.util.SizeF

/**
 * How an icon is drawn: a size in px (null keeps the picture's own size) and a colour string for
 * Color.parseColor (empty or null draws it untinted).
 */
class IconStyle(val size: SizeF? = null, val color: String? = null)
