package app.compressor;

/**
 * Listener type of the video compression task (VideoCompressTask). Its implementers hold what the
 * task reports to (ImageCompressSuccessCallback: index, callback, output path) and declare no
 * callbacks of their own.
 */
public interface CompressionListener {
}
