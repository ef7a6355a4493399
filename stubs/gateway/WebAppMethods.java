/*
 * Stand-in server methods of the hybrid containers: the React Native bundle versions the RN
 * containers ask for (ZRNService: POST /version/rn/query and /version/rn/query/app), computed from
 * the gateway's Store. The gateway keys methods by the last path segment, so the single lookup
 * shares "query" with the ZMAS package lookup: a body with the RN request's plateForm is an RN
 * lookup, any other goes on to the ZMAS method.
 * Table used: rnBundles (appKey -> {appKey, versionCode, androidUrl, iosUrl, versionDesc, preLoad,
 * updateTime, stellarKey, optional userCodes array the release is limited to}); the newest release
 * an app key has for the caller wins (one row per appKey/versionCode, keyed "appKey@versionCode").
 */
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WebAppMethods {
    public static final String BUNDLES = "rnBundles";

    private WebAppMethods() { }

    public static void install(Gateway g) {
        Store s = g.store;
        Gateway.Method other = g.method("query");
        g.open("query", c -> {
            if (c.str("plateForm") == null && other != null) return other.call(c);
            String appKey = c.str("appKey");
            if (appKey == null || appKey.isEmpty()) throw new Gateway.Failure("RN0001", "appKey is required");
            return newest(s, appKey, c.str("userCode"));
        });
        // every app key under a stellar key, newest release of each
        g.open("app", c -> {
            String stellarKey = c.str("appKey");
            if (stellarKey == null || stellarKey.isEmpty()) throw new Gateway.Failure("RN0001", "appKey is required");
            List<String> keys = new ArrayList<>();
            for (JsonObject row : s.<JsonObject>table(BUNDLES).values()) {
                String key = row.get("appKey").getAsString();
                if (row.has("stellarKey") && stellarKey.equals(row.get("stellarKey").getAsString()) && !keys.contains(key)) {
                    keys.add(key);
                }
            }
            List<Map<String, Object>> versions = new ArrayList<>();
            for (String key : keys) {
                Map<String, Object> v = newest(s, key, c.str("userCode"));
                if (v != null) versions.add(v);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("appKey", stellarKey);
            result.put("rnVersions", versions);
            return result;
        });
    }

    /** Adds a release of an RN bundle (a test's or start command's seed). */
    public static void addBundle(Store s, String appKey, String versionCode, String androidUrl, boolean preLoad) {
        JsonObject row = new JsonObject();
        row.addProperty("appKey", appKey);
        row.addProperty("versionCode", versionCode);
        row.addProperty("androidUrl", androidUrl);
        row.addProperty("preLoad", preLoad);
        row.addProperty("updateTime", System.currentTimeMillis());
        s.<JsonObject>table(BUNDLES).put(appKey + "@" + versionCode, row);
    }

    private static Map<String, Object> newest(Store s, String appKey, String userCode) {
        JsonObject best = null;
        for (JsonObject row : s.<JsonObject>table(BUNDLES).values()) {
            if (!appKey.equals(row.get("appKey").getAsString()) || !allowed(row, userCode)) continue;
            if (best == null || compare(row.get("versionCode").getAsString(), best.get("versionCode").getAsString()) > 0) {
                best = row;
            }
        }
        if (best == null) return null; // "nothing configured": status true, no result
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : new String[]{"androidUrl", "appKey", "iosUrl", "versionCode", "versionDesc"}) {
            out.put(f, best.has(f) ? best.get(f).getAsString() : null);
        }
        out.put("preLoad", best.has("preLoad") && best.get("preLoad").getAsBoolean());
        out.put("updateTime", best.has("updateTime") ? best.get("updateTime").getAsLong() : 0L);
        return out;
    }

    private static boolean allowed(JsonObject row, String userCode) {
        if (!row.has("userCodes")) return true;
        for (JsonElement e : row.getAsJsonArray("userCodes")) {
            if (e.getAsString().equals(userCode)) return true;
        }
        return false;
    }

    /** Dotted versions compared part by part as numbers ("1.10.0" > "1.9.3"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
