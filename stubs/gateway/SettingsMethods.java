/*
 * Stand-in for the app's server, mine and settings area: personal info and password, organisation,
 * operation logs, sign-SMS records, staff, express brands and sites, function configuration and
 * custom sign types. Every answer is computed from the Store and the request.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class SettingsMethods {
    private SettingsMethods() {}

    /** The cdc (co-distribution centre) the tables are seeded for when a request names none. */
    public static final String DEFAULT_CDC = "CDC001";
    private static final Pattern PASSWORD = Pattern.compile("(?![0-9A-Z]+$)(?![0-9a-z]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}");

    public static void install(Gateway g) {
        Store s = g.store;
        seed(s);

        // ---- personal: verification code and password
        g.method("user.send.vcode", call -> {
            String phone = need(call, "phone");
            String code = String.valueOf(100000 + (s.nextId() * 7919) % 900000);
            s.table("vcodes").put(call.str("bizType") + ":" + phone, code);
            return true;
        });
        g.method("user.edit.pwd", call -> {
            String phone = need(call, "phone");
            Object code = s.table("vcodes").get("editPwd:" + phone);
            if (code == null || !code.equals(call.str("vCode"))) throw new Gateway.Failure("U0031", "验证码错误");
            String pwd = need(call, "newPwd");
            if (!PASSWORD.matcher(pwd).matches()) throw new Gateway.Failure("U0032", "密码必须包含大小写字母和数字");
            s.table("vcodes").remove("editPwd:" + phone);
            JsonObject user = s.<JsonObject>table("users").get(phone);
            if (user == null) throw new Gateway.Failure("U0404", "用户不存在");
            user.addProperty("password", pwd);
            return true;
        });

        // ---- organisation
        g.method("cdc.base.info", call -> {
            Object org = s.table("cdcs").get(cdc(call));
            if (org == null) throw new Gateway.Failure("C0404", "共配中心不存在");
            return org;
        });

        // ---- operation log of a waybill, photos, sign-SMS records
        g.method("scan.record.track.log.query", call -> {
            String bill = need(call, "billCode");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> r : s.<Map<String, Object>>rows("operateLogs")) {
                if (bill.equals(r.get("billCode"))) records.add(r);
            }
            records.sort((a, b) -> String.valueOf(a.get("operatorTime")).compareTo(String.valueOf(b.get("operatorTime"))));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("operatorRecords", records);
            Object track = s.table("tracks").get(bill);
            out.put("trackInfo", track == null ? "" : track);
            return out;
        });
        g.method("tuxi.base.FileService.getFileUrlByFileName", call -> {
            String name = need(call, "fileName");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("fileName", name);
            Object url = s.table("files").get(name);
            // an uploaded file (its bytes) is served under files/
            out.put("url", url == null ? "" : url instanceof byte[] ? g.baseUrl() + "files/" + name : url);
            return out;
        });
        g.method("tuxi.sms.search", call -> {
            String key = need(call, "billCodeOrPhone");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : s.<Map<String, Object>>rows("smsRecords")) {
                if (key.equals(r.get("billCode")) || key.equals(r.get("sendPhone"))) out.add(SearchSmsMethods.smsVo(r));
            }
            return out;
        });

        // ---- staff
        g.method("tuxi.base.RolePermissionService.queryAllOptionalRoleList", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", s.rows("roles"));
            return out;
        });
        g.method("user.page.new", call -> {
            String cdc = cdc(call);
            String kw = call.str("keyword");
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonObject u : s.<JsonObject>rows("users")) {
                Map<String, Object> m = asMap(u);
                if (!cdc.equals(m.get("cdcCd"))) continue;
                if (kw != null && !kw.isEmpty() && !String.valueOf(m.get("nickName")).contains(kw)
                        && !String.valueOf(m.get("phone")).contains(kw)) continue;
                m.remove("password");
                if (m.get("threeSegmentCode") == null) m.put("threeSegmentCode", "");
                // the brands a person may hold an account of, and the accounts this person holds
                List<Object> brands = new ArrayList<>();
                for (Map<String, Object> b : s.<Map<String, Object>>rows("brands")) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("expressCd", b.get("expressCd"));
                    e.put("shortName", b.get("shortName"));
                    brands.add(e);
                }
                m.put("allExpressCds", brands);
                List<Object> accounts = new ArrayList<>();
                for (Map.Entry<String, Object> a : s.<Object>table("expressAccounts").entrySet()) {
                    if (!a.getKey().startsWith(m.get("unionId") + ":")) continue;
                    @SuppressWarnings("unchecked") Map<String, Object> acc = (Map<String, Object>) a.getValue();
                    Map<String, Object> st = new LinkedHashMap<>();
                    st.put("expressCd", acc.get("expressCd"));
                    st.put("status", "1".equals(String.valueOf(acc.get("status"))) ? 1 : 0);
                    st.put("verifyStatus", 1);
                    accounts.add(st);
                }
                m.put("expressAccountStateList", accounts);
                all.add(m);
            }
            all.sort((a, b) -> Long.compare(Long.parseLong(String.valueOf(a.get("id"))), Long.parseLong(String.valueOf(b.get("id")))));
            Map<String, Object> out = page(all, call);
            // whether the station's people may dispatch for other branches (1), from the station's record
            Object org = s.table("cdcs").get(cdc);
            Object other = org instanceof Map ? ((Map<?, ?>) org).get("belongDispProxy") : null;
            out.put("belongDispProxy", other == null ? 0 : other);
            return out;
        });
        g.method("user.add", call -> {
            String phone = need(call, "phone");
            if (s.table("users").containsKey(phone)) throw new Gateway.Failure("U0011", "手机号已存在");
            staffCheck(call);
            JsonObject u = StartMethods.addUser(s, phone, "", call.str("nickName"), false);
            staffInto(call, u);
            return true;
        });
        g.method("user.edit", call -> {
            String id = need(call, "id");
            JsonObject old = null;
            for (JsonObject u : s.<JsonObject>rows("users")) if (id.equals(u.get("id").getAsString())) old = u;
            if (old == null) throw new Gateway.Failure("U0404", "人员不存在");
            staffCheck(call);
            String phone = call.str("phone");
            if (!phone.equals(old.get("phone").getAsString())) {
                if (s.table("users").containsKey(phone)) throw new Gateway.Failure("U0011", "手机号已存在");
                s.table("users").remove(old.get("phone").getAsString());
                old.addProperty("phone", phone);
                s.<JsonObject>table("users").put(phone, old);
            }
            old.addProperty("nickName", call.str("nickName"));
            old.addProperty("version", old.get("version").getAsInt() + 1);
            staffInto(call, old);
            return true;
        });
        g.method("express.account.info", call -> {
            Object acc = s.table("expressAccounts").get(call.str("unionId") + ":" + call.str("expressCd"));
            if (acc == null) throw new Gateway.Failure("E0404", "未绑定快递账号");
            return acc;
        });
        g.method("express.account.add.or.edit", call -> {
            String unionId = need(call, "unionId");
            String exp = need(call, "expressCd");
            Map<String, Object> acc = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) acc.put(e.getKey(), call.str(e.getKey()));
            if (acc.get("id") == null) acc.put("id", String.valueOf(s.nextId()));
            acc.put("statusName", "1".equals(call.str("status")) ? "启用" : "停用");
            s.table("expressAccounts").put(unionId + ":" + exp, acc);
            return true;
        });
        g.method("express.account.sendVerifyCode4YtoXzLogin", call -> {
            String phone = need(call, "phone");
            int sent = 1 + (int) s.<Object>rows("ytoCodes").stream().filter(p -> phone.equals(p)).count();
            s.table("ytoCodes").put(String.valueOf(s.nextId()), phone);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalCount", 1);
            out.put("sentCount", sent);
            out.put("preToken", "pre-" + phone + "-" + sent);
            return out;
        });

        // ---- express brands and sites
        g.method("express.bind.site.list", call -> {
            String cdc = cdc(call);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : brands(s)) {
                Map<String, Object> r = new LinkedHashMap<>(b);
                Object site = null;
                for (Map<String, Object> st : s.<Map<String, Object>>rows("sites")) {
                    if (cdc.equals(st.get("cdcCd")) && b.get("expressCd").equals(st.get("expressCd"))
                            && "1".equals(String.valueOf(st.get("siteType")))) site = st;
                }
                r.put("isBind", site != null);
                r.put("siteInfo", site);
                out.add(r);
            }
            return out;
        });
        g.method("express.site.base.info", call -> {
            String cdc = need(call, "cdcCd");
            String exp = need(call, "expressCd");
            String type = call.str("siteType") == null ? "1" : call.str("siteType");
            for (Map<String, Object> st : s.<Map<String, Object>>rows("sites")) {
                if (cdc.equals(st.get("cdcCd")) && exp.equals(st.get("expressCd")) && type.equals(String.valueOf(st.get("siteType")))) return st;
            }
            Map<String, Object> brand = null;
            for (Map<String, Object> b : brands(s)) if (exp.equals(b.get("expressCd"))) brand = b;
            if (brand == null) throw new Gateway.Failure("BIZ041", "快递品牌不存在");
            // not registered yet: the site the scan screens assume for this cdc and brand
            String siteCd = String.valueOf(Math.abs((cdc + exp).hashCode()) % 100000);
            return map("cdcCd", cdc, "childSiteCd", "", "childSiteName", "", "city", "", "cityId", "", "district", "",
                    "districtId", "", "expressCd", exp, "id", siteCd, "manager", "", "managerPhone", "", "parentSiteCd", "",
                    "parentSiteName", "", "province", "", "provinceId", "", "siteCd", siteCd,
                    "siteName", cdc + "-" + brand.get("shortName"), "version", "1");
        });
        g.method("express.site.page.new", call -> {
            String cdc = cdc(call);
            String exp = call.str("expressCd");
            String type = call.str("siteType");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> st : s.<Map<String, Object>>rows("sites")) {
                if (cdc.equals(st.get("cdcCd")) && (exp == null || exp.equals(st.get("expressCd")))
                        && (type == null || type.equals(String.valueOf(st.get("siteType"))))) all.add(st);
            }
            all.sort((a, b) -> String.valueOf(a.get("id")).compareTo(String.valueOf(b.get("id"))));
            return page(all, call);
        });
        g.method("express.site.add.or.edit", call -> {
            need(call, "siteName");
            String id = call.str("id");
            Map<String, Object> st = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) st.put(e.getKey(), call.str(e.getKey()));
            if (id == null || id.isEmpty()) {
                id = String.valueOf(s.nextId());
                st.put("version", "0");
            } else if (s.table("sites").get(id) == null) {
                throw new Gateway.Failure("E0405", "网点不存在");
            }
            st.put("id", id);
            if (st.get("cdcCd") == null) st.put("cdcCd", DEFAULT_CDC);
            st.put("statusName", "1".equals(st.get("status")) ? "启用" : "禁用");
            s.table("sites").put(id, st);
            return true;
        });

        // ---- function configuration
        g.method("tuxi.base.ICdcBaseInfoService.listAllConfig", call -> {
            String cdc = call.str("cdcCode") == null ? DEFAULT_CDC : call.str("cdcCode");
            String tab = call.str("tabName");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : s.<Map<String, Object>>rows("configTabs")) {
                if (tab != null && !tab.equals(t.get("tabName"))) continue;
                Map<String, Object> tabOut = new LinkedHashMap<>(t);
                List<Object> configs = new ArrayList<>();
                @SuppressWarnings("unchecked") List<String> types = (List<String>) t.get("configTypes");
                for (String type : types) {
                    @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) s.table("configTypes").get(type);
                    Map<String, Object> cOut = new LinkedHashMap<>(c);
                    List<String> on = chosen(s, cdc, type);
                    List<Object> ops = new ArrayList<>();
                    @SuppressWarnings("unchecked") List<Map<String, Object>> operates = (List<Map<String, Object>>) c.get("operateList");
                    for (Map<String, Object> op : operates) {
                        Map<String, Object> o = new LinkedHashMap<>(op);
                        o.put("status", on.contains(op.get("operateType")) ? 1 : 0);
                        ops.add(o);
                    }
                    cOut.put("operateList", ops);
                    configs.add(cOut);
                }
                tabOut.remove("configTypes");
                tabOut.put("configList", configs);
                out.add(tabOut);
            }
            return out;
        });
        g.method("tuxi.base.ICdcBaseInfoService.updateCdcConfig", call -> {
            String cdc = call.str("cdcCode") == null ? DEFAULT_CDC : call.str("cdcCode");
            JsonElement list = call.body.get("configTypeList");
            if (list == null || !list.isJsonArray()) throw new Gateway.Failure("C0400", "配置不能为空");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String type = o.get("configType").getAsString();
                if (s.table("configTypes").get(type) == null && !"APP_AUTO_UPLOAD_TIME_CONFIG".equals(type)) {
                    throw new Gateway.Failure("C0404", "未知配置: " + type);
                }
                List<String> ops = new ArrayList<>();
                for (JsonElement op : o.getAsJsonArray("operateList")) {
                    if (!op.getAsString().isEmpty()) ops.add(op.getAsString());
                }
                s.table("cdcConfig").put(cdc + ":" + type, ops);
            }
            return "功能配置修改成功";
        });
        g.method("cdc.config.autoUploadTime.enum.list", call -> s.rows("uploadTimes"));
        g.method("cdc.config.autoUploadTime.get", call -> {
            String cdc = call.str("cdcCode") == null ? DEFAULT_CDC : call.str("cdcCode");
            List<String> on = chosen(s, cdc, "APP_AUTO_UPLOAD_TIME_CONFIG");
            String code = on.isEmpty() ? "5" : on.get(0);
            Object t = s.table("uploadTimes").get(code);
            if (t == null) throw new Gateway.Failure("C0404", "上传间隔不存在");
            return t;
        });

        // ---- custom sign types
        g.method("tuxi.signTypeCustomize.batch.addOrEdit", call -> {
            JsonElement list = call.body.get("list");
            if (list == null || !list.isJsonArray()) throw new Gateway.Failure("S0400", "签收类型不能为空");
            JsonArray arr = list.getAsJsonArray();
            if (arr.size() > 20) throw new Gateway.Failure("S0401", "最多支持20个自定义类型");
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                String name = o.has("signTypeName") && !o.get("signTypeName").isJsonNull() ? o.get("signTypeName").getAsString() : "";
                if (name.trim().length() < 2 || name.length() > 15) throw new Gateway.Failure("S0402", "请输入2-15字符");
            }
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                boolean isNew = !o.has("id") || o.get("id").isJsonNull();
                int id = isNew ? (int) s.nextId() : o.get("id").getAsInt();
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", id);
                t.put("signTypeName", o.get("signTypeName").getAsString());
                t.put("selected", o.has("selected") && !o.get("selected").isJsonNull() ? o.get("selected").getAsInt() : 0);
                @SuppressWarnings("unchecked") Map<String, Object> old = (Map<String, Object>) s.table("sign_types").get(String.valueOf(id));
                t.put("signTypeAttribute", old == null ? 1 : old.get("signTypeAttribute"));
                s.table("sign_types").put(String.valueOf(id), t);
            }
            return true;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String need(Gateway.Call call, String name) throws Gateway.Failure {
        String v = call.str(name);
        if (v == null || v.isEmpty()) throw new Gateway.Failure("P0400", name + "不能为空");
        return v;
    }

    private static String cdc(Gateway.Call call) {
        String v = call.str("cdcCd");
        return v == null || v.isEmpty() ? DEFAULT_CDC : v;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Gateway.Call call) {
        int index = Math.max(1, call.num("pageIndex", 1));
        int size = Math.max(1, call.num("pageSize", 20));
        int from = Math.min(all.size(), (index - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("currentPage", index);
        out.put("pageSize", size);
        out.put("total", all.size());
        out.put("pageCount", (all.size() + size - 1) / size);
        out.put("sortFields", new ArrayList<>());
        out.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return out;
    }

    private static void staffCheck(Gateway.Call call) throws Gateway.Failure {
        String name = need(call, "nickName");
        String phone = need(call, "phone");
        if (name.length() < 2) throw new Gateway.Failure("U0012", "姓名不能少于两个字");
        if (!phone.matches("1\\d{10}")) throw new Gateway.Failure("U0013", "手机号格式不正确");
    }

    /** Copies the staff fields of an add/edit request onto the user record. */
    private static void staffInto(Gateway.Call call, JsonObject u) {
        if (call.str("cdcCd") != null) u.addProperty("cdcCd", call.str("cdcCd"));
        if (call.str("cdcName") != null) u.addProperty("cdcName", call.str("cdcName"));
        int status = call.num("status", 1);
        u.addProperty("status", status);
        u.addProperty("statusName", status == 1 ? "有效" : "无效");
        u.addProperty("dispatchProxy", call.num("dispatchProxy", 0));
        u.addProperty("threeSegmentCode", call.str("threeSegmentCode"));
        JsonElement b = call.body.get("belongDispProxy");
        u.add("belongDispProxy", b == null ? null : b);
        JsonArray roles = new JsonArray();
        boolean admin = false;
        JsonElement rm = call.body.get("roleModels");
        if (rm != null && rm.isJsonArray()) {
            for (JsonElement e : rm.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("unionId", u.get("unionId").getAsString());
                admin |= r.has("roleCd") && "ADMIN".equals(r.get("roleCd").getAsString());
                roles.add(r);
            }
        }
        u.add("roleModels", roles);
        u.addProperty("isAdmin", admin);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? new LinkedHashMap<>((Map<String, Object>) o) : Gateway.GSON.fromJson(Gateway.GSON.toJsonTree(o), LinkedHashMap.class);
    }

    @SuppressWarnings("unchecked")
    private static List<String> chosen(Store s, String cdc, String type) {
        Object v = s.table("cdcConfig").get(cdc + ":" + type);
        return v == null ? new ArrayList<>() : (List<String>) v;
    }

    private static List<Map<String, Object>> brands(Store s) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object b : s.rows("brands")) all.add(asMap(b));
        all.sort((a, b) -> String.valueOf(a.get("expressCd")).compareTo(String.valueOf(b.get("expressCd"))));
        return all;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The server's reference data: the seeded cdc, brands, roles, configuration types, intervals, sign types. */
    private static void seed(Store s) {
        if (!s.table("cdcs").isEmpty()) return;
        s.table("cdcs").put(DEFAULT_CDC, map("cdcCd", DEFAULT_CDC, "cdcName", "驿站一号店", "jointVentureName", "测试合资公司",
                "contactName", "张三", "contactWay", "13800000000", "province", "浙江省", "provinceId", "33", "city", "杭州市",
                "cityId", "3301", "district", "西湖区", "districtId", "330106", "address", "文三路1号", "id", "1",
                "status", 1, "statusName", "有效", "examineStatus", 1, "examineStatusName", "已审核", "examineTime", "",
                "gmtCreate", "", "gmtModified", "", "creator", "", "modifier", "", "reviewer", "", "version", 1));
        String[][] roles = {{"ADMIN", "管理员"}, {"SORTER", "分拣员"}, {"COURIER", "派件员"}};
        int r = 1;
        for (String[] role : roles) {
            s.table("roles").put(role[0], map("roleId", r++, "code", role[0], "name", role[1], "description", role[1],
                    "appId", null, "isAllowOperation", null, "isIssuable", null, "menuMenuPermissions", null));
        }
        List<Map<String, Object>> scanOps = Arrays.asList(
                map("operateType", "ARRIVAL", "operateName", "到件", "imgUrl", "", "unSelectableFlag", false),
                map("operateType", "DISP", "operateName", "派件", "imgUrl", "", "unSelectableFlag", false),
                map("operateType", "SIGN", "operateName", "签收", "imgUrl", "", "unSelectableFlag", false));
        s.table("configTypes").put("CDC_MAIN_CONFIG", map("configType", "CDC_MAIN_CONFIG", "configTypeDesc", "主配置", "operateList", scanOps));
        s.table("configTypes").put("CDC_PATCH_ARRIVAL_CONFIG", map("configType", "CDC_PATCH_ARRIVAL_CONFIG", "configTypeDesc", "补到件", "operateList", scanOps.subList(1, 3)));
        s.table("configTypes").put("CDC_REPEAT_DAO_PAI_CONFIG", map("configType", "CDC_REPEAT_DAO_PAI_CONFIG", "configTypeDesc", "重复到派", "operateList", scanOps.subList(0, 2)));
        s.table("configTypes").put("SIGN_CHECK_DISP_CONFIG", map("configType", "SIGN_CHECK_DISP_CONFIG", "configTypeDesc", "签收校验", "operateList", scanOps.subList(1, 2)));
        s.table("configTypes").put("CDC_DISP_OTHER_BILL_CONFIG", map("configType", "CDC_DISP_OTHER_BILL_CONFIG", "configTypeDesc", "代发",
                "operateList", Arrays.asList(map("operateType", "DISP_OTHER_BILL", "operateName", "代发", "imgUrl", "", "unSelectableFlag", false))));
        // tab names as the configuration screens ask for them
        String[][] tabs = {{"APP_SHOW", "主配置", "CDC_MAIN_CONFIG"}, {"REPAIR_COME", "补到件", "CDC_PATCH_ARRIVAL_CONFIG"},
                {"CAN_REPEAT_PUSH_TRACE_CONFIG", "重复到派", "CDC_REPEAT_DAO_PAI_CONFIG"}, {"SIGN_CHECK_DISP", "签收校验", "SIGN_CHECK_DISP_CONFIG"},
                {"CDC_DISP_OTHER_BILL_TAB", "代发", "CDC_DISP_OTHER_BILL_CONFIG"}};
        for (String[] t : tabs) {
            s.table("configTabs").put(t[0], map("tabName", t[0], "tabDesc", t[1], "configTypes", Arrays.asList(t[2])));
        }
        String[][] times = {{"1", "1分钟"}, {"5", "5分钟"}, {"10", "10分钟"}, {"30", "30分钟"}};
        for (String[] t : times) s.table("uploadTimes").put(t[0], map("code", t[0], "name", t[1], "autoUploadTime", Integer.parseInt(t[0]) * 60));
    }
}
