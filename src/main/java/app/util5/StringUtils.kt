/*
 * isEmpty is true for null and for zero-length text; whitespace counts as text.
 */
package app.util5

/**
 * Text checks of the id and cache helpers.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
