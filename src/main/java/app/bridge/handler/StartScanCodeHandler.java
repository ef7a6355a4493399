/*
 * Posts ScanCodeEvent 0 on the default EventBus so the scan page starts recognising codes, and
 * replies success without waiting. Pause sends 1 and close sends 2.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.callhandler.ScanCodeEvent;

import org.greenrobot.eventbus.EventBus;

import webapp.BridgeCallback;

/**
 * 开始识别二维码，H5中调用
 */
public class StartScanCodeHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object body, BridgeCallback callback) {
        // 通知开始扫码
        EventBus.getDefault().post(new ScanCodeEvent(0));

        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "startScanCode";
    }
}
