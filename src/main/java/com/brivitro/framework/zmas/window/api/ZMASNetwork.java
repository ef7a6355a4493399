/*
 * Exposes a network request call to window scripts and sends it through one of three routes, in
 * fixed order: the ZOriginal adapter, then the custom ZMASWindow adapter, then a built-in OkHttp
 * call. netRequest first normalises method, timeout, headers and params, so every route receives
 * non-null maps and a positive-looking timeout. For the built-in route, the method and params pick
 * a body type: none, url-encoded form, multipart with files, or JSON. Every success or failure,
 * from any route, is posted to the main looper before reaching the window callback.
 */
package com.brivitro.framework.zmas.window.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkCallback;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.network.NetWorkMethodType;
import com.brivitro.framework.zmas.window.api.network.ZMASWindowNetWorkAdapter;
import com.brivitro.framework.zmas.window.api.network.ZMASWindowNetWorkCallback;
import com.brivitro.framework.zmas.window.api.request.ZMASNetWorkBean;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@NBSInstrumented
@ZMASWindowApi(name = "ZMNetwork")
public class ZMASNetwork {

    /**
     * Every result is posted through this handler, so the callback always runs on the main thread,
     * whichever thread the adapter or OkHttp finished on.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Params key whose value describes one or more files; with the form method it switches the
     * body from url-encoded to multipart.
     */
    private final String FILE_KEY = "_file";

    @ZMASWindowMethod(name = "request")
    public void netRequest(ZMASWindowRequest<ZMASNetWorkBean> request, final ZMASWindowApiCallBack<Object> back) {
        final String url = request.getParams().url;
        String method = request.getParams().method;
        // A null or empty method falls back to the GET value.
        method = TextUtils.isEmpty(method) ? NetWorkMethodType.GET.getValue() : method;
        int timeoutInterval = request.getParams().timeoutInterval;
        // 0 means unset and becomes 1500 ms; the built-in route applies it to connect, read and
        // write separately, and any other value, including a negative one, passes through
        // unchanged.
        timeoutInterval = timeoutInterval == 0 ? 1500 : timeoutInterval;
        Map<String, Object> headers = request.getParams().headers;
        // Null maps become empty ones so the adapters and the loops below never see null.
        headers = headers == null ? new HashMap<>() : headers;
        Map<String, Object> params = request.getParams().params;
        params = params == null ? new HashMap<>() : params;
        //优先使用ZOriginal适配器
        ZOriginalNetWorkAdapter adapter = ZOriginalManager.getInstance().getNetWorkAdapter();
        // When a ZOriginal adapter is registered it handles the request alone; the return stops
        // the custom adapter and OkHttp from sending it again.
        if (adapter != null) {
            ZMASWindow.logger.debug("ZOriginal网络适配器：" + GsonUtil.toJson(request.getParams()));
            adapter.onRequest(url, method, timeoutInterval, headers, params, new ZOriginalNetWorkCallback() {
                @Override
                public void onSuccess(Object value) {
                    mainHandler.post(() -> deliverResult(back, value));
                }

                @Override
                public void onFail(String message) {
                    mainHandler.post(() -> reportFailure(message, back));
                }
            });
            return;
        }
        //使用自定义适配器
        ZMASWindowNetWorkAdapter adapter1 = ZMASWindowApiManager.getInstance().getNetWorkAdapter();
        // Only consulted when no ZOriginal adapter is registered.
        if (adapter1 != null) {
            ZMASWindow.logger.debug("自定义网络适配器：" + GsonUtil.toJson(request.getParams()));
            adapter1.onRequest(url, method, timeoutInterval, headers, params, new ZMASWindowNetWorkCallback() {
                @Override
                public void onSuccess(Object value) {
                    mainHandler.post(() -> deliverResult(back, value));
                }

                @Override
                public void onFail(String message) {
                    mainHandler.post(() -> reportFailure(message, back));
                }
            });
            return;
        }
        //未适配的情况
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        //header
        for (String s : headers.keySet()) {
            Object o = headers.get(s);
            // String.valueOf turns a null header value into the text "null".
            builder.addHeader(s, String.valueOf(o));
        }
        RequestBody body = null;
        NetWorkMethodType methodType = NetWorkMethodType.GET;
        // Only GET with no params stays a GET with a null body. For example, GET with {id: 1}
        // fails this test, is not FORM, and goes out as a JSON POST with body {"id":1}.
        if (methodType.getValue().equalsIgnoreCase(method) && params.size() == 0) {
            method = methodType.getValue();
        } else {
            NetWorkMethodType type = NetWorkMethodType.FORM;
            // The form method always goes out as POST, with or without files.
            if (type.getValue().equalsIgnoreCase(method)) {
                //表单提交
                if (params.containsKey(FILE_KEY)) {//字段有带文件，支持多文件提交
                    MultipartBody.Builder formBody = new MultipartBody.Builder();
                    formBody.setType(MultipartBody.FORM);
                    //文件处理
                    Object _file = params.get(FILE_KEY);
                    buildFile(formBody, _file);
                    //剩余的作为一般参数提交
                    params.remove(FILE_KEY);
                    buildFileParams(formBody, params);

                    body = formBody.build();
                } else {
                    FormBody.Builder formBody = new FormBody.Builder();
                    buildFromData(formBody, params);
                    body = formBody.build();
                }
                method = NetWorkMethodType.POST.getValue();
            } else {
                //json
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(params));
                method = NetWorkMethodType.POST.getValue();
            }
        }
        builder.method(method, body);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .readTimeout(timeoutInterval, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutInterval, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutInterval, TimeUnit.MILLISECONDS);
        // A new client is built for each request so that it carries this request's timeouts.
        OkHttpClient httpClient = NBSOkHttp3Instrumentation.builderInit(clientBuilder);
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> reportIoFailure(e, back));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取返回数据
                Object body = GsonUtil.parse(response.body().string(), Object.class);
                mainHandler.post(() -> deliverResult(back, body));
            }
        });
    }

    public ZMASNetwork() {
    }

    /**
     * Round-trips the value through JSON so one Gson mapping handles both shapes: the single-file
     * shape is tried first, and the list shape only when that gives null; list entries that map to
     * null are skipped.
     */
    private void buildFile(MultipartBody.Builder formBody, Object _file) {
        //单文件JSON转换
        ZMASNetWorkBean.File file = GsonUtil.parse(GsonUtil.toJson(_file), ZMASNetWorkBean.File.class);
        if (file != null) {
            buildFile(formBody, file);
            return;
        }
        //多文件JSON转换
        List list = GsonUtil.parse(GsonUtil.toJson(_file), List.class);
        if (list != null) {
            for (Object o : list) {
                file = GsonUtil.parse(GsonUtil.toJson(o), ZMASNetWorkBean.File.class);
                if (file != null) {
                    buildFile(formBody, file);
                }
            }
        }
    }

    /**
     * file.name is the form field name; the mime type and the file name fall back to values taken
     * from the path's last segment.
     */
    private void buildFile(MultipartBody.Builder formBody, ZMASNetWorkBean.File file) {
        File file1 = new File(file.path);
        String mimeType = file.mimeType;
        if (mimeType == null) {
            mimeType = guessMimeType(file1.getName());
        }
        //自定义名称
        String fileName = file.fileName;
        if (fileName == null) {
            fileName = file1.getName();
        }
        formBody.addFormDataPart(file.name, fileName, RequestBody.create(MediaType.parse(mimeType), file1));
    }

    /**
     * Each remaining param becomes a text part with its own Content-Disposition header and no
     * media type; a null value is sent as an empty string.
     */
    private void buildFileParams(MultipartBody.Builder body, Map<String, Object> params) {
        for (String s : params.keySet()) {
            Object o = params.get(s);
            Headers headers = Headers.of(
                    "Content-Disposition",
                    "form-data; name=\"" + s + "\"");
            body.addPart(headers, RequestBody.create(null, o == null ? "" : String.valueOf(o)));
        }
    }

    /**
     * Url-encoded form fields; a null value becomes an empty string, not "null".
     */
    private void buildFromData(FormBody.Builder formBody, Map<String, Object> params) {
        for (String s : params.keySet()) {
            Object o = params.get(s);
            o = o == null ? "" : o;
            formBody.add(s, String.valueOf(o));
        }
    }

    /**
     * Adapter failures and OkHttp IO failures both use the NETWORK code; only the source of the
     * message differs.
     */
    static void reportFailure(String message, ZMASWindowApiCallBack back) {
        ZMASError error = new ZMASError();
        error.code = ZMASErrorCode.NETWORK.getValue();
        error.message = message;
        back.onError(error);
    }

    static void deliverResult(ZMASWindowApiCallBack back, Object body) {
        back.onCall(body);
    }

    static void reportIoFailure(IOException e, ZMASWindowApiCallBack back) {
        ZMASError error = new ZMASError();
        error.code = ZMASErrorCode.NETWORK.getValue();
        error.message = e.getMessage();
        back.onError(error);
    }

    /**
     * Returns application/octet-stream when the file-name map has no entry or the encoding throws.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (contentTypeFor == null) contentTypeFor = "application/octet-stream";
        return contentTypeFor;
    }
}
