/*
 * Talks to the package version service, posting JSON bodies to the release or test base URL;
 * ZMASManager.isRelease picks which one on every call. buildRequestContent supplies the shared
 * body of appKey plus optional app version, user code and tag map. getVersions fetches every
 * sub-app and stores a per-appKey summary in KeyValueStore under package_cache_key. It then starts
 * preloads for flagged packages and notifies PackageManager's subject observers.
 * queryPackageVersion reports one app's version through a PackageCallBack, while
 * syncQueryPackageVersion returns the raw okhttp3.Response. Both query methods attach a
 * single-request key built from the appKey.
 */
package com.brivitro.framework.zmas.zpackage.net;

import android.text.TextUtils;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.RequestCall;
import com.brivitro.framework.zmas.base.net.bean.Response;
import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.framework.zmas.zpackage.download.PackageFileLoadManager;
import com.brivitro.framework.zmas.zpackage.net.bean.ApplicationBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.KeyValueStore;

import okhttp3.MediaType;

public class PackageNetHelper {
    private static PackageNetHelper instance;
    /**
     * 测试
     */
    private static final String URL_FAT = "https://api-test.example";
    /**
     * 正式
     */
    private static final String URL_PRO = "https://api.example";

    private PackageNetHelper() {
    }

    /**
     * Created lazily on first call, and the helper holds no other state, so every request reads
     * the environment and user data afresh.
     */
    public static PackageNetHelper getInstance() {
        if (instance == null) {
            instance = new PackageNetHelper();
        }
        return instance;
    }

    /**
     * 拼装请求参数
     */
    private Map<String, Object> buildRequestContent(String appKey, Map<String, Object> tag) {
        // Capacity 4 covers the most keys the body can hold. version and userCode are left out
        // when empty and tag when null, so the JSON omits them rather than sending blanks.
        Map<String, Object> requestBody = new HashMap<>(4);
        requestBody.put("appKey", appKey);
        String version = AppUtil.getVersion();
        if (!TextUtils.isEmpty(version)) {
            requestBody.put("version", version);
        }
        String userCode = ZMASManager.getInstance().getUserCode();
        if (!TextUtils.isEmpty(userCode)) {
            requestBody.put("userCode", userCode);
        }
        if (tag != null) {
            requestBody.put("tag", tag);
        }
        return requestBody;
    }

    /**
     * Ignores requestCall and returns the base URL plus /versions/ plus appKey. buildQueryUrl
     * builds the identical string, so the sync and async queries for one appKey produce the same
     * single-request key.
     */
    public static String buildSyncUrl(String appKey, RequestCall requestCall) {
        StringBuilder builder = new StringBuilder();
        builder.append(ZMASManager.getInstance().isRelease() ? URL_PRO : URL_FAT);
        builder.append("/versions/");
        builder.append(appKey);
        return builder.toString();
    }

    private static String buildQueryUrl(String appKey, RequestCall requestCall) {
        StringBuilder builder = new StringBuilder();
        builder.append(ZMASManager.getInstance().isRelease() ? URL_PRO : URL_FAT);
        builder.append("/versions/");
        builder.append(appKey);
        return builder.toString();
    }

    /**
     * 获取所有可使用的包
     */
    public void getVersions(String appKey) {
        String url = new StringBuilder().append(ZMASManager.getInstance().isRelease() ? URL_PRO : URL_FAT).append("/versions/querySubApps").toString();
        // The tag map comes from PackageManager here, not from the caller as in
        // queryPackageVersion.
        ZNet.postString().url(url)
                .content(GsonUtil.toJson(buildRequestContent(appKey, PackageManager.getInstance().getTagMap())))
                .mediaType(MediaType.parse("application/json"))
                .execute(new Callback<Response<Map<String, List<ApplicationBean>>>>() {
                    @Override
                    public void onError(Exception e) {
                        // Network errors are only logged, and the stored cache and observers are
                        // left untouched.
                        LogPrintUtil.d("Lego_ZMAS_ZPackage", "AppVersionsError:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response<Map<String, List<ApplicationBean>>> response) {
                        if (response.isSuccess()) {
                            LogPrintUtil.d("Lego_ZMAS_ZPackage", "AppVersionsSuccess:" + response.getResult());
                            // The map is rebuilt from scratch on each success, so an empty result
                            // still overwrites the stored cache with an empty map.
                            Map<String, Object> packgeCacheMap = new HashMap<>();
                            Map<String, List<ApplicationBean>> appList = response.getResult();
                            if (appList != null && !appList.isEmpty()) {
                                for (String subApp : appList.keySet()) {
                                    List<ApplicationBean> mMiniAppInfos = appList.get(subApp);
                                    if (mMiniAppInfos != null && !mMiniAppInfos.isEmpty()) {
                                        for (ApplicationBean bean : mMiniAppInfos) {
                                            ApplicationBean.Version version = bean.getVersion();
                                            Map<String, Object> applicationData = new HashMap<>(2);
                                            applicationData.put("type", bean.getType());
                                            applicationData.put("app_data", GsonUtil.toJson(bean));
                                            if (version != null){
                                                applicationData.put("content", version.getContent());
                                                applicationData.put("ext", version.getExt());
                                            }
                                            // Entries are keyed by appKey, so a bean repeated
                                            // under another sub-app group replaces the earlier
                                            // summary.
                                            packgeCacheMap.put(bean.getAppKey(), applicationData);
                                            // Preload is tried only for beans with a version,
                                            // since the download URL comes from the version's ext
                                            // JSON.
                                            if (bean.getVersion() != null) {
                                                String type = bean.getType();
                                                /*** 原生应用、网页包*/
                                                if (TextUtils.equals(type, "4")) {
                                                    preLoad(bean.getContent(), bean.getVersion().getExt(), "androidUrl");
                                                } else if (TextUtils.equals(type, "8")) {
                                                    preLoad(bean.getContent(), bean.getVersion().getExt(), "h5fileUrl");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Saving before notifyObserver lets observers read the new cache as
                            // soon as they are told.
                            KeyValueStore.save("package_cache_key", GsonUtil.toJson(packgeCacheMap));
                            PackageManager.getInstance().getSubject().notifyObserver();
                        } else {
                            LogPrintUtil.d("Lego_ZMAS_ZPackage", "AppVersionsError:" + response.getMessage());
                        }
                    }
                });
    }

    /**
     * Hands a URL to PackageFileLoadManager.preLoad only when allVersion holds a preLoad flag set
     * to true and current, a JSON object, maps key to a non-empty URL. Example: allVersion
     * {preLoad: true}, current {androidUrl: some URL} and key androidUrl pass that URL on. A
     * preLoad of false or a missing androidUrl does nothing.
     */
    private void preLoad(Map allVersion, String current, String key) {
        if (allVersion == null || !allVersion.containsKey("preLoad") || TextUtils.isEmpty(current))
            return;
        Object preLoadO = allVersion.get("preLoad");
        if (preLoadO == null)
            return;
        // The flag must be a Boolean, and a value of any other type fails this cast.
        boolean preLoad = (Boolean) preLoadO;
        if (!preLoad)
            return;
        Map map = GsonUtil.parse(current, HashMap.class);
        if (map != null && map.containsKey(key)) {
            String fileUrl = (String) map.get(key);
            if (TextUtils.isEmpty(fileUrl))
                return;
            PackageFileLoadManager.getInstance().preLoad(fileUrl);
        }
    }


    /**
     * 查询版本信息
     */
    public void queryPackageVersion(String appKey, Map<String, Object> tag, PackageCallBack packageCallBack) {
        String url = new StringBuilder().append(ZMASManager.getInstance().isRelease() ? URL_PRO : URL_FAT).append("/versions/query").toString();
        // Uses the caller's tag, which may be null and is then left out of the body.
        ZNet.postString().url(url).mediaType(MediaType.parse("application/json"))
                .content(GsonUtil.toJson(buildRequestContent(appKey, tag)))
                .isSingle(true).singleKey(requestCall -> buildQueryUrl(appKey, requestCall))
                .execute(new Callback<Response<Map<String, Object>>>() {
                    @Override
                    public void onError(Exception e) {
                        LogPrintUtil.d("Lego_ZMAS_ZPackage", "queryPackageVersionError:" + e.getMessage());
                        // With a null callback, both outcomes produce log output only.
                        if (packageCallBack != null) {
                            packageCallBack.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Response<Map<String, Object>> response) {
                        LogPrintUtil.d("Lego_ZMAS_ZPackage", "queryPackageVersionSuccess:" + GsonUtil.toJson(response));
                        if (packageCallBack != null) {
                            if (response != null && response.isSuccess()) {
                                packageCallBack.onResult(response.getResult());
                            } else {
                                // A null response falls back to a fixed message, while a failed
                                // one passes the server's message on.
                                packageCallBack.onFail(response != null ? response.getMessage() : "网络请求异常，请稍后重试！");
                            }
                        }
                    }
                });
    }

    /**
     * 同步查询版本信息
     */
    public okhttp3.Response syncQueryPackageVersion(String appKey) throws IOException {
        // Throws IOException from the call itself. The caller owns the returned okhttp3.Response
        // and must close it to release the connection.
        String url = new StringBuilder().append(ZMASManager.getInstance().isRelease() ? URL_PRO : URL_FAT).append("/versions/query").toString();
        return ZNet.postString().url(url).mediaType(MediaType.parse("application/json"))
                .content(GsonUtil.toJson(buildRequestContent(appKey, PackageManager.getInstance().getTagMap())))
                .isSingle(true).singleKey(requestCall -> buildSyncUrl(appKey, requestCall))
                .execute();
    }
}
