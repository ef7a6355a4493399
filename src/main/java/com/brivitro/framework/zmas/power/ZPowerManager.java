/*
 * Runs one performance test session at a time. start() reports "power_add" with a new session id;
 * once the server accepts, it turns on FPS, sensor and page-resume tracking plus a five-second
 * task that queues a MonitorRunnable on the upload pool. addHistory collects content under the
 * instance lock. close() stops all tracking and reports "power_update" with the page count, device
 * info, elapsed time and the collected history. init() sets the save path and must run before
 * getSavePath is used.
 */
package com.brivitro.framework.zmas.power;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.net.bean.Response;
import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.base.util.NetworkUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.power.bean.AddPowerBean;
import com.brivitro.framework.zmas.power.bean.PowerBean;
import com.brivitro.framework.zmas.power.bean.PowerExtBean;
import com.brivitro.framework.zmas.power.bean.UpdatePowerBean;
import com.brivitro.framework.zmas.power.fps.FPSMonitor;
import com.brivitro.framework.zmas.power.listener.ZPowerCloseListener;
import com.brivitro.framework.zmas.power.listener.ZPowerStartListener;
import com.brivitro.framework.zmas.power.mem.MemMonitor;
import com.brivitro.framework.zmas.power.pool.UploadPoolManager;
import com.brivitro.framework.zmas.power.runnable.MonitorRunnable;
import com.brivitro.framework.zmas.power.runnable.PageEventRunnable;
import com.brivitro.framework.zmas.power.sensor.SensorListenerManager;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 性能测试（耗电）管理：开启后按周期采集 FPS、内存、CPU、流量与页面截图并上报，页面切换作为事件上报，关闭时上报汇总
 */
public class ZPowerManager {

    /**
     * 采集周期
     */
    private static final long MONITOR_PERIOD = 5 * 1000L;

    /**
     * Lazy singleton with double-checked locking; volatile makes sure no thread sees a half-built
     * instance.
     */
    private static volatile ZPowerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Guarded by this instance's lock: addHistory, the clear in start and the serialization in
     * close all synchronize on it.
     */
    private final List<PowerBean.Content> history = new ArrayList<>();

    /**
     * Set on the main thread once the server accepts start, and cleared at the beginning of close.
     * Once it is false, the monitor task stops rescheduling.
     */
    private volatile boolean running;

    /**
     * True while the power_add request is in flight, so a second start in that window fails
     * instead of sending another request.
     */
    private volatile boolean starting;

    /**
     * Start time in milliseconds. It is also the session id sent to the server, and close uses it
     * to compute the elapsed time.
     */
    private long powerId;

    /**
     * Counts resumes since start, so returning to the same page twice counts as two.
     */
    private int pageCount;

    private String savePath;

    private final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            // close clears running before removing the callback, so a pass that was already queued
            // stops here without rescheduling.
            if (!running) {
                return;
            }
            UploadPoolManager.getThreadPoolManager().addTask(new MonitorRunnable());
            // The first pass runs as soon as start posts it, then one runs every MONITOR_PERIOD:
            // at 5 s, 10 s and so on.
            handler.postDelayed(this, MONITOR_PERIOD);
        }
    };

    private final Application.ActivityLifecycleCallbacks pageCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Called on the main thread through lifecycle callbacks, which are registered only
            // while a session runs.
            pageCount++;
            // Each page event carries the activity class name and the resume time, and is handled
            // on the upload pool.
            UploadPoolManager.getThreadPoolManager().addTask(new PageEventRunnable(activity.getClass().getName(), System.currentTimeMillis()));
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ZPowerManager() {
    }

    public static ZPowerManager getInstance() {
        if (instance == null) {
            synchronized (ZPowerManager.class) {
                if (instance == null) {
                    instance = new ZPowerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化：准备截图保存目录与内存监控
     */
    public void init() {
        Application application = ApplicationManager.getInstance().getApplication();
        // Screenshots are kept under files/zmas/power in app-private storage.
        savePath = new File(application.getFilesDir(), "zmas" + File.separator + "power").getAbsolutePath();
        MemMonitor.getInstance().init(application);
    }

    public long getPowerId() {
        return powerId;
    }

    public String getSavePath() {
        return savePath;
    }

    public synchronized void addHistory(PowerBean.Content content) {
        history.add(content);
    }

    /**
     * 同步上传文件
     *
     * @return 文件地址，失败时为null
     */
    public String updateFileSync(File file) {
        return FileUpLoadManager.getInstance().updateFile(file);
    }

    private static String reportUrl() {
        // The report host depends on whether ZMAS runs in release mode.
        return (ZMASManager.getInstance().isRelease() ? "https://report-primary.example" : "https://report-secondary.example") + "/ws/post";
    }

    private static void report(String type, Object content, Callback<Response<Object>> callback) {
        // The body is a PowerBean holding the app key, the type and the content already
        // serialized, so the content travels as a JSON string inside JSON.
        ZNet.postString().url(reportUrl())
                .content(GsonUtil.toJson(new PowerBean(ZMASManager.getInstance().getAppKey(), type, GsonUtil.toJson(content))))
                .execute(callback);
    }

    /**
     * 开启性能测试
     */
    public void start(final ZPowerStartListener listener) {
        // listener must not be null. These first two failures are reported immediately on the
        // calling thread; later results arrive on the main thread.
        if (!ZMASManager.getInstance().isEnable()) {
            listener.onFail("ZMAS未初始化");
            return;
        }
        // Both flags are checked, so start fails during a running session and while another start
        // is still waiting for the server.
        if (running || starting) {
            listener.onFail("性能测试已开启");
            return;
        }
        // Set before the request is sent, so a call arriving now is rejected.
        starting = true;
        synchronized (this) {
            history.clear();
        }
        powerId = System.currentTimeMillis();
        pageCount = 0;
        AddPowerBean addPowerBean = new AddPowerBean(ZMASManager.getInstance().getAppKey(), AppUtil.getVersion(),
                DeviceUtil.getBrandModel(), String.valueOf(powerId));
        report("power_add", addPowerBean, new Callback<Response<Object>>() {
            @Override
            public void onError(Exception error) {
                LogPrintUtil.e("Lego_ZMAS_ZTest", "性能测试开启异常：" + error.getMessage());
                // starting is cleared on failure so that start can be called again.
                starting = false;
                handler.post(() -> listener.onFail(error.getMessage()));
            }

            @Override
            public void onResponse(Response<Object> bean) {
                if (bean == null || !bean.isSuccess()) {
                    starting = false;
                    handler.post(() -> listener.onFail(bean == null ? "性能测试开启失败" : bean.getMessage()));
                    return;
                }
                // Monitoring starts on the main thread, where the lifecycle callbacks and
                // monitorTask also run. running and starting change together here.
                handler.post(() -> {
                    running = true;
                    starting = false;
                    FPSMonitor.getInstance().init();
                    FPSMonitor.getInstance().start();
                    SensorListenerManager.getInstance().registerListener();
                    ApplicationManager.getInstance().getApplication().registerActivityLifecycleCallbacks(pageCallbacks);
                    // Posted rather than run directly, so the first sample is queued after this
                    // block ends and after listener.onStart has been called.
                    handler.post(monitorTask);
                    listener.onStart();
                });
            }
        });
    }

    /**
     * 关闭性能测试，上报页面数与采集历史
     */
    public void close(final ZPowerCloseListener listener) {
        // This also fails while a start is still waiting, because running is set only after the
        // server accepts.
        if (!running) {
            listener.onFail("性能测试未开启");
            return;
        }
        // Cleared before teardown, so a monitorTask pass that was already posted returns without
        // queueing a sample.
        running = false;
        handler.removeCallbacks(monitorTask);
        FPSMonitor.getInstance().stop();
        SensorListenerManager.getInstance().unregisterListener();
        ApplicationManager.getInstance().getApplication().unregisterActivityLifecycleCallbacks(pageCallbacks);

        UpdatePowerBean updatePowerBean = new UpdatePowerBean(powerId, pageCount);
        PowerExtBean ext = new PowerExtBean();
        ext.info = new PowerExtBean.PowerExtInfoBean();
        ext.info.app_version = AppUtil.getVersion();
        ext.info.system_version = DeviceUtil.getSystemVersion();
        ext.info.packageName = ApplicationManager.getInstance().getPackageName();
        ext.info.net = NetworkUtil.getNetworkState();
        // Elapsed session time: a session started at powerId = 1000 and closed at 61000 gives
        // 60000 ms.
        ext.info.time = System.currentTimeMillis() - powerId;
        ext.info.device = DeviceUtil.getBrandModel();
        synchronized (this) {
            // Serialized under the same lock as addHistory, so the list cannot change while it is
            // being written out.
            ext.history = GsonUtil.toJson(history);
        }
        updatePowerBean.ext = GsonUtil.toJson(ext);
        report("power_update", updatePowerBean, new Callback<Response<Object>>() {
            @Override
            public void onError(Exception error) {
                handler.post(() -> listener.onFail(error.getMessage()));
            }

            @Override
            public void onResponse(Response<Object> bean) {
                handler.post(() -> {
                    // A failed or missing response is reported as a failure, but monitoring is
                    // already off. Because running is false, calling close again also fails.
                    if (bean != null && bean.isSuccess()) {
                        listener.onClose();
                    } else {
                        listener.onFail(bean == null ? "性能测试关闭失败" : bean.getMessage());
                    }
                });
            }
        });
    }
}
