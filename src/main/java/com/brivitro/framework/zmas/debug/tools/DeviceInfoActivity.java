/*
 * Lists brand and model, the Android version with its API level, the device id, and the screen
 * size and density. It also shows the first supported ABI, which is the device's preferred one,
 * and the network state and IP address. Screen values come from the current resources, so they
 * reflect the orientation at the time the page resumes.
 */
package com.brivitro.framework.zmas.debug.tools;

import android.os.Build;
import android.util.DisplayMetrics;

import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.NetworkUtil;

/**
 * Device information.
 */
public class DeviceInfoActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "设备信息";
    }

    @Override
    protected String info() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return "品牌型号：" + DeviceUtil.getBrandModel()
                + "\n系统版本：Android " + DeviceUtil.getSystemVersion() + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n设备ID：" + DeviceUtil.getDeviceId()
                + "\n屏幕：" + metrics.widthPixels + " x " + metrics.heightPixels + "，density " + metrics.density
                + "\nCPU：" + Build.SUPPORTED_ABIS[0]
                + "\n网络：" + NetworkUtil.getNetworkState()
                + "\nIP：" + NetworkUtil.getIPAddress();
    }
}
