/*
 * Fallback NativeHandler for unknown bridge names. It replies failure code 1001, or does nothing
 * when no callback is supplied.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import webapp.BridgeCallback;

public class UnsupportedNativeHandler implements NativeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        if (callback != null) {
            callback.onCallback(new WebResponseBean<>().fail("1001", "原生接口不存在").toString());
        }

    }
}
