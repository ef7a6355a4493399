/*
 * Sets the hosting activity's requested screen orientation from the parsed direction code, then
 * reports success.
 */
package app.bridge.handler;

import android.content.pm.ActivityInfo;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ScreenDirection;

import webapp.BridgeCallback;

/**
 * 设置activity是否可横屏
 */
public class SetLandscapeHandler extends AbstractBridgeHandler<ScreenDirection, WebResponseBean> {

    @Override
    public void handleTyped(ScreenDirection data, BridgeCallback callback) {
        // Codes 0, 1 and 2 map to portrait, landscape and reverse landscape. Any other code leaves
        // the orientation unchanged but still reaches the success reply.
        switch (data.getDirection()) {
            case 0:
                // 强制竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 1:
                // 强制横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                // 反向横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
        callback.onCallback(response.onSuccess());
    }

    @Override
    public String getName() {
        // getName is overridden directly here, so getActionName still returns null for this
        // handler.
        return "setLandscape";
    }
}
