/*
 * Stand-in server methods of the ZMAS SDK (metrics, file upload, feedback, mini-app packages,
 * performance and web-debug reports), on the gateway stub. The SDK calls several hosts; tests
 * point them all at this gateway, whose methods are keyed by the last path segment.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ZmasMethods {

    public static final String METRICS = "zmas_metrics";
    public static final String TOKENS = "zmas_upload_tokens";
    public static final String FILES = "zmas_files";
    public static final String OPINIONS = "zmas_opinions";
    public static final String APPS = "zmas_apps";
    public static final String REPORTS = "zmas_reports";

    private ZmasMethods() {
    }

    public static void install(Gateway g) {
        Store store = g.store;

        // CAT events and logs: a JSON array of queued rows, the app key in the _domain header
        g.open("metricLog", call -> {
            String domain = call.header("_domain");
            if (domain == null || domain.isEmpty()) {
                throw new Gateway.Failure("SYS400", "missing _domain");
            }
            JsonArray rows = array(call.rawBody);
            if (rows == null) {
                throw new Gateway.Failure("SYS400", "body must be an array");
            }
            int accepted = 0;
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                if (!row.has("messageId") || !row.has("metricKey")) {
                    throw new Gateway.Failure("SYS400", "messageId and metricKey are required");
                }
                Map<String, Object> saved = new LinkedHashMap<>();
                saved.put("appKey", domain);
                saved.put("uid", call.header("_uid"));
                saved.put("row", row.toString());
                saved.put("type", str(row, "type"));
                saved.put("metricKey", str(row, "metricKey"));
                if (store.table(METRICS).put(str(row, "messageId"), saved) == null) {
                    accepted++;
                }
            }
            return accepted;
        });

        // upload token for the file service
        g.open("getUploadTokenAndParam", call -> {
            Map<String, Object> token = new LinkedHashMap<>();
            long id = store.nextId();
            token.put("nonce", "n" + id);
            token.put("timeStamp", String.valueOf(System.currentTimeMillis()));
            token.put("expires", 3600);
            token.put("appId", "zmas");
            token.put("uploadToken", "t" + id);
            store.table(TOKENS).put("t" + id, token);
            return token;
        });

        // file service: multipart with a valid token and signature
        g.open("UploadFile", call -> {
            Map<String, String> fields = formFields(call);
            Map<String, Object> token = store.<Map<String, Object>>table(TOKENS).get(fields.get("upload_token"));
            if (token == null) {
                throw new Gateway.Failure("FILE401", "unknown upload token");
            }
            if (!sign((String) token.get("nonce"), (String) token.get("timeStamp"), (String) token.get("uploadToken"))
                    .equals(fields.get("signature"))) {
                throw new Gateway.Failure("FILE401", "bad signature");
            }
            String name = fileName(call.rawBody);
            if (name == null) {
                throw new Gateway.Failure("FILE400", "no file");
            }
            String fileName = name + "_" + store.nextId() + "." + fields.get("ext");
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileName", fileName);
            file.put("group", fields.get("group"));
            file.put("url", "files/" + fileName);
            store.table(FILES).put(fileName, file);
            return file;
        });

        // feedback: a multipart file (answers its address) or the opinion itself (JSON)
        g.open("upload", call -> {
            String type = call.header("content-type");
            if (type != null && type.startsWith("multipart/")) {
                String name = fileName(call.rawBody);
                if (name == null) {
                    throw new Gateway.Failure("FILE400", "no file");
                }
                String url = "files/" + store.nextId() + "_" + name;
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("url", url);
                file.put("appKey", formFields(call).get("appKey"));
                store.table(FILES).put(url, file);
                return url;
            }
            String desc = call.str("desc");
            if (desc == null || desc.trim().isEmpty()) {
                throw new Gateway.Failure("SYS400", "desc is required");
            }
            Map<String, Object> opinion = new LinkedHashMap<>();
            opinion.put("desc", desc);
            opinion.put("tag", call.str("tag"));
            opinion.put("urls", call.str("urls"));
            opinion.put("appKey", call.str("appKey"));
            opinion.put("userId", call.str("userId"));
            store.table(OPINIONS).put(String.valueOf(store.nextId()), opinion);
            return null;
        });

        // mini-app packages published under an app: {parentKey: [app, ...]}
        g.open("querySubApps", call -> {
            String appKey = call.str("appKey");
            if (appKey == null) {
                throw new Gateway.Failure("SYS400", "appKey is required");
            }
            List<Object> apps = new ArrayList<>();
            for (Map<String, Object> app : store.<Map<String, Object>>rows(APPS)) {
                if (appKey.equals(app.get("parent"))) {
                    apps.add(app.get("bean"));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put(appKey, apps);
            return result;
        });

        // one package's current version: {version: {...}}
        g.open("query", call -> {
            Map<String, Object> app = store.<Map<String, Object>>table(APPS).get(String.valueOf(call.str("appKey")));
            if (app == null) {
                throw new Gateway.Failure("APP404", "no such app: " + call.str("appKey"));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> bean = (Map<String, Object>) app.get("bean");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("appKey", bean.get("appKey"));
            result.put("version", bean.get("version"));
            return result;
        });

        // performance (power) and web-debug reports
        g.open("post", call -> {
            String kind = call.str("type");
            if (kind == null) {
                throw new Gateway.Failure("SYS400", "type is required");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("appKey", call.str("appKey"));
            report.put("type", kind);
            report.put("content", call.str("content"));
            report.put("body", call.rawBody);
            store.table(REPORTS).put(String.valueOf(store.nextId()), report);
            return null;
        });
    }

    /**
     * Publishes a mini-app package (as the package console would) under a parent app.
     */
    public static void publishApp(Store store, String parent, String appKey, String type, String code, String content, String ext) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("appKey", appKey);
        version.put("code", code);
        version.put("content", content);
        version.put("ext", ext);
        version.put("status", 1);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("appKey", appKey);
        bean.put("type", type);
        bean.put("version", version);
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("parent", parent);
        app.put("bean", bean);
        store.table(APPS).put(appKey, app);
    }

    private static JsonArray array(String raw) {
        try {
            JsonElement e = JsonParser.parseString(raw);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static final Pattern FIELD = Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static Map<String, String> formFields(Gateway.Call call) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = FIELD.matcher(call.rawBody);
        while (m.find()) {
            fields.putIfAbsent(m.group(1), m.group(2));
        }
        return fields;
    }

    private static String fileName(String raw) {
        Matcher m = FILE.matcher(raw);
        return m.find() ? m.group(1) : null;
    }

    private static String sign(String nonce, String timeStamp, String uploadToken) throws Gateway.Failure {
        String[] arr = {nonce, timeStamp, uploadToken};
        Arrays.sort(arr);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("", arr).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new Gateway.Failure("SYS500", e.getMessage());
        }
    }
}
