/*
 * Records one file's compression outcome in a shared results map under its own index, then asks
 * CompressUtils.checkAndNotify whether all files have reported, so whichever callback completes
 * the map delivers the combined list.
 */
package app.compress;

import android.support.v4.media.TextBuilderStart;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;

public final  class MultiFileCompressCallback  extends CompressUtils.CompressCallback {

    public final int index;
    public final Map results;
    public final List files;
    public final CompressUtils.OnCompressListCallback callback;

    public MultiFileCompressCallback(int index, Map results, List files, CompressUtils.OnCompressListCallback callback) {


        this.index = index;
        this.results = results;
        this.files = files;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        Log.i("Lego_ZMAS_MediaCompress", TextBuilderStart.startWith("当前第").append(this.index).append("个文件压缩异常了！").toString());
        // Stores null instead of skipping so the size check still completes; the failed file is
        // then left out of the delivered list.
        this.results.put(this.index, null);
        CompressUtils.checkAndNotify(this.results, this.files, this.callback);
    }

    @Override
    public void onSuccess2(File file) {
        Log.i("Lego_ZMAS_MediaCompress", TextBuilderStart.startWith("当前第").append(this.index).append("个文件压缩完成").toString());
        // With three files, the third put makes the map size 3 and triggers delivery.
        this.results.put(this.index, file);
        CompressUtils.checkAndNotify(this.results, this.files, this.callback);
    }


}
