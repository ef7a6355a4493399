/*
 * Stand-in for the app's server: one sample station, read from station.json beside this file, which
 * the start command loads into the gateway's Store (home buttons and tiles, brands, a courier, a next
 * station, a sign type, an SMS template and balance, waybills, messages). The tests lay their own data.
 */
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Station {
    /** The data file, from the project's root (where the start command runs). */
    public static final Path FILE = Path.of("stubs", "gateway", "station.json");

    private Station() { }

    public static void load(Store s, Path file) throws IOException {
        JsonObject st = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : st.getAsJsonArray("homeMenus")) {
            JsonObject m = e.getAsJsonObject();
            StartMethods.addMenu(s, m.get("group").getAsString(), m.get("operateType").getAsString(), m.get("name").getAsString());
        }
        for (Map.Entry<String, JsonElement> table : st.getAsJsonObject("tables").entrySet()) {
            for (Map.Entry<String, JsonElement> row : table.getValue().getAsJsonObject().entrySet()) {
                s.table(table.getKey()).put(row.getKey(), plain(row.getValue()));
            }
        }
        for (JsonElement e : st.getAsJsonArray("smsTemplates")) {
            JsonObject t = e.getAsJsonObject();
            SearchSmsMethods.addTemplate(s, t.get("name").getAsString(), t.get("type").getAsString(),
                    t.get("scenes").getAsString(), t.get("content").getAsString());
        }
        s.table("smsAccount").put("balance", st.get("smsBalance").getAsInt());
        for (JsonElement e : st.getAsJsonArray("waybills")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> fields = (Map<String, Object>) plain(e);
            SearchSmsMethods.addScanRecord(s, fields);
        }
        for (JsonElement e : st.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            SearchSmsMethods.addMessage(s, m.get("msgType").getAsString(), m.get("title").getAsString(),
                    m.get("content").getAsString(), m.get("status").getAsInt());
        }
    }

    /** JSON as the methods' rows hold it: maps, lists, strings, booleans, whole numbers as Integer or Long. */
    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), plain(f.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isString()) return e.getAsString();
        BigDecimal n = e.getAsBigDecimal();
        if (n.scale() > 0 && n.stripTrailingZeros().scale() > 0) return n.doubleValue();
        long v = n.longValue();
        return v == (int) v ? (Object) (int) v : (Object) v;
    }
}
