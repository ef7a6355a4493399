/*
 * Bridge handler "switchFlashLight" that toggles the torch only when hosted in
 * ContinueScanIDCardActivity.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.request.SwitchFlashLightInfo;
import com.brivitro.framework.webapp.scan.ContinueScanIDCardActivity;

import webapp.BridgeCallback;

/**
 * 切换手电筒
 */
public class SwitchFlashLightHandler extends AbstractBridgeHandler<SwitchFlashLightInfo,Object> {

    @Override
    public void handleRequest(SwitchFlashLightInfo param, BridgeCallback callback) {
        // In any other activity, or with a null param, nothing changes, yet success is still
        // returned.
        if (activity instanceof ContinueScanIDCardActivity && param != null) {
            ((ContinueScanIDCardActivity) activity).switchFlashLight(param.isOpen());
        }
        callback.onCallback(response.onSuccess());
    }

    @Override
    public String getName() {
        return "switchFlashLight";
    }
}
