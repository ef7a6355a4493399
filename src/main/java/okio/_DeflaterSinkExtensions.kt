/*
 * Wraps any Sink in a DeflaterSink, using a new Deflater unless one is given.
 */
@file:JvmName("_DeflaterSinkExtensions")

package okio

import java.util.zip.Deflater

fun Sink.deflate(deflater: Deflater = Deflater()): DeflaterSink {
    return DeflaterSink(this, deflater)
}
