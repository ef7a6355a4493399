/*
 * Fans each log call out to two sinks: a LogTask queued on the shared thread pool when cat logging
 * is enabled, and a formatted line handed to FileLogManager when file logging is enabled. Upload
 * and flush requests reach FileLogManager only while file logging is on. The file-upload variant
 * wraps the caller's callback, so a successful upload queues a FileLogTask before the caller is
 * told. The singleton is created lazily without synchronisation.
 */
package com.brivitro.framework.zmas.logger;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.base.util.TimeUtils;
import com.brivitro.framework.zmas.cat.queue.ThreadPoolManager;
import com.brivitro.framework.zmas.cat.task.FileLogTask;
import com.brivitro.framework.zmas.cat.task.LogTask;
import com.brivitro.framework.zmas.log.LogLevel;
import com.brivitro.framework.zmas.log.LogPagePathManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;

import java.io.File;

public final class LoggerManager {

    public static final String TAG = "Lego_ZMAS_Logger";


    private static LoggerManager mInstance;

    public static LoggerManager getInstance() {
        if (mInstance == null) {
            mInstance = new LoggerManager();
        }
        return mInstance;
    }

    private LoggerManager() {
    }

    /**
     * Each sink checks its own switch, so either can run without the other.
     */
    public void log(String message, String tag, String throwText, int type) {
        LogPrintUtil.d(TAG, "logger：" + message);
        cat(message, tag, throwText, type);
        file(message, tag, throwText, type);
    }

    public void upload() {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            return;
        }
        FileLogManager.getInstance().upload();
    }

    public void flush() {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            return;
        }
        FileLogManager.getInstance().flush();
    }

    /**
     * When file logging is off, the callback fails at once and nothing is uploaded; a null
     * callback is tolerated on every path.
     */
    public void upload(final File file, final String origin, final LogUploadCallBack logUploadCallBack) {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            if (logUploadCallBack != null) {
                logUploadCallBack.onFail();
            }
            return;
        }
        FileUpLoadManager.getInstance().uploadFile(file, new LogUploadCallBack() {
            @Override
            public void onSuccess(String url) {
                // Records the file's plain byte length, the current user and the time of success,
                // whereas the automatic upload path records length times eight and the time parsed
                // from the file name.
                ThreadPoolManager.getThreadPoolManager().addTask(new FileLogTask(
                        ZMASManager.getInstance().getUserId(),
                        ZMASManager.getInstance().getUserName(),
                        System.currentTimeMillis(),
                        url,
                        file.length(),
                        origin
                ));
                if (logUploadCallBack != null) {
                    logUploadCallBack.onSuccess(url);
                }
            }

            @Override
            public void onFail() {
                if (logUploadCallBack != null) {
                    logUploadCallBack.onFail();
                }
            }
        });
    }

    private void cat(String message, String tag, String throwText, int type) {
        if (!ZMASManager.getInstance().isEnableCatLog()) {
            LogPrintUtil.d(TAG, "Cat enable is false");
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new LogTask(
                tag,
                throwText,
                type,
                message,
                System.currentTimeMillis()
        ));
    }

    private void file(String message, String tag, String throwText, int type) {
        if (!ZMASManager.getInstance().isEnableFileLog()) {
            LogPrintUtil.d(TAG, "File enable is false");
            return;
        }
        // A null tag becomes "?" and a null message an empty string; the page is the newest entry
        // from LogPagePathManager, or null when none was recorded, and all values fill the string
        // resource's format.
        String formatLogString = ApplicationManager.getInstance().getString(
                R.string.zmas_sdk_log_file_message_format,
                TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                tag == null ? "?" : tag,
                throwText,
                LogLevel.Value.get(type),
                AppUtil.getVersion(),
                DeviceUtil.getSystemVersion(),
                LogPagePathManager.getInstance().getTop(),
                message == null ? "" : message
        );
        FileLogManager.getInstance().write(formatLogString);
    }
}
