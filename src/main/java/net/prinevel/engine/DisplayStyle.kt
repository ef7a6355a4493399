package net.prinevel.engine

/**
 * A display style of a calendar text: its java.text.DateFormat style value (FULL 0 .. SHORT 3).
 */
interface DisplayStyle {
    fun getStyleValue(): Int
}
