package net.prinevel.format

import net.prinevel.engine.DisplayStyle
import java.text.DateFormat

/**
 * The four format lengths, with their java.text.DateFormat style values.
 */
enum class DisplayMode(private val style: Int) : DisplayStyle {
    FULL(DateFormat.FULL),
    LONG(DateFormat.LONG),
    MEDIUM(DateFormat.MEDIUM),
    SHORT(DateFormat.SHORT);

    override fun getStyleValue(): Int = style

    companion object {
        /** The mode of a DateFormat style value; an unknown value is an error. */
        @JvmStatic
        fun ofStyle(style: Int): DisplayMode =
            values().firstOrNull { it.style == style } ?: throw IllegalArgumentException("Unknown format style: $style")
    }
}
