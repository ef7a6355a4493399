/*
 * Reports device and screen metrics for the ZMDevice window API as a ZMASDeviceInfoResult returned
 * directly. It gathers system version, brand, device id, screen size and status bar height from
 * DeviceUtils. It also takes navigation and tab bar heights from the context's NavigationListener.
 * It then fills the size fields either in raw pixels or in dp, depending on the container type.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.response.ZMASDeviceInfoResult;
import com.brivitro.framework.zmas.window.api.util.DeviceUtils;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMDevice")
public class ZMASDevice {

    /**
     * Fixed platform tag reported as device.
     */
    private static final String DEVICE = "android";


    @ZMASWindowMethod(name = "info")
    public ZMASDeviceInfoResult deviceInfo(ZMASWindowRequest<Object> request) {
        ZMASDeviceInfoResult result = new ZMASDeviceInfoResult();
        result.systemVersion = DeviceUtils.getSystemVersion();
        result.brand = DeviceUtils.getDeviceBrand();
        result.device = DEVICE;
        result.deviceId = DeviceUtils.getDeviceId(request.getContext());
        int[] screenSize = DeviceUtils.getScreenSize(request.getContext());
        int statusHeight = DeviceUtils.getStatusHeight(request.getContext());
        NavigationListener listener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        // Without a registered listener, both the navigation and tab bar heights count as 0.
        int navigationHeight = listener != null ? listener.getHeight() : 0;
        int tabBarHeight = listener != null ? listener.getTabBarHeight() : 0;
        // Raw pixels are returned for any known container other than RN. RN, and contexts with no
        // container protocol, get dp values.
        if (ZMASWindow.getContainerProtocolType(request.getContext()) != null && !ZMASWindow.checkContainerProtocol(request.getContext(), ZMASWindowType.RN)) {
            result.screenW = screenSize[0];
            result.screenH = screenSize[1];
            result.statusBarH = statusHeight;
            // navigationH includes the status bar. For example, a 60 px status bar and a 120 px
            // navigation bar give 180 here, and px2dp of 180 in the other branch.
            result.navigationH = statusHeight + navigationHeight;
            // areaH is always 0 in both branches.
            result.areaH = 0;
            result.tabBarH = 0 + tabBarHeight;
            // The resolution fields repeat the screen size in the same units.
            result.resoluW = screenSize[0];
            result.resoluH = screenSize[1];
        } else {
            result.screenW = DeviceUtils.px2dp(request.getContext(), screenSize[0]);
            result.screenH = DeviceUtils.px2dp(request.getContext(), screenSize[1]);
            result.statusBarH = DeviceUtils.px2dp(request.getContext(), statusHeight);
            result.navigationH = DeviceUtils.px2dp(request.getContext(), statusHeight + navigationHeight);
            result.areaH = DeviceUtils.px2dp(request.getContext(), 0);
            result.tabBarH = DeviceUtils.px2dp(request.getContext(), 0 + tabBarHeight);
            result.resoluW = DeviceUtils.px2dp(request.getContext(), screenSize[0]);
            result.resoluH = DeviceUtils.px2dp(request.getContext(), screenSize[1]);
        }

        // Notch detection needs an Activity; any other context reports isX as false.
        if (request.getContext() instanceof Activity) {
            result.isX = DeviceUtils.hasNotchInScreen(((Activity) request.getContext()));
        } else {
            result.isX = false;
        }
        return result;
    }

}
