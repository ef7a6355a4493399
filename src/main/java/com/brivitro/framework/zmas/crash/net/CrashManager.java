/*
 * Reports crashes that AssetReader has cached as CAT crash events, then removes them. One instance
 * is created lazily under the class lock and keeps a context that is used only to find the crash
 * directory. startWork goes through every cached entry and parses its JSON. It builds a message
 * from crashType and crashReason and hands the message and the map to CatManager. Then it deletes
 * both the cache entry and the matching .gz file, so an entry is reported once before it is gone.
 */
package com.brivitro.framework.zmas.crash.net;

import android.content.Context;

import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.crash.utils.CrashCollectorUtility;
import com.brivitro.framework.zmas.crash.utils.CrashLogHelper;
import com.brivitro.framework.zmas.crash.utils.GsonUtil;

import java.io.File;
import java.util.Map;

import cache.AssetReader;

/**
 * 崩溃信息处理：启动时把上次缓存的崩溃记录（异常类型、原因与设备信息）交给 CAT 上报队列，并清理对应的崩溃文件
 */
public class CrashManager {

    private static final String TAG = "Lego_ZMAS_Crash";

    private static CrashManager crashManager;

    private final Context context;

    private CrashManager(boolean debugMode, Context context, String appKey) {
        // The application context is kept so the singleton holds no activity; the given context is
        // used only when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CrashManager getCrashManager(boolean debugMode, Context context, String appKey) {
        if (crashManager == null) {
            crashManager = new CrashManager(debugMode, context, appKey);
        }
        return crashManager;
    }

    /**
     * 上报缓存的崩溃记录
     */
    public void startWork() {
        Map<String, String> crashes = AssetReader.readAll();
        for (Map.Entry<String, String> entry : crashes.entrySet()) {
            CrashLogHelper.d(TAG, "report crash " + entry.getKey());
            Map<String, Object> info = GsonUtil.fromJson(entry.getValue(), Map.class);
            // For {"crashType":"NullPointerException","crashReason":"x"} the message is
            // "NullPointerException: x"; a missing key shows as "null", and when fromJson gives
            // null the message is just "crash" and a null info is sent.
            String message = info == null ? "crash" : info.get("crashType") + ": " + info.get("crashReason");
            CatManager.getInstance().addCrashEvent(null, message, info);
            AssetReader.remove(entry.getKey());
            // The crash file is named after the cache key plus ".gz" in the crash directory; the
            // result of delete is not checked.
            new File(CrashCollectorUtility.getExternalDir(context), entry.getKey() + ".gz").delete();
        }
    }
}
