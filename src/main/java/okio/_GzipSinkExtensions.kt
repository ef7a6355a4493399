/*
 * Wraps a Sink in a GzipSink so data written to it is gzip-compressed.
 */
@file:JvmName("_GzipSinkExtensions")

package okio

fun Sink.gzip(): GzipSink {
    return GzipSink(this)
}
