/*
 * Receives FileDownloader events for one download. If a progressCallback is set, progress and
 * completion go only to it. Otherwise they go to the DownloadHolder target, and the UI work is
 * posted to the manager's main-thread Handler as ProgressUpdater, DownloadSuccessTask or
 * DownloadFailureTask. On success the APK install is started in either case.
 */
package app.upgrade2;

import android.content.Context;

import callback.DownloadTarget;
import app.download.ProgressCallback;
import com.brivitro.framework.net.FileDownloader;
import app.upgrade3.ToastUtils2;

import java.io.File;

// 下载回调实现类
public class DownloadCallback implements FileDownloader.OnDownloadListener {
    public final Context appContext;
    public final String tag;
    public DownloadTarget target;
    public ProgressCallback progressCallback; // 进度回调
    /**
     * The last reported byte counts are cached so onDownloadSuccess can report them to
     * progressCallback.
     */
    public long downloadedBytes;
    public long totalBytes;
    public boolean downloadComplete;

    public DownloadCallback(Context context, String tag) {
        // Only the application context is kept, since it outlives any activity and is all
        // installApk needs.
        this.appContext = context.getApplicationContext();
        this.tag = tag;
    }

    @Override
    public void onDownloading(String progress, long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        downloadComplete = false;

        if (progressCallback != null) {
            progressCallback.onProgress(downloadedBytes, totalBytes, false);
        }   else if (target != null) {
            // 如果目标容器存在，则更新进度
            int percentage = Integer.parseInt(progress.substring(0, progress.length() - 1));
            // The cast requires target to be a DownloadHolder; any other DownloadTarget throws
            // ClassCastException.
            DownloadHolder holder = (DownloadHolder) target;
            // The percentage is the progress text with its last character dropped, so "37%" gives
            // 37. Text that is not numeric throws NumberFormatException. Only values from 0 to 99
            // with positive byte counts are posted; 100% is left to onDownloadSuccess.
            if (totalBytes > 0 && downloadedBytes > 0 && percentage >= 0 && percentage < 100) {
                holder.manager.mainHandler.post(new ProgressUpdater(holder, percentage, downloadedBytes, totalBytes));
            }
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        downloadComplete = true;

        if (progressCallback != null) {
            progressCallback.onProgress(downloadedBytes, totalBytes, true);
        }   else if (target != null) {
            // 在主线程通知下载完成
            DownloadHolder holder = (DownloadHolder) target;
            // DownloadSuccessTask reads bean.isMustUpdate, so it is posted only when a bean
            // exists.
            if (holder.bean != null) {
                holder.manager.mainHandler.post(new DownloadSuccessTask(holder, file));
            }
        }
        // This runs on the calling thread, after the branch above and whichever branch was taken.
        ToastUtils2.installApk(appContext, file.getAbsolutePath(), tag, null);
    }

    @Override
    public void onError(int code, String errorMsg) {
        // These messages are ignored because CancelDownloadListener cancels the network call on
        // purpose.
        if ("Socket is closed".equals(errorMsg) || "Socket closed".equals(errorMsg)) {
            return; // 当调用cancelDownload()时忽略错误
        }

        // Errors go only to the holder; a progressCallback receives no failure event.
        if (target != null) {
            DownloadHolder holder = (DownloadHolder) target;
            holder.manager.mainHandler.post(new DownloadFailureTask(holder, errorMsg));
        }
    }
}
