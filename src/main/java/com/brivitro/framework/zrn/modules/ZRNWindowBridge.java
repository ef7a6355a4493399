/*
 * Module registered as ZRNCallNativeBridge that lets JavaScript call native window methods through
 * ZMASWindowManager. A request map holding method, callbackId, params and jsContext becomes a
 * ZMASWindowRequestBean. callToNative answers later by posting a callToJSEvent event that echoes
 * the callbackId. syncCallNative blocks and returns data and error directly. Both paths use the
 * current activity as context, or getContext() when none is in front, and pass error values
 * through parseType.
 */
package com.brivitro.framework.zrn.modules;

import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.framework.zmas.window.result.ZMASWindowSyncResult;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactEventBus;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.GsonUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRNWindowBridge extends LegoRNJavaModule {

    /**
     * Event name under which async replies are posted. Each reply echoes the request's callbackId
     * so a listener can tell replies apart.
     */
    private static final String CALL_JS_METHOD = "callToJSEvent";

    /**
     * Keys read from the incoming request map.
     */
    private static final String REQUEST_CALLBACK_ID = "callbackId";
    private static final String REQUEST_METHOD = "method";
    private static final String REQUEST_PARAMS = "params";
    private static final String REQUEST_JS_CONTEXT = "jsContext";

    /**
     * Keys of the reply map. callbackId is echoed back; data is used only by the sync path and
     * params only by the async path.
     */
    private static final String RESULT_CALLBACK_ID = "callbackId";
    private static final String RESULT_ERROR = "error";
    private static final String RESULT_DATA = "data";
    private static final String RESULT_PARAMS = "params";
    private static final String RESULT_DISABLE_REMOVE = "disableRemove";

    /**
     * Kept so async replies are posted to the same React context that created this module.
     */
    private final ReactContext reactContext;

    public ZRNWindowBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public @NonNull String getName() {
        return "ZRNCallNativeBridge";
    }

    /**
     * Normalizes a value for JSONObject by round-tripping it through JSON. It first tries to read
     * the JSON as a Map, then as a List, and returns the input unchanged when both give null. A
     * null input returns null.
     */
    private Object parseType(Object object) {
        if (object == null) {
            return null;
        }
        String json = GsonUtil.toJson(object);
        Map<String, Object> map = GsonUtil.parse(json, Map.class);
        if (map != null) {
            return map;
        }
        List list = GsonUtil.parse(json, List.class);
        if (list != null) {
            return list;
        }
        return object;
    }

    private ZMASWindowRequestBean parseWindowRequest(ReadableMap params) {
        ZMASWindowRequestBean requestBean = new ZMASWindowRequestBean();
        requestBean.method = ReadableMapUtil.getString(params, REQUEST_METHOD);
        requestBean.callbackId = ReadableMapUtil.getString(params, REQUEST_CALLBACK_ID);
        requestBean.params = ReadableMapUtil.getHashMap(params, REQUEST_PARAMS, new HashMap<>());
        JSONObject jsonObject = ReadableMapUtil.toJsonObject(params);
        // jsContext is copied as a raw JSON value, so it can be any JSON type rather than only a
        // string.
        if (jsonObject != null && jsonObject.has("jsContext")) {
            try {
                requestBean.jsContext = jsonObject.get(REQUEST_JS_CONTEXT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestBean;
    }

    @ReactMethod
    public void callToNative(ReadableMap params) {
        LRNLog.d("RNWindowBridge, callToNative params=" + ReadableMapUtil.toJson(params));
        ContextWrapper context = getCurrentActivity();
        if (context == null) {
            context = getContext();
        }
        ZMASWindowRequestBean requestBean = parseWindowRequest(params);
        ZMASWindowManager.getInstance().call(context, requestBean, new ZMASCallProtocol<Object>() {
            @Override
            public void call(ZMASWindowResult<Object> result) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(RESULT_CALLBACK_ID, result.callbackId);
                    jsonObject.put(RESULT_DISABLE_REMOVE, result.disableRemove);
                    Object resultParams = result.params;
                    // Result params are sent as a JSON string rather than a nested object, so
                    // JavaScript has to parse them. With null params, org.json's put removes the
                    // key instead of storing null.
                    jsonObject.put(RESULT_PARAMS, resultParams != null ? GsonUtils2.toJson(resultParams) : null);
                    jsonObject.put(RESULT_ERROR, parseType(result.error));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posting is moved to the UI thread, whatever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LegoReactEventBus.getInstance().postEvent(reactContext, CALL_JS_METHOD, ReadableMapUtil.toWritableMap(jsonObject));
                    }
                });
            }
        });
    }

    @ReactMethod
    public void log(String message) {
        LRNLog.d(message);
    }

    /**
     * As a blocking synchronous method, this runs on the JavaScript thread and its return value
     * goes straight back to the caller, so a slow ZMASWindowManager call stalls JavaScript until
     * it returns.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncCallNative(ReadableMap params) {
        LRNLog.d("RNWindowBridge, syncCallNative params=" + ReadableMapUtil.toJson(params));
        ContextWrapper context = getCurrentActivity();
        if (context == null) {
            context = getContext();
        }
        ZMASWindowRequestBean requestBean = parseWindowRequest(params);
        ZMASWindowSyncResult result = ZMASWindowManager.getInstance().call(context, requestBean);
        JSONObject jsonObject = new JSONObject();
        try {
            // A null data or error makes put drop that key, so the returned map may lack either
            // one.
            jsonObject.put(RESULT_DATA, parseType(result.data));
            jsonObject.put(RESULT_ERROR, parseType(result.error));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ReadableMapUtil.toWritableMap(jsonObject);
    }
}
