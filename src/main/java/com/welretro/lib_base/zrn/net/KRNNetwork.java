/*
 * Exposes network status and HTTP requests to React Native under the module name ZRNNetwork. info
 * maps a status string from NetworkUtils to a type label and passes it to a callback. request
 * turns a JS map into a call on the ApiService built in the constructor, sending either a JSON
 * body through the POST endpoint or query parameters through the GET endpoint, and settles the
 * promise asynchronously. toHashMap turns header and query maps into string maps for both paths.
 */
package com.welretro.lib_base.zrn.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.welretro.lib_base.network.di.RetrofitModule;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util2.NetworkUtils;

import okhttp3.MediaType;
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

/**
 * 网络能力，当前模块依赖以下组件
 * 1 网络判断能力，当前使用 `app.util2.NetworkUtils`
 * 2 网络请求能力，当前使用 `okhttp`
 */
public class KRNNetwork extends LegoRNJavaModule {
    /**
     * Built once per module instance and shared by every request call.
     */
    private final ApiService apiService;

    public KRNNetwork(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        // 使用 RetrofitModule 提供的 OkHttpClient 创建接口实现
        apiService = RetrofitModule.INSTANCE
                .provideRetrofit(RetrofitModule.INSTANCE.provideOkHttpClient()).create(ApiService.class);
    }

    @NonNull
    @Override
    public String getName() {
        // JS code looks the module up by this name, not by the class name.
        return "ZRNNetwork";
    }

    @ReactMethod
    public void info(Callback callback) {
        LRNLog.d("RNNetwork, info");
        String networkState = NetworkUtils.getIpAddress();

        // 未匹配的状态原样返回
        String type = networkState;
        String wifiName = "";
        // Only the listed status strings are relabelled; any other value becomes the type
        // unchanged, and only the Wi-Fi case fills in an SSID.
        switch (networkState) {
            case "无网络":
                type = "notReachable";
                break;
            case "2G":
            case "3G":
            case "4G":
                type = "wwan";
                break;
            case "WiFI":
                type = "wifi";
                wifiName = NetworkUtils.getWifiSsid();
                break;
            case "未知状态":
                type = "unknow";
                break;
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("type", type);
        // wifiName is omitted rather than sent empty when there is no Wi-Fi case or the SSID is
        // empty.
        if (!TextUtils.isEmpty(wifiName)) {
            writableMap.putString("wifiName", wifiName);
        }

        if (callback != null) {
            callback.invoke(writableMap);
        }
    }

    @ReactMethod
    public void request(@Nullable ReadableMap map, Promise promise) {
        LRNLog.d("KRNNetwork, request map=" + ReadableMapUtil.toJson(map));
        if (map == null) {
            return;
        }

        String url = ReadableMapUtil.getString(map, "url");
        String method = ReadableMapUtil.getString(map, "method", "GET");
        // A missing headers entry yields an empty map, so the header map passed to Retrofit is
        // never null.
        Map<String, String> header = toHashMap(map.getMap("headers"));

        Call<ResponseBody> responseCall;
        // The method defaults to GET; any method that okhttp allows a body for, such as POST or
        // PUT, is sent through the POST endpoint with a JSON body.
        if (HttpMethod.permitsRequestBody(method)) {
            String paramsStr;
            // An absent params key is treated as Null and falls through to the map branch below.
            ReadableType paramsType = map.hasKey("params") ? map.getType("params") : ReadableType.Null;
            if (paramsType == ReadableType.Array) {
                paramsStr = ReadableMapUtil.toJson(map.getArray("params"));
            } else if (paramsType == ReadableType.String) {
                paramsStr = map.getString("params");
            } else {
                // Covers Map, Null and any other type; a missing map leaves paramsStr null, which
                // is handled next.
                paramsStr = ReadableMapUtil.toJson(map.getMap("params"));
            }

            if (paramsStr == null) {
                // An empty body is still sent as application/json so the request always has a
                // body.
                paramsStr = "";
            }
            RequestBody requestBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), paramsStr);
            responseCall = apiService.post(url, requestBody, header);
        } else {
            // Query values come from toHashMap, so a number 3.0 is sent as "3" while 2.5 stays
            // "2.5".
            Map<String, String> paramsMap = toHashMap(map.getMap("params"));
            responseCall = apiService.get(url, paramsMap, header);
        }
        responseCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // When the body is null this throws, and the catch below rejects the promise
                    // with that exception.
                    String responseStr = response.body().string();
                    if (promise != null) {
                        // The response text is converted to a map before resolving, so a body that
                        // cannot be converted also ends in the reject path.
                        promise.resolve(ReadableMapUtil.toWritableMap(responseStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (promise != null) {
                        promise.reject(e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (promise != null) {
                    promise.reject(t);
                }
            }
        });
    }

    @NonNull
    public Map<String, String> toHashMap(@Nullable ReadableMap map) {
        Map<String, String> result = new HashMap<>();
        if (map == null) return result;
        for (Iterator<Map.Entry<String, Object>> it = map.getEntryIterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            // Null values are kept as null entries rather than dropped.
            String value = entry.getValue() == null ? null : entry.getValue().toString();
            // 整数值的 Double 去掉小数部分
            if (entry.getValue() instanceof Double) {
                // Example: 3.0 gives "3.0", rint(3.0) equals 3.0, so "3" is stored; 2.5 differs
                // from rint(2.5), which is 2.0, so "2.5" is kept.
                double d = Double.parseDouble(value);
                if (d == Math.rint(d)) {
                    value = String.valueOf((long) d);
                }
            }
            result.put(entry.getKey(), value);
        }
        return result;
    }


    public interface ApiService {
        @GET
        Call<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);
    }

}
