package app.compress;

import android.util.Log;

import java.io.File;

import top.zibin.luban.f_2;

/**
 * Adapts the library's callbacks to CompressCallback: an error to onFailure (the Throwable is not
 * passed on), the compressed file to onSuccess2.
 */
public final class ImageCompressErrorCallback implements f_2 {

    public final int index;

    public final CompressUtils.CompressCallback callback;

    public ImageCompressErrorCallback(int index, CompressUtils.CompressCallback callback) {

        this.index = index;
        this.callback = callback;
    }

    @Override
    public void a(Throwable e) {
        Log.i("Lego_ZMAS_MediaCompress", android.support.v4.media.TextBuilderStart.startWith("当前第").append(this.index)
                .append("个图片文件压缩失败").toString());
        CompressUtils.CompressCallback compressCallback = this.callback;
        // With no callback the failure is only logged.
        if (compressCallback != null) {
            compressCallback.onFailure();
        }

    }

    @Override
    public void b(File file) {
        if (this.callback != null) {
            this.callback.onSuccess2(file);
        }
    }
}
