/*
 * Mutable request holder whose fields all start null; Size(24f) makes a 24 by 24 square.
 */
package model

/**
 * Which vector icon to draw: its name, tint colour and size (one edge for a square, or width and
 * height).
 */
class IconParams {
    var name: String? = null
    var color: String? = null
    var size: Size? = null

    class Size(val width: Float, val height: Float) {
        constructor(size: Float) : this(size, size)
    }
}
