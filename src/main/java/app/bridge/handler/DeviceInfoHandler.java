/*
 * Answers the page with a snapshot of the device: brand, model, device id, screen size in pixels
 * and status bar height. Every value is read from the application context rather than the hosting
 * activity, and the request data is ignored.
 */
package app.bridge.handler;

import android.content.Context;
import android.os.Build;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.response.DeviceBean;

import app.util2.AppContext;
import app.util2.DeviceUtils2;
import util2.StatusBarUtils;
import webapp.BridgeCallback;

/**
 * 获取手机设备信息
 */
public class DeviceInfoHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        Context application = AppContext.application;
        WebResponseBean<DeviceBean> webResponseBean = new WebResponseBean<>();
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setBrand(Build.BRAND);
        deviceBean.setModel(DeviceUtils2.getDeviceModel());
        deviceBean.setDeviceId(DeviceUtils2.getDeviceId());
        // widthPixels and heightPixels come from the current display metrics, so the two values
        // swap when the screen is rotated.
        deviceBean.setWindowWidth(application.getResources().getDisplayMetrics().widthPixels);
        deviceBean.setWindowHeight(application.getResources().getDisplayMetrics().heightPixels);
        deviceBean.setBarHeight(StatusBarUtils.getStatusBarHeight(application));

        webResponseBean.success(deviceBean);
        callback.respond(webResponseBean.toString());
    }

    @Override
    public String getName() {
        return "deviceInfo";
    }
}
