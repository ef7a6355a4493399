/*
 * intToBytes keeps the low 8 bits of each shift, so 0x01020304 gives 1, 2, 3, 4 and -1 gives four
 * 0xFF bytes; encode passes the flags straight to Base64.
 */
package app.util5

import android.util.Base64

/**
 * Byte helpers of the id helper: an int as 4 big-endian bytes, and bytes as Base64 text
 * ([flags] as in android.util.Base64, e.g. 2 = NO_WRAP).
 */
object ByteEncoder {
    @JvmStatic
    fun intToBytes(value: Int): ByteArray = byteArrayOf(
        (value ushr 24).toByte(), (value ushr 16).toByte(), (value ushr 8).toByte(), value.toByte()
    )

    @JvmStatic
    fun encode(bytes: ByteArray, flags: Int): String = Base64.encodeToString(bytes, flags)
}
