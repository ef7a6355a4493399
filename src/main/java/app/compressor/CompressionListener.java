/*
 * Two callbacks without arguments; any path or index they report must be held by the
 * implementation.
 */
package app.compressor;

/**
 * Listener of the video compression task (VideoCompressTask): told when the compressed video is
 * written (onSuccess) or could not be (onFail). ImageCompressSuccessCallback holds what it reports
 * to (index, callback, output path).
 */
public interface CompressionListener {
    void onSuccess();

    void onFail();
}
