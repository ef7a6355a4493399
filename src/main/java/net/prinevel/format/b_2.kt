package net.prinevel.format

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date patterns of the ISO calendar.
 */
object b_2 {
    /** The localized date pattern of [mode] in [locale], e.g. "y-MM-dd" or "yyyy/M/d". */
    @JvmStatic
    fun m(mode: DisplayMode, locale: Locale): String {
        val format = DateFormat.getDateInstance(mode.getStyleValue(), locale)
        return if (format is SimpleDateFormat) format.toPattern() else "yyyy-MM-dd"
    }
}
