/*
 * Wraps the platform DownloadManager to fetch an upgrade APK. The current task (id, start time,
 * silent flag) is kept in taskInfo and mirrored in preferences under "silentTaskInfo", so it
 * survives restarts. The constructor reloads the saved task and drops it if the platform reports
 * it already succeeded. enqueueDownload starts a new download and overwrites the saved task, and
 * DownloadCompleteReceiver clears both when the matching download finishes.
 */
package com.brivitro.framework.upgrade.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivitro.framework.upgrade.entity.SilentTaskInfo;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import java.io.File;

import app.upgrade3.PrefsStore;

import app.upgrade2.DownloadUtils;

import prefs.PrefsUtils;

/**
 * <p>描述：使用系统的下载器来下载升级APK</p>
 */
public class SystemDownloadManager {

    /**
     * 下载工具的上下文
     */
    public Context context;
    /**
     * 下载工具管理类
     */
    public DownloadManager downloadManager;
    /**
     * 下载任务完成的广播
     */
    public BroadcastReceiver downloadReceiver;
    /**
     * Current task, or null when none is pending. Shared by enqueueDownload, getDownloadId and the
     * receiver.
     */
    @Nullable
    public SilentTaskInfo taskInfo;

  public SystemDownloadManager(Context context) {
    // The constructor never throws. Any failure is printed and leaves the fields as far as they
    // got.
    try {
      this.context = context;
      downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      //读取保存的下载任务
      taskInfo = SilentTaskInfo.fromJson(
          PrefsStore.prefs.getString("silentTaskInfo", ""));
      //先移除多余的下载任务
      if (taskInfo != null) {
        //筛选出已经下载完成的任务
        long downloadId = taskInfo.downloadId;
        // Stays -1 when the query fails or returns no row, which keeps the saved task.
        int downloadStatus = -1;
        try {
          DownloadManager.Query dmQuery = new DownloadManager.Query();
          dmQuery.setFilterById(downloadId);
          Cursor cursor = downloadManager.query(dmQuery);
          if (cursor != null) {
            if (cursor.moveToFirst()) {
              downloadStatus =
                  Integer.valueOf(
                      cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
            }
            cursor.close();
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
        // Only a successful status clears the task. Pending, running or failed downloads stay
        // recorded.
        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
          //下载已经完成，清除任务id
          DownloadUtils.clearSilentTask();
          taskInfo = null;
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

    //判断任务是否过期
    public boolean isTaskExpired(SilentTaskInfo taskInfo) {
        // A null task counts as not expired.
        if (taskInfo == null) {
            return false;
        }
        long downloadDuration = System.currentTimeMillis() - taskInfo.downloadTime;
        // One day, 86,400,000 ms. A task started 25 hours ago gives 90,000,000 and returns true. A
        // start time in the future gives a negative duration and returns false.
        long downloadDurationThreshold = 24 * 60 * 60 * 1000;
        return downloadDuration >= downloadDurationThreshold;
    }

    /**
     * 下载任务添加到任务列表
     */
    public final void enqueueDownload(UpgradeBean upgradeBean, String apkDestName, boolean silentDown) {
        //下载的地址
        String downloadUrl = upgradeBean.getDownloadUrl();
        //下载ID
        long downloadId;
        try {
            //下载的一个任务
            DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(downloadUrl)).addRequestHeader("ztoID",
                System.currentTimeMillis() + "");
            //通知的可见性
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            //下载到本地的位置
            downloadRequest.setDestinationUri(Uri.fromFile(new File(apkDestName)));

            //默认移动网络不能下载
            boolean allowMobileBackgroundDownload = upgradeBean.allowMobileBackgroundDownload;
            // Wi-Fi only, unless the bean allows mobile background download, in which case both
            // network types are allowed.
            if (!allowMobileBackgroundDownload) {
                downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            }

            downloadId = downloadManager.enqueue(downloadRequest);
        } catch (Throwable e) {
            e.printStackTrace();
            // On any failure -1 is recorded, and a task with that id is still saved. getDownloadId
            // then returns -1, the same value as when no task exists.
            downloadId = -1;
        }
        // Replaces the previous task in memory and in preferences. The earlier download is not
        // removed from the platform queue here.
        taskInfo = new SilentTaskInfo(downloadId, System.currentTimeMillis(), silentDown);
        //存储下载任务id
        String infoStr = taskInfo.toJson();
        PrefsUtils.putString(PrefsStore.prefs, "silentTaskInfo", infoStr);
    }

    public long getDownloadId() {
        return taskInfo != null ? taskInfo.downloadId : -1;
    }

    /**
     * 下载完成的广播接收器
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id extra yields -1, and such intents are ignored by the check below.
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();
            if (TextUtils.equals(action, DownloadManager.ACTION_DOWNLOAD_COMPLETE) && downId != -1) {
                if (downloadManager != null && taskInfo != null) {
                    //判断是否下载完成
                    long downloadId = getDownloadId();
                    // The id must match the current task, and the platform must return a URI for
                    // the file, which it does only for a successfully completed download.
                    if (downId == downloadId && downloadManager.getUriForDownloadedFile(downloadId) != null) {
                        //注销广播
                        DownloadUtils.clearSilentTask();
                        taskInfo = null;
                        if (downloadReceiver != null) {
                            // Unregistered through the outer context and then nulled, so a later
                            // completion cannot unregister it twice.
                            SystemDownloadManager.this.context.unregisterReceiver(downloadReceiver);
                            downloadReceiver = null;
                        }
                    }

                }
            }
        }
    }


}
