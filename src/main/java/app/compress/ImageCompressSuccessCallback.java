package app.compress;

import app.compressor.CompressionListener;

/**
 * Hands the video task's answer to the feedback's CompressCallback: the file at path, or a failure.
 */
public final  class ImageCompressSuccessCallback implements CompressionListener {
    public final int index;
    public final CompressUtils.CompressCallback callback;
    public final String path;

    public ImageCompressSuccessCallback(int index, CompressUtils.CompressCallback callback, String path) {

        this.index = index;
        this.callback = callback;
        this.path = path;
    }


    @Override
    public void onSuccess() {
        this.callback.onSuccess2(new java.io.File(this.path));
    }

    @Override
    public void onFail() {
        this.callback.onFailure();
    }
}
