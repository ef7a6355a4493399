/*
 * Starts an APK download in one of two ways. In background mode, the system DownloadManager is
 * used through SystemDownloadManager, with a completion receiver. In foreground mode, the shared
 * FileDownloader is used, while a non-cancelable progress dialog is shown and driven by
 * DownloadCallback through the main-thread Handler. cancelDownload undoes the system-manager side;
 * CancelDownloadListener also stops the FileDownloader call.
 */
package app.upgrade2;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.framework.net.FileDownloader;
import com.brivitro.framework.upgrade.R;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.brivitro.framework.upgrade.dialog.UpgradeProgressView;
import com.brivitro.framework.upgrade.download.SystemDownloadManager;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import app.util2.NetworkUtils;
import app.upgrade3.ToastUtils2;

import java.text.DecimalFormat;

public class UpgradeManager {
    /**
     * Shared by every ProgressUpdater; it formats sizes with exactly two decimals, such as 3.5
     * becoming "3.50".
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat("0.00");
    /**
     * Tasks posted here run on the UI thread, which the progress views and dialog require.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileDownloader downloader;
    public SystemDownloadManager systemDownloader;
    /**
     * This is set only by the foreground path of startDownload. The success and failure tasks
     * dismiss it when the holder has no listener.
     */
    public UpgradeDialogFragment dialog;
    public String appTag;

    public UpgradeManager(Context context, String appTag) {
        this.appTag = appTag;
        this.downloader = FileDownloader.INSTANCE;
        this.systemDownloader = new SystemDownloadManager(context);
    }

    public void cancelDownload() {
        if (systemDownloader != null) {
            systemDownloader.getDownloadId();
            // Only a recorded task is removed. Removal also clears the stored task info, and the
            // receiver is unregistered and set to null so that startDownload registers a fresh
            // one.
            if (systemDownloader.taskInfo != null) { // 下载中了
                if (systemDownloader.downloadManager != null) {
                    DownloadUtils.removeDownload(systemDownloader.downloadManager, systemDownloader.getDownloadId());
                }
                systemDownloader.taskInfo = null;
                // 注销广播接收器
                if (systemDownloader.downloadReceiver != null) {
                    systemDownloader.context.unregisterReceiver(systemDownloader.downloadReceiver);
                    systemDownloader.downloadReceiver = null;
                }
            }
        }
    }

    public void startDownload(Activity activity, UpgradeBean bean, boolean isBackground) {
        String savePath = buildFilePath(activity, bean.getDownloadUrl());
        // In background mode nothing happens when the system DownloadManager is unavailable.
        if (isBackground) {
            // 使用系统的下载管理器
            final SystemDownloadManager systemDownloader1 = systemDownloader;
            if (systemDownloader1.downloadManager != null) {
                // The receiver is registered at most once while the field holds it.
                if (systemDownloader1.downloadReceiver == null) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
                    systemDownloader1.downloadReceiver = systemDownloader1.new DownloadCompleteReceiver();
                    systemDownloader1.context.registerReceiver(systemDownloader1.downloadReceiver, intentFilter);
                }
                final boolean isWifi = NetworkUtils.isWifiConnected();
                // An existing task is replaced only when it has expired; an unexpired task is left
                // running, and no second one is queued.
                if (systemDownloader1.taskInfo != null) {
                    if (systemDownloader1.isTaskExpired(systemDownloader1.taskInfo)) {
                        // 移除旧任务后重新下载
                        DownloadUtils.removeDownload(systemDownloader1.downloadManager, systemDownloader1.taskInfo.downloadId);
                        systemDownloader1.enqueueDownload(bean, savePath, isWifi);
                    }
                }   else {
                    systemDownloader1.enqueueDownload(bean, savePath, isWifi);
                }
            }
        }   else {
            // 创建回调并更新进度
            // 使用默认的下载器
            final DownloadCallback callback = new DownloadCallback(activity, this.appTag);
            UpgradeProgressView progressView = new UpgradeProgressView(activity);
            progressView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // With a null listener, the posted tasks update this progress view and close the
            // dialog directly.
            DownloadHolder holder = new DownloadHolder(this, null, progressView, bean, activity);
            callback.target = holder;
            // 显示下载对话框并启动下载
            // 创建进度对话框
            String title = String.format(activity.getString(R.string.downloading), bean.getVersion());
            // On a forced update the cancel button gets empty text. The cancel action sits on the
            // positive button, and the negative button is left blank.
            String cancelText = !bean.isMustUpdate() ? activity.getString(R.string.cancel_download) : "";
            dialog = new UpgradeDialogFragment();
            dialog.title = title;
            dialog.customView = progressView;
            dialog.negativeText = "";
            dialog.negativeListener = null;
            dialog.positiveText = cancelText;
            dialog.positiveListener = new CancelDownloadListener(this);
            dialog.setCancelOnTouchOutside(false);
            // Back presses and outside touches cannot close the dialog, so it is closed only by
            // the cancel button or the download tasks.
            dialog.setCancelable(false);
            // 仅 FragmentActivity 可显示对话框
            if (activity instanceof FragmentActivity) {
                dialog.showSafely(((FragmentActivity) activity).getSupportFragmentManager());
            }
            downloader.download(bean.getDownloadUrl(), savePath, callback);
        }
    }

    /**
     * 47 is the char code of '/', so the last path segment, slash included, is appended to the
     * download directory; for example, "/pkg/app.apk" adds "/app.apk". A URL with no slash makes
     * substring(-1) throw StringIndexOutOfBoundsException.
     */
    public String buildFilePath(Activity activity, String url) {
        return ToastUtils2.getDownloadDir(activity.getApplicationContext())
                + url.substring(url.lastIndexOf(47));
    }
}
