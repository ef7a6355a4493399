/*
 * Gives React Native JavaScript network status and HTTP requests. info turns the device network
 * label into a short type string and returns it through a callback. request sends the call through
 * the registered ZOriginalNetWorkAdapter when one exists. Otherwise it uses a Retrofit ApiService
 * built once in the constructor. Both paths resolve the promise with the response text converted
 * to a WritableMap, or reject it with the error.
 */
package com.brivitro.framework.zrn.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util2.GsonUtils2;
import app.util2.NetworkUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.net.HttpServiceBuilder;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkCallback;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RNNetwork extends LegoRNJavaModule {
    @NonNull
    @Override
    public String getName() {
        return "ZRNNetwork";
    }

    public RNNetwork(ReactApplicationContext context) {
        super(context);
        HttpServiceBuilder builder = new HttpServiceBuilder("https://service-test.example");
        builder.logEnabled = false;
        builder.retryOnFailure = true;
        builder.timeoutSeconds = 10;
        apiService = builder.createService(ApiService.class);
    }

    /**
     * Maps the device label to "wwan", "wifi", "notReachable" or "unknow". Any other label passes
     * through unchanged because the switch has no default. "wifiName" is added only on Wi-Fi and
     * only when the SSID is non-empty.
     */
    @ReactMethod
    public void info(Callback callback) {
        LRNLog.d("RNNetwork, info");
        String networkType = NetworkUtils.getIpAddress();
        String wifiName = "";
        switch (networkType) {
            case "2G":
            case "3G":
            case "4G":
                networkType = "wwan";
                break;
            case "WiFI":
                networkType = "wifi";
                wifiName = NetworkUtils.getWifiSsid();
                break;
            case "无网络":
                networkType = "notReachable";
                break;
            case "未知状态":
                networkType = "unknow";
                break;
        }
        WritableMap map = Arguments.createMap();
        map.putString("type", networkType);
        if (!TextUtils.isEmpty(wifiName)) {
            map.putString("wifiName", wifiName);
        }
        if (callback != null) callback.invoke(map);
    }

    @ReactMethod
    public void request(ReadableMap map, final Promise promise) {
        LRNLog.d("RNNetwork, request map=" + ReadableMapUtil.toJson(map));
        if (map == null) return;
        String url = ReadableMapUtil.getString(map, "url");
        // The default is "GET", and the second check also turns a null result from getString into
        // "GET".
        String method = ReadableMapUtil.getString(map, "method", "GET");
        if (method == null) method = "GET";
        int timeout = ReadableMapUtil.getInt(map, "timeout", 20000);
        ReadableMap params = map.getMap("params");
        ReadableMap headers = map.getMap("headers");
        // A registered adapter takes priority and receives the raw headers and params with their
        // original value types, plus the timeout.
        ZOriginalNetWorkAdapter adapter = ZOriginalManager.getInstance().getNetWorkAdapter();
        if (adapter != null) {
            Map<String, Object> paramsOb = toHashMapForObject(params);
            adapter.onRequest(url, method, timeout, toHashMapForObject(headers), paramsOb, new ZOriginalNetWorkCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The adapter's result object is serialized to JSON with Gson and then parsed
                    // back into a WritableMap for JavaScript.
                    String result = GsonUtils2.toJson(data);
                    if (promise != null) {
                        promise.resolve(ReadableMapUtil.toWritableMap(result));
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (promise != null) {
                        promise.reject(new Exception(errorMsg));
                    }
                }
            });
        } else {
            // String-valued maps are built only for the Retrofit path, so a whole-number param
            // such as 3.0 is sent as "3".
            Map<String, String> paramsMap = toHashMap(params);
            Map<String, String> headerMap = toHashMap(headers);
            Call<ResponseBody> response;
            // OkHttp allows a body for every method except GET and HEAD. Those methods send params
            // as a JSON body through apiService.post, and the rest send them as a query string
            // through apiService.get.
            if (HttpMethod.permitsRequestBody(method)) {
                String json = ReadableMapUtil.toJson(params);
                // The body has no media type. A null params map, or a null JSON result, becomes an
                // empty body.
                RequestBody body = RequestBody.create(null, json != null ? json : "");
                response = apiService.post(url, body, headerMap);
            } else {
                response = apiService.get(url, paramsMap, headerMap);
            }
            response.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    if (promise != null) promise.reject(t);
                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        // Reads the whole body as text and parses it into a WritableMap. Any
                        // exception during reading or parsing rejects the promise instead of
                        // resolving it.
                        String result = response.body().string();
                        if (promise != null) promise.resolve(ReadableMapUtil.toWritableMap(result));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (promise != null) promise.reject(e);
                    }
                }
            });
        }
    }

    /**
     * Converts each value with toString. Doubles that equal their rounded value are written as
     * whole numbers: 3.0 becomes "3", while 2.5 stays "2.5". A null map gives an empty map.
     */
    @NonNull
    public Map<String, String> toHashMap(ReadableMap paramMap) {
        Map<String, String> params = new HashMap<>();
        if (paramMap != null) {
            Iterator<Map.Entry<String, Object>> iterator = paramMap.getEntryIterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                String value = entry.getValue().toString();
                if (entry.getValue() instanceof Double) {
                    double doubleValue = Double.parseDouble(value);
                    if (doubleValue == Math.rint(doubleValue)) {//整数时去掉小数部分
                        value = String.valueOf((long) doubleValue);
                    }
                }
                params.put(entry.getKey(), value);
            }
        }
        return params;
    }

    /**
     * Copies entries with their values unchanged. A null map gives an empty map.
     */
    @NonNull
    public Map<String, Object> toHashMapForObject(ReadableMap paramMap) {
        Map<String, Object> params = new HashMap<>();
        if (paramMap != null) {
            Iterator<Map.Entry<String, Object>> iterator = paramMap.getEntryIterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    private final ApiService apiService;

    public interface ApiService {
        @GET
        Call<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);
    }

}
