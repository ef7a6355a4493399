/*
 * Bridge handler for stopScanCode that posts a close-scan ScanCodeEvent on the default EventBus,
 * then answers success whatever the subscribers do.
 */
package handler;

import com.brivitro.framework.webapp.bridge.bean.callhandler.ScanCodeEvent;

import org.greenrobot.eventbus.EventBus;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call stopScanCode.
 */
public class StopScanCodeHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        // stopping ends the scan like closing it
        EventBus.getDefault().post(new ScanCodeEvent(ScanCodeEvent.TYPE_CLOSE_SCAN));
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "stopScanCode";
    }
}
