/*
 * Bridge handler that returns the code text ScanImageHandler last stored in the static lastResult.
 * The value stays until a later scan overwrites it, so repeated calls return the same text.
 */
package handler;

import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call getScanResult.
 */
public class GetScanResultHandler extends AbstractBridgeHandler<Object, Object> {

    /** The last code read for the page (scanImage). */
    public static String lastResult;

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        // Before any successful scan the field is null and the call fails with code 1006.
        if (lastResult == null) {
            callback.respond(response.onFail("1006", "没有扫码结果"));
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("result", lastResult);
        callback.respond(response.onSuccess(result));
    }

    @Override
    public String getName() {
        return "getScanResult";
    }
}
