/*
 * Gathers per-file compression outcomes from a results map keyed by index and, once every input
 * file has reported, hands the non-null files in index order to an OnCompressListCallback.
 */
package app.compress;

import android.support.v4.media.TextBuilderStart;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public   class CompressUtils {
    public static void checkAndNotify(Map results, List files, OnCompressListCallback callback) {
        // Runs only when each input has an entry; a failed file stored as null still counts toward
        // the size.
        if (results.size() == files.size()) {
            ArrayList<File> newList = new ArrayList<>();
            for(int i = 0; i < results.size(); ++i) {
                // Reads keys 0 to n-1, so results must be keyed by Integer index; the list then
                // keeps input order without the failures.
                File file = (File)results.get(i);
                if (file != null) {
                    newList.add(file);
                }
            }

            Log.i("Lego_ZMAS_MediaCompress", TextBuilderStart.startWith("压缩任务完成，成功返回数量：").append(newList.size()).toString());
            callback.onSuccess(newList);
        }
    }

    public abstract static class OnCompressListCallback {

        public abstract void onSuccess(List<File> files);

    }

    public abstract static class CompressCallback {

        public abstract void onSuccess2(File file);

        public abstract void onFailure();

    }
}
