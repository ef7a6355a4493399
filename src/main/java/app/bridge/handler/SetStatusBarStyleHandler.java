/*
 * Bridge handler "setStatusBarStyle" that switches the status bar between light and dark styles,
 * but only while hosted in a WebActivity. In any other activity it replies failure 1018.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.bridge.bean.request.StatusBarInfo;

import decor.ActivityDecorHelper;
import webapp.BridgeCallback;

/**
 * 调整状态栏样式
 */
public class SetStatusBarStyleHandler extends AbstractBridgeHandler<StatusBarInfo,Object> {
    @Override
    public void handleRequest(StatusBarInfo param, BridgeCallback callback) {
        if (activity instanceof WebActivity) {
            // Theme 0 means light and 1 means dark. Any other value changes no style, but the
            // full-screen window style is still reapplied and success is still returned.
            if(param.getTheme() == 0){
                ActivityDecorHelper.setLightStyle(activity);
            }else if(param.getTheme() ==1){
                ActivityDecorHelper.setDarkStyle(activity);
            }

            if(fragment.fullScreen){
                ActivityDecorHelper.applyWindowStyle(activity);
            }
            callback.onCallback(response.onSuccess());
        } else {
            callback.onCallback(response.onFail("1018","当前不是Web页面"));
        }
    }

    @Override
    public String getName() {
        return "setStatusBarStyle";
    }
}
