/*
 * Picks the close icon for the web title from the request's theme: 0 selects the light icon and
 * any other value the dark one. The fragment shows the icon before success is reported.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.request.CloseStyleInfo;

import webapp.BridgeCallback;

/**
 * 关闭按钮布局设置
 */
public class SetCloseStyleHandler extends AbstractBridgeHandler<CloseStyleInfo, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        CloseStyleInfo closeStyleInfo = (CloseStyleInfo) data;

        int resId = closeStyleInfo.theme == 0
                ? R.mipmap.icon_web_title_close_light
                : R.mipmap.icon_web_title_close_dark;
        fragment.setCloseImage(resId);

        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setCloseStyle";
    }
}
