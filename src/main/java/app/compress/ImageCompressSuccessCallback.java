package app.compress;

import app.compressor.CompressionListener;

/**
 * Only stores index, callback and path, and overrides no CompressionListener method here.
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

}
