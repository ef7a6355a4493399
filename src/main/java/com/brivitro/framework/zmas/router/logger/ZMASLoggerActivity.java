/*
 * Debug screen that drives the logging stack by hand: buttons write info, warn and error logs,
 * write batches from one or several threads, count and check the rows queued for reporting, flush
 * and upload file logs, and show the logging switches. Each button gets a listener from
 * app.logger.listeners, built with this activity and an index. The static methods take the
 * activity explicitly and report through showResult, which posts to the UI thread so worker
 * threads can call it. Database queries and bulk writes run on new named threads rather than on
 * the UI thread.
 */
package com.brivitro.framework.zmas.router.logger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.ZMASLog;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.DbTaskRunnable;
import com.brivitro.framework.zmas.cat.db.UpLoadManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.logger.FileLogManager;
import com.brivitro.framework.zmas.logger.LoggerManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.logger.listeners.LoggerActionClick;
import app.logger.listeners.LoggerInputClick;
import app.logger.listeners.LoggerMenuClick;
import app.logger.listeners.LoggerOptionClick;
import app.logger.listeners.LoggerProgressRunnable;

/**
 * Logger test page (route http://com.brivitro.framework/zmas/logger/info): writes info, warning and
 * error logs, shows the switches and the queued log rows, flushes, uploads and lists the log files.
 */
public class ZMASLoggerActivity extends AppCompatActivity {

    public static final String ROUTER = "http://com.brivitro.framework/zmas/logger/info";

    private static final String TAG = "ZMASLogger";

    /**
     * Logs written by one batch or thread test.
     */
    static final int BATCH_COUNT = 100;

    private TextView tvResult;

    public static void start(Context context) {
        Intent intent = new Intent(context, ZMASLoggerActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_logger_layout);
        tvResult = findViewById(R.id.tvLoggerResult);
        EditText input = findViewById(R.id.etLoggerInput);
        findViewById(R.id.ivBack).setOnClickListener(new LoggerActionClick(this, 0));
        findViewById(R.id.btBatchTest).setOnClickListener(new LoggerActionClick(this, 1));
        findViewById(R.id.btCountLog).setOnClickListener(new LoggerActionClick(this, 2));
        findViewById(R.id.btFlushFile).setOnClickListener(new LoggerActionClick(this, 3));
        findViewById(R.id.btInfo).setOnClickListener(new LoggerInputClick(this, input, 0));
        findViewById(R.id.btWarn).setOnClickListener(new LoggerInputClick(this, input, 1));
        findViewById(R.id.btError).setOnClickListener(new LoggerInputClick(this, input, 2));
        findViewById(R.id.btCatStatus).setOnClickListener(new LoggerMenuClick(this, 0));
        findViewById(R.id.btThreadTest).setOnClickListener(new LoggerMenuClick(this, 1));
        findViewById(R.id.btVerify).setOnClickListener(new LoggerMenuClick(this, 2));
        findViewById(R.id.btUploadFile).setOnClickListener(new LoggerMenuClick(this, 3));
        findViewById(R.id.btFileStatus).setOnClickListener(new LoggerOptionClick(this, 0));
        findViewById(R.id.btStatusTest).setOnClickListener(new LoggerOptionClick(this, 1));
        findViewById(R.id.btUploadLog).setOnClickListener(new LoggerOptionClick(this, 2));
        findViewById(R.id.btPullFile).setOnClickListener(new LoggerOptionClick(this, 3));
    }

    /**
     * Callable from any thread: the text is set on the UI thread through runOnUiThread, which is
     * how the background tasks below report.
     */
    void showResult(final String text) {
        runOnUiThread(() -> tvResult.setText(text));
    }

    /**
     * An empty field falls back to a fixed message, so every log call is made with some text.
     */
    private static String inputText(EditText input) {
        String text = input.getText().toString();
        return TextUtils.isEmpty(text) ? "ZMAS logger test" : text;
    }

    public static void closeScreen(ZMASLoggerActivity activity, View view) {
        activity.finish();
    }

    public static void startBatchTest(ZMASLoggerActivity activity, View view) {
        ZTPProgressBar progressBar = ZTPProgressBar.show(activity, "写入中...");
        new Thread(new LoggerProgressRunnable(activity, progressBar, 1), "zmas-logger-batch").start();
    }

    /**
     * Writes BATCH_COUNT info logs, "batch log 0" to "batch log 99", on the calling thread, then
     * hands the progress bar back to the UI thread with a mode-0 runnable.
     */
    public static void runBatchInserts(ZMASLoggerActivity activity, ZTPProgressBar progressBar) {
        for (int i = 0; i < BATCH_COUNT; i++) {
            ZMASLog.i(TAG, "batch log " + i);
        }
        activity.runOnUiThread(new LoggerProgressRunnable(activity, progressBar, 0));
    }

    public static void onBatchFinished(ZMASLoggerActivity activity, ZTPProgressBar progressBar) {
        // The null check lets the finish step run even when no progress bar was passed in.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        activity.showResult("已写入 " + BATCH_COUNT + " 条日志");
    }

    public static void countRealtimeLogs(ZMASLoggerActivity activity, View view) {
        new Thread(() -> {
            // The query runs on a fresh thread; a null result is reported as 0 rows.
            List<Track> tracks = DBManager.getInstance().queryLogger();
            activity.showResult("待上报日志：" + (tracks == null ? 0 : tracks.size()) + " 条");
        }, "zmas-logger-count").start();
    }

    public static void flushFileLog(ZMASLoggerActivity activity, View view) {
        // Runs on the thread that delivered the click, and the message is shown only once flush
        // returns.
        LoggerManager.getInstance().flush();
        activity.showResult("文件日志已写入磁盘");
    }

    public static void addInfoLog(ZMASLoggerActivity activity, EditText input, View view) {
        ZMASLog.i(TAG, inputText(input));
        activity.showResult("info：" + inputText(input));
    }

    public static void addWarnLog(ZMASLoggerActivity activity, EditText input, View view) {
        ZMASLog.w(TAG, inputText(input));
        activity.showResult("warn：" + inputText(input));
    }

    public static void addErrorLog(ZMASLoggerActivity activity, EditText input, View view) {
        ZMASLog.e(TAG, inputText(input));
        activity.showResult("error：" + inputText(input));
    }

    public static void showCatLogStatus(ZMASLoggerActivity activity, View view) {
        ZMASManager manager = ZMASManager.getInstance();
        // Shows three ZMASManager switches, one per line.
        activity.showResult("日志采集：" + manager.isEnableLog() + "\nLogCat：" + manager.isEnableCatLog() + "\nCAT：" + manager.isEnableCat());
    }

    public static void startThreadTest(ZMASLoggerActivity activity, View view) {
        // Each of the 4 threads writes BATCH_COUNT / threads = 100 / 4 = 25 logs, 100 in total.
        // Integer division drops any remainder, so the reported total holds only while BATCH_COUNT
        // is a multiple of threads.
        final int threads = 4;
        final AtomicInteger done = new AtomicInteger();
        for (int t = 0; t < threads; t++) {
            final int index = t;
            new Thread(() -> {
                for (int i = 0; i < BATCH_COUNT / threads; i++) {
                    ZMASLog.i(TAG, "thread " + index + " log " + i);
                }
                // The atomic counter reaches 4 in exactly one thread, the last to finish, so the
                // result is shown once, after all writes.
                if (done.incrementAndGet() == threads) {
                    activity.showResult(threads + " 个线程共写入 " + BATCH_COUNT + " 条日志");
                }
            }, "zmas-logger-thread-" + t).start();
        }
    }

    public static void verifyLogData(ZMASLoggerActivity activity, View view) {
        new Thread(() -> {
            List<Track> tracks = DBManager.getInstance().queryLogger();
            int invalid = 0;
            if (tracks != null) {
                for (Track track : tracks) {
                    // A queued row counts as invalid when its data is null or its message id is
                    // empty. A null query result gives 0 rows and 0 invalid.
                    if (track.getData() == null || TextUtils.isEmpty(track.getMessageId())) {
                        invalid++;
                    }
                }
            }
            activity.showResult("日志 " + (tracks == null ? 0 : tracks.size()) + " 条，异常 " + invalid + " 条");
        }, "zmas-logger-verify").start();
    }

    public static void uploadFileLog(ZMASLoggerActivity activity, View view) {
        // Called on the click's thread; the message says only that the upload was started.
        FileLogManager.getInstance().upload();
        activity.showResult("文件日志开始上传");
    }

    public static void showFileLogStatus(ZMASLoggerActivity activity, View view) {
        activity.showResult("文件日志：" + ZMASManager.getInstance().isEnableFileLog());
    }

    public static void startStatusTest(ZMASLoggerActivity activity, View view) {
        ZMASManager manager = ZMASManager.getInstance();
        activity.showResult("ZMAS：" + manager.isEnable() + "\n反馈：" + manager.isEnableFeedback()
                + "\n网络上报：" + manager.isEnableNetworkReporter() + "\n崩溃：" + manager.isCrashEnable());
    }

    public static void uploadRealtimeLog(ZMASLoggerActivity activity, View view) {
        // The task runs on its own thread and the message is shown at once, before the upload has
        // finished.
        new Thread(DbTaskRunnable.LOGGER_TASK, "zmas-logger-upload").start();
        activity.showResult("日志开始上报");
    }

    public static void uploadDbTasks() {
        UpLoadManager.getInstance().upload();
    }

    public static void pullFileLog(ZMASLoggerActivity activity, View view) {
        StringBuilder sb = new StringBuilder("日志文件：");
        // Each entry maps a file path to a number printed with a "B" suffix, and only the last
        // path segment is shown. For example, a key ending in /a.log with value 2048 prints "a.log
        // 2048B".
        for (java.util.Map.Entry<String, Long> entry : ZMASLog.getAllFilesInfo().entrySet()) {
            sb.append('\n').append(new File(entry.getKey()).getName()).append("  ").append(entry.getValue()).append("B");
        }
        activity.showResult(sb.toString());
    }
}
