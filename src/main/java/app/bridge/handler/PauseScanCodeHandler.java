/*
 * Posts a ScanCodeEvent with code 1 on the default EventBus to pause code recognition and replies
 * success at once. Start uses 0 and close uses 2.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.callhandler.ScanCodeEvent;

import org.greenrobot.eventbus.EventBus;

import webapp.BridgeCallback;

/**
 * 暂停识别二维码，H5中调用
 */
public class PauseScanCodeHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object body, BridgeCallback callback) {
        // 通知暂停扫码
        EventBus.getDefault().post(new ScanCodeEvent(1));
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "pauseScanCode";
    }
}
