/*
 * Sends batches of upload records to a metrics server as one JSON POST and reports whether the
 * server accepted them. Both public entry points end in upload and differ only by base URL:
 * uploadCat takes it from the caller, for example getNetUrl(), while uploadLogger picks the log
 * server. Each URL choice follows ZMASManager's release flag.
 */
package com.brivitro.framework.zmas.cat.net;

import android.os.Build;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.base.util.UrlUtils;
import com.brivitro.framework.zmas.cat.net.bean.UploadBean;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Response;

public class TrackNetHelper {
    public static final String TAG = "Lego_ZMAS_Cat_DB_UpLoad_Network";
    private static TrackNetHelper instance;

    public static TrackNetHelper getInstance() {
        if (instance == null) {
            instance = new TrackNetHelper();
        }
        return instance;
    }

    /**
     * 正式环境URL
     */
    public static final String URL_PRO = "https://metrics.example";
    /**
     * 测试环境URL
     */
    public static final String URL_FAT = "https://metrics-test.example";


    /**
     * 正式环境日志URL
     */
    private static final String LOGGER_URL_PRO = "https://metrics-log.example";
    /**
     * 测试环境日志URL
     */
    private static final String LOGGER_URL_FAT = "https://metrics-test.example";

    private TrackNetHelper() {
    }

    public String getNetUrl() {
        return ZMASManager.getInstance().isRelease() ? URL_PRO : URL_FAT;
    }

    public boolean uploadCat(String netUrl, List<UploadBean> list) {
        return upload(netUrl, list);
    }

    public boolean uploadLogger(List<UploadBean> list) {
        String netUrl = ZMASManager.getInstance().isRelease() ? LOGGER_URL_PRO : LOGGER_URL_FAT;
        return upload(netUrl, list);
    }

    /**
     * Blocks the calling thread on a synchronous execute(), so it must not run on the Android main
     * thread; returns true only when the HTTP status is 2xx and the parsed body reports success.
     */
    private boolean upload(String netUrl, List<?> list) {
        boolean result = false;
        String userId = ZMASManager.getInstance().getUserId();
        try {
            // The whole list becomes the body, so the server receives one JSON array per call; the
            // user id header falls back to an empty string when no user is set, and the model
            // header is URL-encoded.
            Response response = ZNet.postString()
                    .url(netUrl + "/mobile/metricLog")
                    .addHeader("X-FORWARDED-FOR", "")
                    .addHeader("_domain", ZMASManager.getInstance().getAppKey())
                    .addHeader("_system", "Android-" + Build.VERSION.RELEASE)
                    .addHeader("_systemVersion", AppUtil.getVersion())
                    .addHeader("_uid", userId != null ? userId : "")
                    .addHeader("_model", UrlUtils.urlEncode(DeviceUtil.getBrandModel()))
                    .addHeader("_channel", ZMASManager.getInstance().getChannelName())
                    .content(GsonUtil.toJson(list))
                    .mediaType(MediaType.parse("application/json"))
                    .execute();
            if (response != null && response.isSuccessful()) {
                // A null parse result leaves result false even though the HTTP call itself
                // succeeded.
                com.brivitro.framework.zmas.base.net.bean.Response resp = GsonUtil.parse(response.body().string(), com.brivitro.framework.zmas.base.net.bean.Response.class);
                result = resp != null && resp.isSuccess();
            }
        } catch (IOException e) {
            // Only IOException is caught: network failures return false, while other exceptions
            // reach the caller after the finally log.
            LogPrintUtil.e(TAG, "data upload error:" + e.getMessage());
        } finally {
            LogPrintUtil.d(TAG, "data upload result: " + result);
        }
        return result;
    }
}
