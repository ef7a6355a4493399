/*
 * Fetches the ZMAS switch configuration by asking PackageNetHelper for the current version of the
 * package sdkAppKey, tagged with the host appKey. The result arrives on callBack.
 */
package com.brivitro.framework.zmas.config.net;

import com.brivitro.framework.zmas.zpackage.net.PackageCallBack;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * ZMAS SDK 开关配置的查询：配置作为一个应用包（sdkAppKey）发布，按宿主 appKey 打标签查询
 */
public class ZMASNetHelper {

    public static void refreshConfig(String appKey, String sdkAppKey, PackageCallBack callBack) {
        Map<String, Object> tag = new HashMap<>(1);
        tag.put("appKey", appKey);
        PackageNetHelper.getInstance().queryPackageVersion(sdkAppKey, tag, callBack);
    }
}
