/*
 * Takes one performance sample and reports it. run posts a job to the main thread that captures
 * the top activity without the status bar, compresses it, saves it as a JPEG under the power save
 * path and queues a ScreenShotRunnable to upload it. The calling thread meanwhile reads FPS,
 * memory, CPU rate and network octets, logs each, records them as a Performance content in
 * ZPowerManager's history, and posts them as "power_info" JSON to the report endpoint.
 */
package com.brivitro.framework.zmas.power.runnable;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.net.bean.Response;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.base.util.ScreenUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.power.ZPowerManager;
import com.brivitro.framework.zmas.power.bean.PowerBean;
import com.brivitro.framework.zmas.power.cpu.CPUMonitor;
import com.brivitro.framework.zmas.power.fps.FPSMonitor;
import com.brivitro.framework.zmas.power.mem.MemMonitor;
import com.brivitro.framework.zmas.power.net.NetMonitor;
import com.brivitro.framework.zmas.power.pool.UploadPoolManager;

import java.io.File;

public class MonitorRunnable implements Runnable {
    private final Handler handler;

    public MonitorRunnable() {
        // Bound to the main looper, so the screenshot lambda runs on the main thread whichever
        // thread calls run.
        handler = new Handler(Looper.getMainLooper());
        // The path is relative and is not the getSavePath directory used for screenshots below;
        // mkdirs also creates missing parents.
        File file = new File("zmas" + "/" + "power");
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void run() {
        // Posted, not run inline, so the screenshot is taken after this call returns and is
        // reported separately from the metrics below.
        handler.post(() -> {
            Bitmap bitmap = FileUtil.compressBitmap(ScreenUtil.screenShotWithoutStatusBar(ApplicationManager.getInstance().getTopActivity()), 0.3f);
            // The file name is the current time in milliseconds plus ".jpg", inside an "image"
            // folder under the save path.
            String filePath = FileUtil.saveBitmap(bitmap, ZPowerManager.getInstance().getSavePath() +
                    File.separator + "image", System.currentTimeMillis() + ".jpg", 20);
            LogPrintUtil.d("Lego_ZMAS_ZTest", "应用页面保存地址：" + filePath);
            // ScreenShotRunnable ignores an empty or missing path, so a failed save leads to no
            // upload.
            UploadPoolManager.getThreadPoolManager().addTask(new ScreenShotRunnable(filePath));
        });
        int fps = FPSMonitor.getInstance().getFps();
        LogPrintUtil.d("Lego_ZMAS_ZTest", "FPS信息：" + fps);
        float memInfo = MemMonitor.getInstance().getMemInfo();
        LogPrintUtil.d("Lego_ZMAS_ZTest", "内存信息：" + GsonUtil.toJson(memInfo));
        float cpuRateFromTerminal = CPUMonitor.getInstance().getCpuRateFromTerminal();
        LogPrintUtil.d("Lego_ZMAS_ZTest", "CPU信息：" + GsonUtil.toJson(cpuRateFromTerminal));
        // Elements 0 and 1 become the two traffic values of Performance, so the array needs at
        // least two entries.
        long[] octets = NetMonitor.getInstance().getOctets();
        LogPrintUtil.d("Lego_ZMAS_ZTest", "流量信息：" + GsonUtil.toJson(octets));
        PowerBean.Content content = new PowerBean.Content(ZMASManager.getInstance().getAppKey(), ZPowerManager.getInstance().getPowerId(),
                new PowerBean.Content.Performance(fps, memInfo, cpuRateFromTerminal, octets[0], octets[1]));
        // Recorded before the network call, so the history keeps the sample even if posting fails.
        ZPowerManager.getInstance().addHistory(content);
        // The base URL depends on isRelease; content is serialized to JSON and then wrapped in
        // PowerBean and serialized again.
        ZNet.postString().url((ZMASManager.getInstance().isRelease() ? "https://report-primary.example" : "https://report-secondary.example") + "/ws/post")
                .content(GsonUtil.toJson(new PowerBean(ZMASManager.getInstance().getAppKey(), "power_info", GsonUtil.toJson(content)))).
                execute(new Callback<Response<Object>>() {
                    @Override
                    public void onError(Exception error) {
                        // Failures are only logged; the sample is not resent.
                        LogPrintUtil.e("Lego_ZMAS_ZTest", "性能上报异常：" + error.getMessage());
                    }

                    @Override
                    public void onResponse(Response<Object> bean) {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "性能上报成功");
                    }
                });
    }
}
