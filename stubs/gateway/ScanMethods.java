/*
 * Stand-in for the app's server, scanning area: the methods the scan screens call
 * (scan/repo/JointDistScanApi.kt and ScanViewModel's tuxi.push.discernExpress*). Each answer is
 * computed from the gateway's in-memory Store and the request.
 *
 * Tables: brands (expressCd -> brand, with the waybill-number pattern the server detects it by),
 * couriers (unionId -> courier, with the brands each may operate), next_sites, sign_types,
 * waybill_phones (billCode -> recipient phone, for phone recognition), scan_records (scanNo ->
 * uploaded scan, also read by StartMethods' home counts), problem_types, dict, edit_logs. An upload
 * (and a re-upload) is also put into SearchSmsMethods' scanRecords (search and category lists), and the notices of a
 * dispatch/sign upload come out of its smsAccount balance into its smsRecords. Address labels, SMS
 * templates, the SMS quota check and the site info are SearchSmsMethods'/SettingsMethods' methods.
 */
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ScanMethods {
    private ScanMethods() {}

    static final Pattern BILL_CODE = Pattern.compile("^[A-Za-z0-9-]{10,25}$");

    public static void install(Gateway g) {
        Store s = g.store;
        seed(s);
        g.method("tuxi.push.discernExpress", c -> discern(s, c, false));
        g.method("tuxi.push.discernExpress4Problem", c -> discern(s, c, true));
        g.method("tuxi.push.batchUploadTrack", c -> upload(s, c));
        g.method("express.brand.all", c -> brands(s, false));
        g.method("user.can.operate.express.list", c -> brands(s, true));
        g.method("cdc.config.center.operates", c -> takePhotoConfig(s, c));
        g.method("user.page.business.new", c -> couriers(s, c));
        g.method("user.check.express.account.auth", c -> checkAuth(s, c));
        g.method("tuxi.sendConfig.page", c -> page(s.rows("next_sites"), c));
        g.method("tuxi.signTypeCustomize.list", c -> sorted(s.rows("sign_types"), "id"));
        g.method("tuxi.push.identify.bill.phone", c -> identifyPhone(s, c));
        g.method("tuxi.push.delBill", c -> deleteBills(s, c));
        g.method("scan.record.page.app.new", c -> exceptions(s, c));
        g.method("scan.record.ignore", c -> setStatus(s, c, 3, null));
        g.method("scan.record.edit.express", c -> setStatus(s, c, -1, c.str("expressCd")));
        g.method("tuxi.push.afreshUpload", c -> "已重新上传" + setStatus(s, c, 1, null) + "条");
        g.method("data.dict.list", c -> dict(s, c));
        g.method("problem.record.groupStatisticsNumByBrand", c -> problemGroups(s));
        g.method("problem.record.pageByBrand4App.new", c -> problemPage(s, c));
        g.method("problem.record.getProblemTypes", c -> problemTypes(s, c));
        g.method("problem.record.batchConfirmReport", c -> reportProblems(s, c));
        g.method("problem.record.confirmReport", c -> reportProblem(s, c));
        g.method("problem.record.delRecord", c -> deleteProblems(s, c));
        g.method("problem.record.editBrand4App", c -> editProblemBrand(s, c));
        g.method("add.log.edit.nextStation", c -> log(s, c));
        g.method("add.log.edit.expressBrand", c -> log(s, c));
        g.method("add.log.edit.containerNo", c -> log(s, c));
        // the pictures WebPushMethods' asynAddFile stored for a bill under an operate type
        g.method("tuxi.base.FileService.getOperateFileInfoList", c -> {
            List<String> names = new ArrayList<>();
            Map<String, List<Map<String, String>>> bills = s.table("bill_files");
            for (Map<String, String> f : bills.getOrDefault(c.str("billCode"), List.of())) {
                if (f.get("operateType").equals(String.valueOf(c.str("operateType")))) names.add(f.get("fileName"));
            }
            return names;
        });
        g.method("data.dict.scanByBaiduNewOCR", c -> Boolean.TRUE.equals(s.table("settings").get("scanByBaiduNewOCR")));
    }

    // ---------------------------------------------------------------- state

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void brand(Store s, String cd, String name, String pattern, int id) {
        s.<Map<String, Object>>table("brands").putIfAbsent(cd, row("expressCd", cd, "fullName", name, "id", String.valueOf(id),
            "logoUrl", "", "logoUrl1", "", "shortName", name, "status", 1, "statusName", "启用", "version", 1,
            "daoTakePhoto", 0, "faTakePhoto", 0, "qianTakePhoto", 0, "wentiTakePhoto", 0, "daoPaiTakePhoto", 0,
            "paiTakePhoto", 0, "pattern", pattern));
    }

    private static void seed(Store s) {
        brand(s, "ZTO", "中通快递", "^(7[0-9]{11}|7[0-9]{13})$", 1);
        brand(s, "YTO", "圆通速递", "^YT[0-9]{13}$", 2);
        brand(s, "STO", "申通快递", "^77[0-9]{13}$", 3);
        brand(s, "YUNDA", "韵达快递", "^(43|46)[0-9]{11}$", 4);
        brand(s, "JTSD", "极兔速递", "^JT[0-9]{13}$", 5);
        brand(s, "FENGWANG", "丰网速运", "^FW[0-9]{12}$", 6);
        brand(s, "BAISHI", "百世快递", "^55[0-9]{11}$", 7);
        Map<String, Map<String, Object>> couriers = s.table("couriers");
        couriers.putIfAbsent("u-c1", row("nickName", "张三", "phone", "13800000001", "unionId", "u-c1", "userCd", "C001",
            "threeSegmentCode", "A1", "brands", List.of("ZTO", "YTO", "STO", "YUNDA", "JTSD", "FENGWANG")));
        couriers.putIfAbsent("u-c2", row("nickName", "李四", "phone", "13800000002", "unionId", "u-c2", "userCd", "C002",
            "threeSegmentCode", "A2", "brands", List.of("ZTO")));
        Map<String, Map<String, Object>> sites = s.table("next_sites");
        sites.putIfAbsent("1", row("creator", "admin", "gmtCreate", "", "gmtModified", "", "id", 1, "modifier", "admin",
            "siteName", "城东分拨中心", "siteSendType", "1", "expressList", List.of(row("cdcCode", "", "containerNo", "",
                "expressCode", "ZTO", "expressName", "中通快递", "mainId", 1, "pathNo", "", "subSiteCode", "S01",
                "subSiteName", "城东分拨中心"))));
        sites.putIfAbsent("2", row("creator", "admin", "gmtCreate", "", "gmtModified", "", "id", 2, "modifier", "admin",
            "siteName", "城西分拨中心", "siteSendType", "1", "expressList", List.of()));
        Map<String, Map<String, Object>> signTypes = s.table("sign_types");
        signTypes.putIfAbsent("1", row("id", 1, "signTypeName", "本人签收", "selected", 1, "signTypeAttribute", 1));
        signTypes.putIfAbsent("2", row("id", 2, "signTypeName", "代收点签收", "selected", 0, "signTypeAttribute", 1));
        Map<String, Map<String, Object>> types = s.table("problem_types");
        for (String cd : List.of("ZTO", "YTO", "JTSD", "FENGWANG")) {
            types.putIfAbsent(cd + "-1", row("expressCd", cd, "id", cd + "-1", "code", "P01", "value", "地址不详",
                "isMustImg", false, "minNum", 0, "maxNum", 3, "opType", "report", "remark", "",
                "commWordsDtos", List.of(row("id", cd + "-11", "code", "W01", "name", "无门牌号", "dataType", 1,
                    "content", "收件地址无门牌号", "typeId", cd + "-1", "typeCode", "P01", "typeName", "地址不详",
                    "opType", "report", "isMustImg", false))));
            types.putIfAbsent(cd + "-2", row("expressCd", cd, "id", cd + "-2", "code", "P02", "value", "拒收",
                "isMustImg", false, "minNum", 0, "maxNum", 3, "opType", "report", "remark", "",
                "commWordsDtos", List.of(row("id", cd + "-21", "code", "W02", "name", "收件人拒收", "dataType", 1,
                    "content", "收件人拒收", "typeId", cd + "-2", "typeCode", "P02", "typeName", "拒收",
                    "opType", "report", "isMustImg", false))));
        }
        Map<String, List<Map<String, Object>>> dict = s.table("dict");
        List<Map<String, Object>> report = new ArrayList<>();
        for (String cd : List.of("ZTO", "YTO", "JTSD", "FENGWANG")) report.add(row("expressCd", cd, "code", cd, "name", cd, "value", cd));
        dict.putIfAbsent("allow_report_prob_express_cd", report);
    }

    private static Map<String, Object> brandOf(Store s, String billCode) {
        for (Map<String, Object> b : s.<Map<String, Object>>rows("brands")) {
            Object p = b.get("pattern");
            if (p != null && Pattern.matches((String) p, billCode)) return b;
        }
        return null;
    }

    private static Map<String, Object> brandView(Map<String, Object> b) {
        Map<String, Object> m = new LinkedHashMap<>(b);
        m.remove("pattern");
        return m;
    }

    private static List<Object> sorted(List<Map<String, Object>> rows, String key) {
        rows.sort(Comparator.comparing(r -> String.valueOf(r.get(key))));
        return new ArrayList<>(rows);
    }

    private static Map<String, Object> page(List<?> rows, Gateway.Call c) {
        int size = Math.max(1, c.num("pageSize", 20));
        int index = Math.max(1, c.num("pageIndex", 1));
        int from = Math.min(rows.size(), (index - 1) * size);
        List<?> data = rows.subList(from, Math.min(rows.size(), from + size));
        return row("currentPage", index, "data", new ArrayList<>(data), "pageCount", (rows.size() + size - 1) / size,
            "pageSize", size, "sortFields", List.of(), "total", rows.size());
    }

    private static List<JsonObject> objects(Gateway.Call c, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = c.body.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    private static List<String> strings(Gateway.Call c, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = c.body.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---------------------------------------------------------------- scans

    /** Recognises a waybill number: checks its form and detects the brand from the number. */
    private static Object discern(Store s, Gateway.Call c, boolean problem) throws Gateway.Failure {
        String billCode = c.str("billCode");
        if (billCode == null || !BILL_CODE.matcher(billCode).matches()) throw new Gateway.Failure("BIZ001", "运单号格式不正确");
        Map<String, Object> brand = brandOf(s, billCode);
        if (problem && brand != null && !reportable(s, (String) brand.get("expressCd"))) {
            throw new Gateway.Failure("BIZ003", brand.get("fullName") + "暂不支持问题件");
        }
        Map<String, Object> out = row("billCode", billCode, "expressCode", brand == null ? "other" : brand.get("expressCd"),
            "expressName", brand == null ? "" : brand.get("fullName"), "scanDate", System.currentTimeMillis(),
            "msg", "", "scanType", 0, "scanNo", "S" + s.nextId(), "logoUrl", brand == null ? "" : brand.get("logoUrl"),
            "unionId", c.str("unionId"), "longitude", c.str("longitude"), "latitude", c.str("latitude"),
            "address", c.str("address"), "manualModify", Boolean.TRUE.equals(bool(c, "isInput")) ? 1 : 0);
        String phone = s.<String>table("waybill_phones").get(billCode);
        if (phone != null) out.put("phone", phone);
        if (problem && brand != null) recordProblem(s, c, (String) out.get("scanNo"), billCode, (String) brand.get("expressCd"));
        return out;
    }

    /**
     * A waybill recognised on the problem page (or given its brand there) is a problem parcel: kept
     * pending, one per waybill, for the problem list, under the scanNo the app keeps for it.
     */
    private static void recordProblem(Store s, Gateway.Call c, String scanNo, String billCode, String expressCd) throws Gateway.Failure {
        Map<String, Map<String, Object>> records = s.table("scan_records");
        records.values().removeIf(r -> billCode.equals(r.get("billCode")) && "pending".equals(r.get("problem")));
        records.put(scanNo, row("scanNo", scanNo, "billCode", billCode, "expressCd", expressCd, "scanType", "WT4000",
            "unionId", StartMethods.user(s, c.user).get("unionId").getAsString(), "scanTime", System.currentTimeMillis(),
            "longitude", c.str("longitude"), "latitude", c.str("latitude"), "address", c.str("address"),
            "pushStatus", 1, "pushResult", "成功", "problem", "pending"));
    }

    private static Boolean bool(Gateway.Call c, String name) {
        JsonElement e = c.body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    private static boolean reportable(Store s, String expressCd) {
        List<Map<String, Object>> list = s.<List<Map<String, Object>>>table("dict").get("allow_report_prob_express_cd");
        if (list == null) return false;
        for (Map<String, Object> m : list) if (expressCd.equals(m.get("expressCd"))) return true;
        return false;
    }

    /**
     * Takes a batch of scans: each bill whose brand is unknown, or that was already uploaded under
     * the same scan type, fails and comes back in data with its message; the rest are recorded. A
     * dispatch/sign upload with a template sends one SMS per bill with a phone, from the quota.
     */
    /** Scan types as search and the category lists group them. */
    private static final Map<String, String> RECORD_KINDS = Map.of("DJ0000", "come", "PJ2000", "disp", "DP1000", "disp",
            "FJ5000", "send", "FP8000", "send", "WT4000", "question", "QS3000", "sign");

    private static Object upload(Store s, Gateway.Call c) throws Gateway.Failure {
        String scanType = c.str("scanType");
        List<JsonObject> bills = objects(c, "data");
        if (scanType == null || scanType.isEmpty()) throw new Gateway.Failure("BIZ010", "扫描类型不能为空");
        if (bills.isEmpty()) throw new Gateway.Failure("BIZ011", "没有可上传的单号");
        Map<String, Map<String, Object>> records = s.table("scan_records");
        List<Object> failed = new ArrayList<>();
        int ok = 0;
        String templateId = c.str("templateId");
        String sender = c.str("unionId");
        for (JsonObject b : bills) {
            String billCode = str(b, "billCode");
            String expressCode = str(b, "expressCode");
            String msg = null;
            if (billCode == null || !BILL_CODE.matcher(billCode).matches()) msg = "运单号格式不正确";
            else if (expressCode == null || !s.table("brands").containsKey(expressCode)) msg = "未识别快递品牌";
            else {
                for (Map<String, Object> r : records.values()) {
                    if (billCode.equals(r.get("billCode")) && scanType.equals(r.get("scanType"))) { msg = "重复上传"; break; }
                }
            }
            String scanNo = "S" + s.nextId();
            Map<String, Object> rec = row("scanNo", scanNo, "billCode", billCode, "expressCd", expressCode,
                "scanType", scanType, "unionId", sender, "scanTime", b.has("scanDate") && !b.get("scanDate").isJsonNull() ? b.get("scanDate").getAsLong() : System.currentTimeMillis(),
                "belongUnionId", c.str("belongUnionId"), "selUnionId", c.str("selUnionId"), "signType", c.str("signType"),
                "signTypeCode", c.str("signTypeCode"), "templateId", templateId, "fpType", str(b, "fpType"),
                "phone", str(b, "receiverPhone"), "jtContainerNo", c.str("jtContainerNo"), "ytContainerNo", c.str("ytContainerNo"),
                "longitude", c.str("longitude"), "latitude", c.str("latitude"), "address", c.str("address"),
                "pushStatus", msg == null ? 1 : 2, "pushResult", msg == null ? "成功" : msg,
                "problem", "WT4000".equals(scanType) ? "pending" : null);
            if (msg != null && "重复上传".equals(msg)) {
                failed.add(row("billCode", billCode, "expressCode", expressCode, "msg", msg, "scanNo", scanNo));
                continue;
            }
            records.put(scanNo, rec);
            if (msg != null) {
                failed.add(row("billCode", billCode, "expressCode", expressCode == null ? "" : expressCode, "msg", msg, "scanNo", scanNo));
                continue;
            }
            ok++;
            String phone = str(b, "receiverPhone");
            if (templateId != null && phone != null && !phone.isEmpty()) sendSms(s, templateId, billCode, expressCode, phone);
            searchRecord(s, rec);
        }
        return row("data", failed, "failCount", failed.size(), "successCount", ok);
    }

    /** Search and the category lists keep an uploaded scan's records by kind; a sign marks the bill's records signed. */
    private static void searchRecord(Store s, Map<String, Object> rec) {
        String billCode = (String) rec.get("billCode"), scanType = (String) rec.get("scanType"), phone = (String) rec.get("phone");
        Map<String, Object> brand = s.<Map<String, Object>>table("brands").get(rec.get("expressCd"));
        String kind = RECORD_KINDS.getOrDefault(scanType, scanType);
        if ("sign".equals(kind)) {
            for (Map<String, Object> r : s.<Map<String, Object>>rows("scanRecords")) {
                if (billCode.equals(r.get("billCode"))) r.put("signStatus", 1);
            }
        }
        SearchSmsMethods.addScanRecord(s, row("scanNo", rec.get("scanNo"), "billCode", billCode, "expressCd", rec.get("expressCd"),
            "expressName", brand.get("fullName"), "scanType", kind, "signStatus", "sign".equals(kind) ? 1 : 0, "scanTime", rec.get("scanTime"),
            "receiveMobile", phone == null ? "" : phone, "pushStatus", 1));
    }

    /**
     * One notice per uploaded bill with a recipient phone, from the station's SMS balance and into
     * the SMS records (both kept by SearchSmsMethods); no balance, no message.
     */
    private static void sendSms(Store s, String templateId, String billCode, String expressCode, String phone) {
        Map<String, Object> account = s.table("smsAccount");
        int balance = SearchSmsMethods.intOf(account.get("balance"));
        if (balance <= 0) return;
        account.put("balance", balance - 1);
        // the app sends the template's type (or its id) as templateId
        Map<String, Object> t = SearchSmsMethods.template(s, templateId);
        String content = t == null ? "您的快递" + billCode + "已到站" : String.valueOf(t.get("content")).replace("{billCode}", billCode);
        SearchSmsMethods.addSms(s, billCode, expressCode, phone, content, 20);
    }

    private static Object deleteBills(Store s, Gateway.Call c) {
        String scanType = c.str("scanType");
        int n = 0;
        for (JsonObject d : objects(c, "data")) {
            String billCode = str(d, "billCode");
            n += s.<Map<String, Object>>table("scan_records").values().removeIf(r -> r.get("billCode").equals(billCode)
                && (scanType == null || scanType.equals(r.get("scanType")))) ? 1 : 0;
        }
        return String.valueOf(n);
    }

    /** Uploaded scans with the asked push status (2: failed), newest first, one page. */
    private static Object exceptions(Store s, Gateway.Call c) {
        int status = c.num("pushStatus", 2);
        if (status == 15) status = 2; // the search tab asks for its upload failures as 15
        String expressCd = c.str("expressCd");
        long start = c.body.has("startTime") ? c.body.get("startTime").getAsLong() : 0;
        long end = c.body.has("endTime") && c.body.get("endTime").getAsLong() > 0 ? c.body.get("endTime").getAsLong() : Long.MAX_VALUE;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.<Map<String, Object>>rows("scan_records")) {
            long t = ((Number) r.get("scanTime")).longValue();
            if (((Number) r.get("pushStatus")).intValue() != status || t < start || t > end) continue;
            if (expressCd != null && !expressCd.isEmpty() && !expressCd.equals(r.get("expressCd"))) continue;
            out.add(view(s, r));
        }
        out.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("scanTime"))).reversed());
        return page(out, c);
    }

    private static Map<String, Object> view(Store s, Map<String, Object> r) {
        Map<String, Object> b = r.get("expressCd") == null ? null : s.<Map<String, Object>>table("brands").get(r.get("expressCd"));
        int push = ((Number) r.get("pushStatus")).intValue();
        return row("billCode", r.get("billCode"), "cdcCode", "", "creator", "", "dispEmpCode", "", "dispEmpName", "",
            "expressCd", r.get("expressCd") == null ? "" : r.get("expressCd"), "expressName", b == null ? "" : b.get("fullName"),
            "gmtCreate", "", "logoUrl", b == null ? "" : b.get("logoUrl"), "gmtModifier", "", "id", r.get("scanNo"),
            "modifier", "", "operateDeviceNo", "", "pdaDeviceNo", "", "pushResult", r.get("pushResult"),
            "pushStatus", push, "pushStatusName", push == 1 ? "成功" : push == 2 ? "失败" : "已忽略",
            "pushTime", "", "scanEmpCode", "", "scanEmpName", "", "scanTime", String.valueOf(r.get("scanTime")),
            "scanType", r.get("scanType"), "scanTypeName", "", "signStatus", 0, "signStatusName", "", "isSelect", false,
            "unionId", r.get("unionId") == null ? "" : r.get("unionId"), "selUnionId", "", "scanNo", r.get("scanNo"),
            "timestamp", r.get("scanTime"));
    }

    /**
     * Ignore (3), re-upload (1) or change the brand (status -1 keeps it) of the scans named by
     * scanNo in scanRecords / scanRecordList. Re-upload succeeds only for a known brand.
     */
    private static int setStatus(Store s, Gateway.Call c, int status, String newBrand) throws Gateway.Failure {
        java.util.Set<String> scanNos = new java.util.LinkedHashSet<>(strings(c, "scanRecords"));
        for (JsonObject o : objects(c, "scanRecordList")) scanNos.add(str(o, "scanNo"));
        if (newBrand != null && !s.table("brands").containsKey(newBrand)) throw new Gateway.Failure("BIZ020", "快递品牌不存在");
        int n = 0;
        for (String no : scanNos) {
            Map<String, Object> r = s.<Map<String, Object>>table("scan_records").get(no);
            if (r == null) continue;
            if (newBrand != null) r.put("expressCd", newBrand);
            if (status == 1 && !s.table("brands").containsKey(String.valueOf(r.get("expressCd")))) continue;
            if (status >= 0) {
                r.put("pushStatus", status);
                r.put("pushResult", status == 1 ? "成功" : "已忽略");
            }
            if (status == 1) searchRecord(s, r);
            n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- brands, couriers, sites

    private static Object brands(Store s, boolean activeOnly) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : s.<Map<String, Object>>rows("brands")) {
            if (!activeOnly || Integer.valueOf(1).equals(b.get("status"))) out.add(brandView(b));
        }
        out.sort(Comparator.comparing(b -> String.valueOf(((Map<?, ?>) b).get("id"))));
        return out;
    }

    /**
     * Which brands want a photo with each scan of one operation (configType like DJ_APP_PHOTOGRAPH_CONFIG):
     * status 1 when the brand's flag for that operation is set.
     */
    private static Object takePhotoConfig(Store s, Gateway.Call c) {
        String type = c.str("configType");
        String flag = type == null ? null : type.startsWith("DJ_") ? "daoTakePhoto" : type.startsWith("FJ_") ? "faTakePhoto"
            : type.startsWith("QS_") ? "qianTakePhoto" : type.startsWith("WT_") ? "wentiTakePhoto" : type.startsWith("DP_") ? "daoPaiTakePhoto"
            : type.startsWith("PJ_") || type.startsWith("FP_") ? "paiTakePhoto" : null;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : s.<Map<String, Object>>rows("brands")) {
            Object on = flag == null ? null : b.get(flag);
            out.add(row("expressCd", b.get("expressCd"), "fullName", b.get("fullName"), "logoUrl", b.get("logoUrl"),
                "status", Integer.valueOf(1).equals(on) ? 1 : 0));
        }
        out.sort(Comparator.comparing(m -> String.valueOf(((Map<?, ?>) m).get("expressCd"))));
        return out;
    }

    private static Object couriers(Store s, Gateway.Call c) {
        String keyword = c.str("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.<Map<String, Object>>rows("couriers")) {
            if (keyword != null && !keyword.isEmpty() && !String.valueOf(m.get("nickName")).contains(keyword)
                && !String.valueOf(m.get("userCd")).contains(keyword) && !String.valueOf(m.get("phone")).contains(keyword)) continue;
            Map<String, Object> v = new LinkedHashMap<>(m);
            v.remove("brands");
            out.add(v);
        }
        out.sort(Comparator.comparing(m -> String.valueOf(m.get("userCd"))));
        return page(out, c);
    }

    @SuppressWarnings("unchecked")
    private static Object checkAuth(Store s, Gateway.Call c) throws Gateway.Failure {
        Map<String, Object> courier = s.<Map<String, Object>>table("couriers").get(c.str("unionId"));
        if (courier == null) throw new Gateway.Failure("BIZ030", "业务员不存在");
        List<String> allowed = (List<String>) courier.get("brands");
        List<String> missing = new ArrayList<>();
        for (String b : strings(c, "expressBrandList")) if (!allowed.contains(b)) missing.add(b);
        return row("pass", missing.isEmpty(), "tipContent", missing.isEmpty() ? "" : courier.get("nickName") + "无" + String.join("、", missing) + "品牌账号权限");
    }

    private static Object identifyPhone(Store s, Gateway.Call c) {
        String billCode = c.str("billCode");
        String phone = billCode == null ? null : s.<String>table("waybill_phones").get(billCode);
        return row("billCode", billCode, "identifySuccess", phone == null ? 0 : 1, "modifyPhoneFlag", phone == null ? 1 : 0,
            "phone", phone == null ? "" : phone, "smsChannel", phone == null ? "" : "sms", "smsChannelLogo", "");
    }

    // ---------------------------------------------------------------- problem parcels

    private static Object dict(Store s, Gateway.Call c) {
        String parent = c.str("parentCd");
        List<Map<String, Object>> list = parent == null ? null : s.<List<Map<String, Object>>>table("dict").get(parent);
        return list == null ? List.of() : new ArrayList<>(list);
    }

    private static List<Map<String, Object>> pendingProblems(Store s, String expressCd) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.<Map<String, Object>>rows("scan_records")) {
            if (!"pending".equals(r.get("problem"))) continue;
            if (expressCd != null && !expressCd.equals(r.get("expressCd"))) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing(r -> String.valueOf(r.get("scanNo"))));
        return out;
    }

    private static Object problemGroups(Store s) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Map<String, Object> r : pendingProblems(s, null)) counts.computeIfAbsent((String) r.get("expressCd"), k -> new int[1])[0]++;
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            Map<String, Object> b = s.<Map<String, Object>>table("brands").get(e.getKey());
            out.add(row("expressCd", e.getKey(), "expressName", b == null ? e.getKey() : b.get("fullName"),
                "logoUrl", b == null ? "" : b.get("logoUrl"), "qty", String.valueOf(e.getValue()[0]), "failQty", "0"));
        }
        return out;
    }

    /** The app's scan type numbers by operate code (the reverse of its product codes). */
    private static final Map<String, Integer> SCAN_TYPE_NUMBERS = Map.of("DP1000", 1, "PJ2000", 2, "DJ0000", 3,
        "FJ5000", 4, "QS3000", 5, "WT4000", 6, "FP8000", 8);

    private static Object problemPage(Store s, Gateway.Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : pendingProblems(s, c.str("expressCd"))) {
            // a problem parcel carries the app's numeric scan type (its DataList reads an Int), not the operate code
            Map<String, Object> v = view(s, r);
            v.put("scanType", SCAN_TYPE_NUMBERS.get(r.get("scanType")));
            out.add(v);
        }
        return page(out, c);
    }

    private static Object problemTypes(Store s, Gateway.Call c) throws Gateway.Failure {
        String expressCd = c.str("expressCd");
        if (expressCd == null || !reportable(s, expressCd)) throw new Gateway.Failure("BIZ060", "该品牌暂不支持问题件");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.<Map<String, Object>>rows("problem_types")) {
            if (expressCd.equals(t.get("expressCd"))) {
                Map<String, Object> v = new LinkedHashMap<>(t);
                v.remove("expressCd");
                out.add(v);
            }
        }
        return sorted(out, "id");
    }

    private static boolean report(Store s, String scanNo, Gateway.Call c) {
        Map<String, Object> r = s.<Map<String, Object>>table("scan_records").get(scanNo);
        // a problem scan (pending) or any other scan, e.g. a parcel waiting for delivery reported from the category list
        if (r == null || "reported".equals(r.get("problem"))) return false;
        r.put("problem", "reported");
        // the category page's 问题件 tab lists it (SearchSmsMethods' scanRecords, by the same scanNo)
        Map<String, Object> listed = s.<Map<String, Object>>table("scanRecords").get(scanNo);
        if (listed != null) {
            listed.put("problem", "reported");
            listed.put("problemType", c.str("problemTypeCode"));
            listed.put("problemTypeDesc", c.str("problemType"));
            listed.put("problemDesc", c.str("problemDesc"));
        }
        r.put("problemTypeCode", c.str("problemTypeCode"));
        r.put("problemType", c.str("problemType"));
        r.put("problemDescCode", c.str("problemDescCode"));
        r.put("problemDesc", c.str("problemDesc"));
        return true;
    }

    /** A reported record's scanNo; a parcel from the wait-delivery list has none: its scan is found by its waybill and brand. */
    private static String scanNo(Store s, JsonObject o, String expressCd) {
        String no = str(o, "scanNo");
        for (Map<String, Object> r : s.<Map<String, Object>>rows("scan_records")) {
            if ((no == null || no.isEmpty()) && java.util.Objects.equals(str(o, "billCode"), r.get("billCode"))
                && java.util.Objects.equals(expressCd, r.get("expressCd"))) no = (String) r.get("scanNo");
        }
        return no;
    }

    private static Object reportProblems(Store s, Gateway.Call c) throws Gateway.Failure {
        if (c.str("problemTypeCode") == null || c.str("problemTypeCode").isEmpty()) throw new Gateway.Failure("BIZ061", "请选择问题类型");
        java.util.Set<String> scanNos = new java.util.LinkedHashSet<>(strings(c, "scanNos"));
        for (JsonObject o : objects(c, "scanRecords")) {
            String no = scanNo(s, o, c.str("expressCd"));
            if (no != null) scanNos.add(no);
        }
        List<Object> failed = new ArrayList<>();
        int ok = 0;
        for (String no : scanNos) {
            if (report(s, no, c)) ok++;
            else failed.add(row("billCode", "", "scanNo", no, "expressCode", c.str("expressCd"), "msg", "问题件不存在或已上报"));
        }
        return row("successCount", ok, "failCount", failed.size(), "data", failed);
    }

    private static Object reportProblem(Store s, Gateway.Call c) throws Gateway.Failure {
        if (c.str("problemTypeCode") == null || c.str("problemTypeCode").isEmpty()) throw new Gateway.Failure("BIZ061", "请选择问题类型");
        // a parcel reported from the wait-delivery list has no scanNo: its scan is found by its waybill and brand
        String scanNo = c.str("scanNo");
        for (JsonObject o : objects(c, "scanRecords")) if (scanNo == null || scanNo.isEmpty()) scanNo = scanNo(s, o, c.str("expressCd"));
        if (!report(s, scanNo, c)) throw new Gateway.Failure("BIZ062", "问题件不存在或已上报");
        return true;
    }

    private static Object deleteProblems(Store s, Gateway.Call c) {
        int n = 0;
        for (JsonObject o : objects(c, "data")) {
            if (s.table("scan_records").remove(str(o, "scanNo")) != null) n++;
        }
        return n;
    }

    private static Object editProblemBrand(Store s, Gateway.Call c) throws Gateway.Failure {
        String expressCd = c.str("expressCd");
        String billCode = c.str("billCode");
        Map<String, Object> b = expressCd == null ? null : s.<Map<String, Object>>table("brands").get(expressCd);
        if (b == null) throw new Gateway.Failure("BIZ020", "快递品牌不存在");
        if (!reportable(s, expressCd)) throw new Gateway.Failure("BIZ060", "该品牌暂不支持问题件");
        String scanNo = "S" + s.nextId();
        recordProblem(s, c, scanNo, billCode, expressCd);
        return row("billCode", billCode, "expressCode", expressCd, "expressName", b.get("fullName"),
            "scanNo", scanNo, "logoUrl", b.get("logoUrl"), "msg", "");
    }

    private static Object log(Store s, Gateway.Call c) {
        s.<Map<String, Object>>table("edit_logs").put(String.valueOf(s.nextId()), row("method", c.method, "body", c.rawBody));
        return true;
    }

}
