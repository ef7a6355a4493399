/*
 * Removes a system download task and always clears the stored "silentTaskInfo" entry that
 * describes it.
 */
package app.upgrade2;

import android.app.DownloadManager;

import app.upgrade3.PrefsStore;

public class DownloadUtils {
    /**
     * 移除下载任务
     */
    public static void removeDownload(DownloadManager downloadManager, long downloadId) {
        try {
            downloadManager.remove(downloadId);
        }   catch (Exception e) {
            e.printStackTrace();
        }   finally {
            // This runs in finally, so the stored task info is cleared even when remove throws,
            // and that exception is only printed.
            clearSilentTask();
        }
    }

    /**
     * 清除静默任务信息
     */
    public static void clearSilentTask() {
        PrefsStore.prefs
                .edit()
                .remove("silentTaskInfo")
                .apply();
    }
}
