/*
 * Tells the scan page over the default EventBus to close, then replies success at once without
 * waiting for it. Event code 2 pairs with 0 for start and 1 for pause in the sibling handlers.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.callhandler.ScanCodeEvent;

import org.greenrobot.eventbus.EventBus;

import webapp.BridgeCallback;

/**
 * 关闭扫一扫页面，H5中调用
 */
public class CloseScanCodeHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object body, BridgeCallback callback) {
        // 通知关闭扫码页面
        EventBus.getDefault().post(new ScanCodeEvent(2));
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "closeScanCode";
    }
}
