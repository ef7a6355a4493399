/*
 * Uploads one saved screenshot and reports where it went. run stops silently when the path is
 * empty, the file does not exist, or the upload returns no URL; otherwise it posts an Event
 * holding the returned URL as "power_info" JSON. The upload runs on whichever thread executes this
 * task; MonitorRunnable queues it on UploadPoolManager.
 */
package com.brivitro.framework.zmas.power.runnable;

import android.text.TextUtils;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.zmas.base.net.bean.Response;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.power.ZPowerManager;
import com.brivitro.framework.zmas.power.bean.PowerBean;

import java.io.File;

//获取图片信息并上传
public class ScreenShotRunnable implements Runnable {
    private final String path;

    public ScreenShotRunnable(String path) {
        // May be null or empty when saving failed; run checks before touching the file.
        this.path = path;
    }

    @Override
    public void run() {
        //获取保存的文件
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        //上传图片
        String serviceUrl = ZPowerManager.getInstance().updateFileSync(file);
        if (TextUtils.isEmpty(serviceUrl)) {
            return;
        }
        //上报界面截图
        ZNet.postString().url((ZMASManager.getInstance().isRelease() ? "https://report-primary.example" : "https://report-secondary.example") + "/ws/post")
                .content(GsonUtil.toJson(new PowerBean(ZMASManager.getInstance().getAppKey(), "power_info", GsonUtil.toJson(new PowerBean.Content(
                        ZMASManager.getInstance().getAppKey(), ZPowerManager.getInstance().getPowerId(), new PowerBean.Content.Event(serviceUrl)
                ))))).
                execute(new Callback<Response<Object>>() {
                    @Override
                    public void onError(Exception error) {
                        // Failures are only logged; the uploaded file is not reported again.
                        LogPrintUtil.e("Lego_ZMAS_ZTest", "界面上报异常：" + error.getMessage());
                    }

                    @Override
                    public void onResponse(Response<Object> bean) {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "界面上报成功");
                    }
                });
    }
}
