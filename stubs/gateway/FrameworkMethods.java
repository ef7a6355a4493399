/*
 * Stand-in for the app's server: the upgrade service of the framework part (check for a newer
 * version, report the running one), computed from the gateway's Store.
 * Tables used: appReleases (appKey -> release JSON: version, downloadUrl, versionDesc, mustUpdate,
 * weakUpdate, optional grayUsers array of userCodes the release is limited to), reportedVersions
 * (appKey/deviceId -> version).
 */
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FrameworkMethods {
    private FrameworkMethods() { }

    public static void install(Gateway g) {
        Store s = g.store;
        g.open("upgrade.version.check", c -> {
            String appKey = c.str("appKey");
            String version = c.str("version");
            if (appKey == null || version == null) throw new Gateway.Failure("U0001", "appKey and version are required");
            JsonObject release = s.<JsonObject>table("appReleases").get(appKey);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("version", version);
            bean.put("downloadUrl", "");
            if (release != null && compareVersions(release.get("version").getAsString(), version) > 0
                    && inGray(release, c.str("userCode"))) {
                bean.put("version", release.get("version").getAsString());
                bean.put("downloadUrl", release.get("downloadUrl").getAsString());
                bean.put("versionDesc", release.has("versionDesc") ? release.get("versionDesc").getAsString() : "");
                bean.put("mustUpdate", release.has("mustUpdate") && release.get("mustUpdate").getAsBoolean());
                bean.put("weakUpdate", release.has("weakUpdate") && release.get("weakUpdate").getAsBoolean());
            }
            return bean;
        });
        g.open("upgrade.version.collect", c -> {
            String appKey = c.str("appKey");
            String version = c.str("version");
            String deviceId = c.str("deviceId");
            if (appKey == null || version == null || deviceId == null) {
                throw new Gateway.Failure("U0001", "appKey, version and deviceId are required");
            }
            s.<String>table("reportedVersions").put(appKey + "/" + deviceId, version);
            return true;
        });
    }

    /** A release limited to some users reaches only them. */
    private static boolean inGray(JsonObject release, String userCode) {
        if (!release.has("grayUsers")) return true;
        for (JsonElement user : release.getAsJsonArray("grayUsers")) {
            if (user.getAsString().equals(userCode)) return true;
        }
        return false;
    }

    /** Dotted versions compared part by part as numbers: 2.10.0 is newer than 2.9.3. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
