package okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

/** Forwards each call to the matching Okio function. */
object _DeprecatedOkio {
    /** @see Okio.appendingSink */
    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink = file.appendingSink()

    /** @see Okio.blackhole */
    fun blackhole(): Sink = blackholeSink()

    /** @see Okio.buffer */
    fun buffer(sink: Sink): BufferedSink = sink.buffer()

    /** @see Okio.sink */
    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink = file.sink()

    /** @see Okio.source */
    @Throws(FileNotFoundException::class)
    fun source(file: File): Source = file.source()

    /** @see Okio.buffer */
    fun buffer(source: Source): BufferedSource = source.buffer()

    /** @see Okio.sink */
    fun sink(outputStream: OutputStream): Sink = outputStream.sink()

    /** @see Okio.source */
    fun source(inputStream: InputStream): Source = inputStream.source()

    /** @see Okio.sink */
    @Throws(IOException::class)
    fun sink(path: Path, vararg options: OpenOption): Sink = path.sink(*options)

    /** @see Okio.source */
    @Throws(IOException::class)
    fun source(path: Path, vararg options: OpenOption): Source = path.source(*options)

    /** @see Okio.sink */
    @Throws(IOException::class)
    fun sink(socket: Socket): Sink = socket.sink()

    /** @see Okio.source */
    @Throws(IOException::class)
    fun source(socket: Socket): Source = socket.source()
}
