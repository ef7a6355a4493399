/*
 * Keeps the SDK's remote switch and tuning settings in one shared map and answers typed queries
 * against it. The single instance first fills the map from JSON cached under
 * ZMAS_PACKAGE_CACHE_KEY. Later, refreshSwitchConfig replaces the contents with the server's
 * response and writes the result back to that cache. The top-level enable key acts as a master
 * switch: when it is off, most module switches read false and the cat and domain lookups fall back
 * to defaults. Each getter copies the relevant sub-map, converts loosely typed values and replaces
 * out-of-range numbers with fixed defaults.
 */
package com.brivitro.framework.zmas.config;

import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.config.net.ZMASNetHelper;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.AssetReader;

public class ZMASConfigManager {

    /**
     * These bounds match the literal ranges passed by the cat getters and getZMASTimerPeriod.
     * Those getters use their own literals, so a changed range must be edited in both places.
     */
    public static class ZMASConfigThreshold {
        public static final long CAT_MAX_START_TIME_MAX = 20000;
        public static final long CAT_MAX_START_TIME_MIN = 1;
        public static final long CAT_MAX_STORE_NUMBER_MAX = 3000;
        public static final long CAT_MAX_STORE_NUMBER_MIN = 1000;
        public static final long CAT_MAX_STORE_TIME_MAX = 300000;
        public static final long CAT_MAX_STORE_TIME_MIN = 1000;
        public static final long CAT_SERVICE_FAIL_COUNT_MAX = 10;
        public static final long CAT_SERVICE_FAIL_COUNT_MIN = 2;
        public static final long CAT_UPLOAD_NUMBER_MAX = 200;
        public static final long CAT_UPLOAD_NUMBER_MIN = 1;
        public static final long CAT_UPLOAD_RETRY_COUNT_MAX = 10;
        public static final long CAT_UPLOAD_RETRY_COUNT_MIN = 2;
        public static final long CAT_UPLOAD_TIRGGER_NUMBER_MAX = Integer.MAX_VALUE;// 2147483647
        public static final long CAT_UPLOAD_TIRGGER_NUMBER_MIN = 1;
        public static final long ZMAS_TIMER_PERIOD_MAX = 300000;
        public static final long ZMAS_TIMER_PERIOD_MIN = 60000;

    }

    public static final String ZMAS_PACKAGE_CACHE_KEY = "ZMAS_PACKAGE_CACHE_KEY";
    // --------------------------- zcat ----------------
    private static final String ZCAT_KEY = "cat";
    // --------------------------- zcat ----------------
    // --------------------------- crash ----------------
    private static final String ZCRASH_KEY = "crashv2";
    // --------------------------- crash ----------------
    // --------------------------- feedback ----------------
    private static final String ZFEEDBACK_KEY = "feedback";
    // --------------------------- feedback ----------------
    // --------------------------- log ----------------
    private static final String ZLOG_KEY = "log";
    // --------------------------- log ----------------
    // --------------------------- sdk ----------------
    private static final String ZMAS_SDK_APP_KEY = "com.brivitro.framework.zmas.config";
    /**
     * Top-level keys, read directly from mZMASConfig rather than from a module sub-map.
     */
    private static final String ZMAS_NET_REPORTER_KEY = "networkReporter";
    private static final String ZMAS_TIMER_KEY = "timerPeriod";
    // --------------------------- sdk ----------------
    private static final String NETWORK_DOMAIN_BLACKLIST = "networkDomainBlackList";
    private static final String NETWORK_DOMAIN_MAPLIST = "networkDomainMapList";
    /**
     * The same key name enable is used at the top level and inside each module map. Which one is
     * read depends only on the map it is looked up in.
     */
    private static final String ZCAT_ENABLE_KEY = "enable";
    private static final String ZCAT_SERVICE_FAIL_KEY = "serviceFailCount";
    private static final String ZCAT_UPLOAD_NUMBER_KEY = "uploadNumber";
    private static final String ZCAT_MAX_STARTTIME_KEY = "maxStartTime";
    // ------------------------------- 数量配置 ----------------------------------------------------
    private static final String ZCAT_MAX_STORE_NUMBER_KEY = "maxStoreNumber";
    private static final String ZCAT_MAX_STORE_TIME_KEY = "maxStoreTime";
    private static final String ZCAT_UPLOAD_RETRY_KEY = "uploadRetryCount";
    private static final String ZCAT_UPLOAD_TIRGGER_NUMBER_KEY = "uploadTirggerNumber";
    private static final String ZCAT_UPLOAD_HOST_KEY = "uploadHost";
    private static final String ZCRASH_ENABLE_KEY = "enable";
    // ------------------------------- zcrash ----------------------------------------------------
    private static final String ZCRASH_SENDREPORT_KEY = "sendReport";
    private static final String ZFEEDBACK_ENABLE_KEY = "enable";
    private static final String ZLOG_CAT_ENABLE_KEY = "zcatLogEnable";
    private static final String ZLOG_ENABLE_KEY = "enable";
    private static final String ZLOG_FILE_ENABLE_KEY = "fileLogEnable";
    private static final String ZMAS_ENABLE_KEY = "enable";
    private static ZMASConfigManager mInstance;
    /**
     * Final and created here, so it is never null. Refreshes clear and refill this same object,
     * and because it is public, outside code can alter it too.
     */
    public final Map<String, Object> mZMASConfig = new HashMap<>();

    private ZMASConfigManager() {
        // When the parse yields null the map stays empty, so every query returns its default until
        // a refresh succeeds.
        Map<String, Object> temp = GsonUtil.parse(AssetReader.read(ZMAS_PACKAGE_CACHE_KEY), Map.class);
        if (temp != null) {
            mZMASConfig.putAll(temp);
        }
    }

    /**
     * @return ZCAT 监控数据配置
     */
    private Map<String, Object> getCatConfig() {
        Map<String, Object> config = new HashMap<>();
        // An off master switch yields an empty map here, so every cat value falls back to its
        // default.
        if (isZMASEnable() && mZMASConfig != null && mZMASConfig.containsKey(ZCAT_KEY)) {
            Object temp = mZMASConfig.get(ZCAT_KEY);
            if (temp != null && temp instanceof Map) {
                // The values are copied into a new map, so callers never touch the stored sub-map.
                config.putAll((Map<String, Object>) temp);
            }
        }
        return config;
    }

    private long getCatConfigLongValue(String key, long defValue, long minValue, long maxValue) {
        Map<String, Object> config = getCatConfig();
        if (config.containsKey(key)) {
            // A number such as Gson's 20000.0 is truncated to a long. A numeric string that is
            // not integral makes Long.parseLong throw NumberFormatException.
            long temp = parseLong(config.get(key), defValue);
            // An out-of-range value is dropped rather than clamped: maxStoreNumber 5000 exceeds
            // 3000, so getCatMaxStoreNumber keeps 2000.
            if (temp >= minValue && temp <= maxValue) {
                defValue = temp;
            }
        }
        return defValue;
    }

    /**
     * @return ZCRASH 崩溃数据采集配置
     */
    private Map<String, Object> getCrashConfig() {
        Map<String, Object> config = new HashMap<>();
        // Unlike the cat map, this one is read whether or not the master switch is on.
        if (mZMASConfig != null && mZMASConfig.containsKey(ZCRASH_KEY)) {
            Object temp = mZMASConfig.get(ZCRASH_KEY);
            if (temp != null && temp instanceof Map) {
                config.putAll((Map<String, Object>) temp);
            }
        }
        return config;
    }

    /**
     * @return ZMAS 反馈功能配置
     */
    private Map<String, Object> getFeedbackConfig() {
        Map<String, Object> config = new HashMap<>();
        if (mZMASConfig != null && mZMASConfig.containsKey(ZFEEDBACK_KEY)) {
            Object temp = mZMASConfig.get(ZFEEDBACK_KEY);
            if (temp != null && temp instanceof Map) {
                config.putAll((Map<String, Object>) temp);
            }
        }
        return config;
    }

    public static ZMASConfigManager getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists, and the
        // constructor runs once with the cached config.
        if (mInstance == null) {
            synchronized (ZMASConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new ZMASConfigManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * @return ZMAS LOG 输出配置
     */
    private Map<String, Object> getLogConfig() {
        Map<String, Object> config = new HashMap<>();
        if (mZMASConfig != null && mZMASConfig.containsKey(ZLOG_KEY)) {
            Object temp = mZMASConfig.get(ZLOG_KEY);
            if (temp != null && temp instanceof Map) {
                config.putAll((Map<String, Object>) temp);
            }
        }
        return config;
    }

    private ArrayList<String> getNetworkDomainList(String key) {
        ArrayList<String> result = new ArrayList<>();
        // An off master switch returns an empty list even when the key holds domains.
        if (!isZMASEnable()) {
            return result;
        }
        if (mZMASConfig != null && mZMASConfig.containsKey(key)) {
            Object temp = mZMASConfig.get(key);
            if (temp instanceof List) {
                // The list is rebuilt by parsing its toString text with GsonUtil, and result
                // becomes whatever that parse returns.
                result = GsonUtil.parse(temp.toString(), ArrayList.class);
            }
        }
        return result;
    }

    private boolean isTrue(Object key, boolean defValue) {
        if (key != null) {
            if (key instanceof Boolean) {
                // Accepts a Boolean, the strings true or 1 in any case, or the Integer 1. Any
                // other string or Integer reads false, while other types, such as the Double that
                // Gson produces for JSON numbers in a Map, fall through to defValue.
                return (Boolean) key;
            } else if (key instanceof String) {
                return ("true".equalsIgnoreCase((String) key) || "1".equalsIgnoreCase((String) key));
            } else if (key instanceof Integer) {
                return ((Integer) key) == 1;
            }
        }
        return defValue;
    }

    private long parseLong(Object value, long defValue) {
        // Numbers are truncated to a long, and strings go through their text form. A non-integral
        // or non-numeric string throws instead of returning defValue.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null && (value instanceof Number || value instanceof String)) {
            return Long.parseLong(String.valueOf(value));
        }
        // Null and other types, for example a Boolean, give defValue.
        return defValue;
    }

    public long getCatMaxStartTime() {
        // The cat getters below pass the default, minimum and maximum in that order. For example,
        // maxStartTime defaults to 20000 and must lie between 1 and 20000.
        return getCatConfigLongValue(ZCAT_MAX_STARTTIME_KEY, 20000L, 1L, 20000L);
    }

    public long getCatMaxStoreNumber() {
        return getCatConfigLongValue(ZCAT_MAX_STORE_NUMBER_KEY, 2000L, 1000L, 3000L);
    }

    public long getCatMaxStoreTime() {
        return getCatConfigLongValue(ZCAT_MAX_STORE_TIME_KEY, 240000L, 1000L, 300000L);
    }

    public long getCatServiceFailCount() {
        return getCatConfigLongValue(ZCAT_SERVICE_FAIL_KEY, 5L, 2L, 10L);
    }

    public String getCatUploadHost() {
        // Starts from the host supplied by ZMASManager, and only a String value replaces it. With
        // the master switch off, the cat map is empty, so the default is kept.
        String result = ZMASManager.ZMAS_CAT_UPLOAD_HOST_DEFAULT();
        Map<String, Object> config = getCatConfig();
        if (config.containsKey(ZCAT_UPLOAD_HOST_KEY)) {
            Object temp = config.get(ZCAT_UPLOAD_HOST_KEY);
            if (temp != null && temp instanceof String) {
                result = (String) temp;
            }
        }
        return result;
    }

    public long getCatUploadNumber() {
        return getCatConfigLongValue(ZCAT_UPLOAD_NUMBER_KEY, 100L, 1L, 200L);
    }

    public long getCatUploadRetryCount() {
        return getCatConfigLongValue(ZCAT_UPLOAD_RETRY_KEY, 5L, 2L, 10L);
    }

    public long getCatUploadTirggerNumber() {
        return getCatConfigLongValue(ZCAT_UPLOAD_TIRGGER_NUMBER_KEY, 100L, 1L, Integer.MAX_VALUE);
    }

    public List<String> getNetworkDomainBlackList() {
        return getNetworkDomainList(NETWORK_DOMAIN_BLACKLIST);
    }

    public List<String> getNetworkDomainMapList() {
        return getNetworkDomainList(NETWORK_DOMAIN_MAPLIST);
    }

    public long getZMASTimerPeriod() {
        // The timer period is a top-level key, not part of the cat map. It falls back to 240000
        // when the switch is off, the key is missing or the value lies outside 60000 to 300000; a
        // value of 30000, for example, returns 240000.
        if (!isZMASEnable() || mZMASConfig == null) {
            return 240000L;
        }
        long temp = parseLong(mZMASConfig.get(ZMAS_TIMER_KEY), 240000L);
        if (temp < 60000L || temp > 300000L) {
            return 240000L;
        }
        return temp;
    }

    /**
     * Returns false when the SDK switch is off, like the other module switches.
     */
    public boolean isCatEnable() {
        if (!isZMASEnable()) {
            return false;
        }
        Map<String, Object> config = getCatConfig();
        if (config.containsKey(ZCAT_ENABLE_KEY)) {
            return isTrue(config.get(ZCAT_ENABLE_KEY), true);
        }
        return true;
    }

    public boolean isCrashEnable() {
        if (!isZMASEnable()) {
            return false;
        }
        Map<String, Object> config = getCrashConfig();
        if (config.containsKey(ZCRASH_ENABLE_KEY)) {
            return isTrue(config.get(ZCRASH_ENABLE_KEY), true);
        }
        return true;
    }

    /**
     * Does not consult the master switch, so sendReport is honoured even when isZMASEnable() is
     * false, and a missing key reads true.
     */
    public boolean isCrashSendReportEnable() {
        Map<String, Object> config = getCrashConfig();
        if (config.containsKey(ZCRASH_SENDREPORT_KEY)) {
            return isTrue(config.get(ZCRASH_SENDREPORT_KEY), true);
        }
        return true;
    }

    public boolean isFeedbackEnable() {
        if (!isZMASEnable()) {
            return false;
        }
        Map<String, Object> config = getFeedbackConfig();
        if (config.containsKey(ZFEEDBACK_ENABLE_KEY)) {
            return isTrue(config.get(ZFEEDBACK_ENABLE_KEY), true);
        }
        return true;
    }

    public boolean isLogCatEnable() {
        if (!isZMASEnable()) {
            return false;
        }
        Map<String, Object> config = getLogConfig();
        if (config.containsKey(ZLOG_CAT_ENABLE_KEY)) {
            return isTrue(config.get(ZLOG_CAT_ENABLE_KEY), true);
        }
        return true;
    }

    public boolean isLogEnable() {
        if (!isZMASEnable()) {
            return false;
        }
        Map<String, Object> config = getLogConfig();
        if (config.containsKey(ZLOG_ENABLE_KEY)) {
            return isTrue(config.get(ZLOG_ENABLE_KEY), true);
        }
        return true;
    }

    /**
     * The only module switch that defaults to false, both when the key is absent and when isTrue
     * falls back to its default.
     */
    public boolean isLogFileEnable() {
        if (!isZMASEnable()) {
            return false;
        }
        Map<String, Object> config = getLogConfig();
        if (config.containsKey(ZLOG_FILE_ENABLE_KEY)) {
            return isTrue(config.get(ZLOG_FILE_ENABLE_KEY), false);
        }
        return false;
    }

    public boolean isZMASEnable() {
        // A missing key means on, so an empty map turns on every switch except file logging.
        if (mZMASConfig != null && mZMASConfig.containsKey(ZMAS_ENABLE_KEY)) {
            return isTrue(mZMASConfig.get(ZMAS_ENABLE_KEY), true);
        }
        return true;
    }

    public boolean isZMASNetworkReporterEnable() {
        if (isZMASEnable() && mZMASConfig != null) {
            // A missing networkReporter key gives null, which isTrue turns into true.
            return isTrue(mZMASConfig.get(ZMAS_NET_REPORTER_KEY), true);
        }
        return false;
    }

    public void refreshSwitchConfig(String appKey) {
        ZMASNetHelper.refreshConfig(appKey, ZMAS_SDK_APP_KEY, new PackageCallBack() {
            @Override
            public void onFail(String message) {
                // On failure, the current map and cache are left as they are.
                LogPrintUtil.e("ZMAS SDK配置刷新异常：" + message);
            }

            @Override
            public void onResult(Map<String, Object> result) {
                LogPrintUtil.d("ZMAS SDK配置刷新成功：" + (result != null ? result.toString() : "null"));
                // The map is cleared before parsing, so a response without version or content
                // leaves it empty and all switches revert to their defaults.
                ZMASConfigManager.this.mZMASConfig.clear();
                if (result != null && result.containsKey("version")) {
                    Object temp = result.get("version");
                    if (temp != null) {
                        // version is re-serialised and parsed again to get a plain Map, whatever
                        // type the callback delivered.
                        Map<String, Object> versionInfo = GsonUtil.parse(GsonUtil.toJson(temp), Map.class);
                        if (versionInfo != null && versionInfo.containsKey("content")) {
                            Object config = versionInfo.get("content");
                            if (config != null) {
                                // content holds the config as JSON text, for example
                                // {"enable":true,"cat":{"uploadNumber":50}}, and its parsed keys
                                // become the new top-level entries.
                                Map<String, Object> temp2 = GsonUtil.parse(config.toString(), Map.class);
                                if (temp2 != null)
                                    ZMASConfigManager.this.mZMASConfig.putAll(temp2);
                            }
                        }
                    }
                }
                // The whole map, empty or not, is written back under the same key the constructor
                // reads, so the next process start begins from this response.
                AssetReader.write(ZMAS_PACKAGE_CACHE_KEY, GsonUtil.toJson(ZMASConfigManager.this.mZMASConfig));
            }
        });
    }
}
