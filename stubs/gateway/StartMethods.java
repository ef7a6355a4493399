/*
 * Stand-in for the app's server: the methods of the start (login, codes, tokens, user info) and of the
 * home dashboard, computed from the gateway's Store.
 * Tables used: users (phone -> user JSON, with "password" and "captchaRequired"), verifyCodes
 * (phone -> code), accessTokens / refreshTokens, homeMenus (operateType -> menu JSON with "group"
 * biz|operate), banners, config (key -> value), typeBounce (phone -> bounce), and the scan
 * (scan_records), SMS (smsRecords) and message (messages) tables of the other areas.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class StartMethods {
    /** Failed logins after which the account must pass the slider check first. */
    static final int FAILS_BEFORE_CAPTCHA = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    private StartMethods() { }

    public static void install(Gateway g) {
        Store s = g.store;
        // the server's setting of how long a scan photo's stored file is kept
        s.table("config").put("picSaveSeconds", 90L * 24 * 3600);
        g.open("tuxi.base.UserService.sendVerifyCode", c -> {
            JsonObject user = user(s, c.str("phone"));
            checkCaptcha(user, c.str("verifyId"));
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.<String>table("verifyCodes").put(c.str("phone"), code);
            return true;
        });
        g.open("tuxi.base.UserService.login", c -> {
            JsonObject user = user(s, c.str("account"));
            checkCaptcha(user, c.str("verifyId"));
            boolean ok;
            if ("smsotp".equals(c.str("authorization_type"))) {
                String code = s.<String>table("verifyCodes").get(user.get("phone").getAsString());
                ok = code != null && code.equals(c.str("verifyCode"));
                if (ok) s.table("verifyCodes").remove(user.get("phone").getAsString());
            } else {
                ok = user.get("password").getAsString().equals(c.str("passWd"));
            }
            if (!ok) {
                int fails = user.has("fails") ? user.get("fails").getAsInt() + 1 : 1;
                user.addProperty("fails", fails);
                if (fails >= FAILS_BEFORE_CAPTCHA) user.addProperty("captchaRequired", true);
                throw new Gateway.Failure("U0002", "smsotp".equals(c.str("authorization_type")) ? "验证码错误" : "账号或密码错误");
            }
            user.addProperty("fails", 0);
            return issueTokens(s, user.get("phone").getAsString());
        });
        g.open("tuxi.base.UserService.exChangeToken", c -> {
            String phone = s.<String>table("refreshTokens").remove(c.str("refresh_token"));
            if (phone == null) throw new Gateway.Failure("S218", "refresh token invalid");
            for (Gateway.Token t : s.<Gateway.Token>rows("accessTokens")) {
                if (t.phone.equals(phone)) t.expired = true;
            }
            return issueTokens(s, phone);
        });
        g.method("user.login.info", c -> {
            JsonObject info = user(s, c.user).deepCopy();
            for (String hidden : new String[] {"password", "captchaRequired", "fails"}) info.remove(hidden);
            return info;
        });
        g.method("tuxi.base.getAppHomeMenuList", c -> {
            JsonArray biz = new JsonArray();
            JsonArray operate = new JsonArray();
            for (JsonObject m : new TreeMap<>(s.<JsonObject>table("homeMenus")).values()) {
                JsonObject item = m.deepCopy();
                String group = item.remove("group").getAsString();
                ("biz".equals(group) ? biz : operate).add(item);
            }
            JsonObject out = new JsonObject();
            out.add("bizMenuList", biz);
            out.add("operateMenuList", operate);
            return out;
        });
        g.method("base.CommonService.queryAppBanner", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : new TreeMap<>(s.<JsonObject>table("banners")).values()) {
                if (!b.has("scene") || b.get("scene").getAsString().equals(c.str("scene"))) out.add(b);
            }
            return out;
        });
        g.method("tuxi.billScanRecord.queryTodayScanList", c -> {
            String unionId = str(user(s, c.user), "unionId");
            Map<String, Integer> counts = new TreeMap<>();
            // every count is answered, zero too: the home page keeps the last number of one left out
            for (String type : List.of("come", "disp", "sign", "YC6000")) counts.put(type, 0);
            for (Map<String, Object> scan : s.<Map<String, Object>>rows("scan_records")) {
                if (!today(scan.get("scanTime")) || !unionId.equals(scan.get("unionId"))) continue;
                String type = HOME_COUNTS.get(String.valueOf(scan.get("scanType")));
                if (type != null) counts.merge(type, 1, Integer::sum);
                if (Integer.valueOf(2).equals(scan.get("pushStatus"))) counts.merge("YC6000", 1, Integer::sum);
            }
            List<JsonObject> out = new ArrayList<>();
            counts.forEach((type, qty) -> {
                JsonObject o = new JsonObject();
                o.addProperty("scanType", type);
                o.addProperty("qty", String.valueOf(qty));
                out.add(o);
            });
            return out;
        });
        g.method("tuxi.signSmsStatistics.querySmsTodayStatistic", c -> {
            int failed = 0;
            for (Map<String, Object> sms : s.<Map<String, Object>>rows("smsRecords")) {
                if (today(sms.get("sendDate")) && Integer.valueOf(SearchSmsMethods.FAILED).equals(sms.get("sendStatus"))) failed++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("failQty", failed);
            return out;
        });
        g.method("user.disp.can.proxy", c -> {
            JsonObject user = user(s, c.user);
            JsonObject out = new JsonObject();
            out.addProperty("canDispatchProxy", user.has("canDispatchProxy") && user.get("canDispatchProxy").getAsBoolean());
            out.addProperty("canBelongDispProxy", user.has("canBelongDispProxy") && user.get("canBelongDispProxy").getAsBoolean());
            return out;
        });
        g.method("tuxi.cdc.apollo.config.by.name", c -> Boolean.parseBoolean(String.valueOf(s.table("config").get(c.str("key")))));
        g.method("tuxi.base.BounceService.getTypeBounce", c -> s.table("typeBounce").get(c.user));
        g.method("tuxi.base.BounceService.getMsgBounce", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Map<String, Object> m : s.<Map<String, Object>>rows("messages")) {
                if (Boolean.TRUE.equals(m.get("bounce")) && String.valueOf(m.get("msgType")).equals(c.str("type"))
                        && Integer.valueOf(0).equals(m.get("status"))) {
                    JsonObject b = new JsonObject();
                    b.addProperty("flag", true);
                    b.addProperty("msg", String.valueOf(m.get("msgContent")));
                    b.addProperty("title", String.valueOf(m.get("msgTitle")));
                    b.addProperty("userMsgNo", String.valueOf(m.get("userMsgNo")));
                    b.addProperty("type", String.valueOf(m.get("msgType")));
                    b.addProperty("typeDesc", String.valueOf(m.get("msgTypeDesc")));
                    out.add(b);
                }
            }
            return out;
        });
        g.method("data.dict.getAppAutoUploadIntervalTime", c -> {
            Object v = s.table("config").get("autoUploadIntervalTime");
            return v == null ? null : Long.parseLong(String.valueOf(v));
        });
        g.method("base.CommonService.getCommonApolloConfig", c -> {
            JsonObject out = new JsonObject();
            Object v = s.table("config").get("picSaveSeconds");
            if (v != null) out.addProperty("picSaveSeconds", Long.parseLong(String.valueOf(v)));
            return out;
        });
    }

    /** Scan types as the home dashboard counts them: arrivals, dispatches, signed. */
    private static final Map<String, String> HOME_COUNTS = Map.of("DJ0000", "come", "PJ2000", "disp", "QS3000", "sign");

    /** Adds a user (the station's staff member) that can log in with the password or an SMS code. */
    public static JsonObject addUser(Store s, String phone, String password, String nickName, boolean admin) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nickName", nickName);
        u.addProperty("isAdmin", admin);
        u.addProperty("id", String.valueOf(s.nextId()));
        u.addProperty("userCd", "U" + s.nextId());
        u.addProperty("unionId", UUID.randomUUID().toString());
        u.addProperty("cdcCd", "CDC001");
        u.addProperty("cdcName", "驿站一号店");
        u.addProperty("creator", "admin");
        u.addProperty("modifier", "admin");
        u.addProperty("gmtCreate", LocalDate.now().toString());
        u.addProperty("gmtModified", LocalDate.now().toString());
        u.addProperty("status", 1);
        u.addProperty("statusName", "启用");
        u.addProperty("version", 1);
        u.add("expressCds", new JsonArray());
        u.add("roleModels", new JsonArray());
        s.<JsonObject>table("users").put(phone, u);
        return u;
    }

    /** Adds a home button or tile: group "biz" (scan buttons) or "operate" (business tiles). */
    public static void addMenu(Store s, String group, String operateType, String name) {
        JsonObject m = new JsonObject();
        m.addProperty("group", group);
        m.addProperty("operateType", operateType);
        m.addProperty("name", name);
        m.addProperty("imgUrl", "");
        m.addProperty("showFlag", true);
        s.<JsonObject>table("homeMenus").put(operateType, m);
    }

    static JsonObject user(Store s, String account) throws Gateway.Failure {
        if (account != null) {
            JsonObject u = s.<JsonObject>table("users").get(account);
            if (u != null) return u;
            for (JsonObject other : s.<JsonObject>rows("users")) {
                if (account.equals(str(other, "userCd"))) return other;
            }
        }
        throw new Gateway.Failure("U0001", "账号不存在");
    }

    private static void checkCaptcha(JsonObject user, String verifyId) throws Gateway.Failure {
        if (user.has("captchaRequired") && user.get("captchaRequired").getAsBoolean()) {
            if (verifyId == null || verifyId.isEmpty()) throw new Gateway.Failure("U0050", "请先完成滑块验证");
            user.addProperty("captchaRequired", false);
        }
    }

    private static JsonObject issueTokens(Store s, String phone) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        s.<Gateway.Token>table("accessTokens").put(access, new Gateway.Token(phone));
        s.<String>table("refreshTokens").put(refresh, phone);
        JsonObject out = new JsonObject();
        out.addProperty("unionId", str(s.<JsonObject>table("users").get(phone), "unionId"));
        out.addProperty("scope", "app");
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean today(Object millis) {
        if (!(millis instanceof Number)) return false;
        LocalDate day = java.time.Instant.ofEpochMilli(((Number) millis).longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
        return day.equals(LocalDate.now());
    }
}
