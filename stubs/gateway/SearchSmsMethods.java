/*
 * Stand-in for the app's server, search and SMS area: waybill search and category lists over the scan records,
 * SMS (templates, address labels, quota, sending, records, resend, recharge orders) and my messages.
 * Every answer is computed from the in-memory Store:
 *   scanRecords  scanNo -> record (billCode, expressCd, expressName, scanType, scanTime, scanEmpName,
 *                sanEmpPhone, dispEmpName, receiveMobile, signStatus, problemType, problemTypeDesc,
 *                problemDesc, imgList, intercept, pushStatus, preOrNextSiteName, problem: "reported" once reported)
 *   smsTemplates id -> {id, name, unionId, content, type, scenes (the send scenes it serves, comma-separated)}
 *   smsLabels    id -> {id, unionId, type, label}
 *   smsRecords   id -> one sent SMS (billCode, expressCode, sendPhone, smsContent, sendStatus, sendDate ...);
 *                sendStatus as the app reads it: 10 sending, 20 sent, 25 failed
 *   smsAccount   "balance" -> remaining SMS count
 *   smsGoods     goodsCode -> recharge package;  smsOrders outTradeNo -> order (never paid here)
 *   messages     userMsgNo -> {msgType, msgTitle, msgContent, msgPreview, sendTime, status (0 unread, 1 read)}
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class SearchSmsMethods {
    private SearchSmsMethods() {}

    /** Category tabs of the scan-record lists: gateway method -> which records it lists. */
    public static final Map<String, Predicate<Map<String, Object>>> CATEGORY_LISTS = new LinkedHashMap<>();
    static {
        CATEGORY_LISTS.put("tuxi.billScanRecord.queryWaitDispBillList", r -> "disp".equals(r.get("scanType")) && intOf(r.get("signStatus")) != 1);
        CATEGORY_LISTS.put("tuxi.billScanRecord.querySignBillList", r -> "sign".equals(r.get("scanType")));
        CATEGORY_LISTS.put("tuxi.billScanRecord.queryDispBillList", r -> "disp".equals(r.get("scanType")));
        CATEGORY_LISTS.put("tuxi.billScanRecord.queryProblemBillList", r -> "question".equals(r.get("scanType")) || "reported".equals(r.get("problem")));
        CATEGORY_LISTS.put("tuxi.billScanRecord.queryArrivalBillList", r -> "come".equals(r.get("scanType")));
        CATEGORY_LISTS.put("tuxi.billScanRecord.querySendBillList", r -> "send".equals(r.get("scanType")));
        CATEGORY_LISTS.put("tuxi.billScanRecord.queryInterceptBillList", r -> Boolean.TRUE.equals(r.get("intercept")));
    }

    /** SMS send states as the app reads them (SearchWbDetailFragment, the record lists). */
    public static final int SENDING = 10, SENT = 20, FAILED = 25;

    public static final String[] MSG_TYPES = {"QUALITY_CONTROL", "NEWS", "ANNOUNCE", "WARN"};

    public static void install(Gateway g) {
        Store s = g.store;
        Map<String, Object> account = s.table("smsAccount");
        account.putIfAbsent("balance", 0);
        if (s.table("smsTemplates").isEmpty()) {
            addTemplate(s, "标准模板", "standard", "sign,disp_list,prob_list,other", "【{expressCode}】您的快递{billCode}已到{addressLabel}，请凭取件码取件。");
            addTemplate(s, "自定义模板", "custom", "sign,disp_list,prob_list,other", "【{expressCode}】快递{billCode}已到站{addressLabel}，联系电话{mobile}。");
        }
        if (s.table("smsGoods").isEmpty()) {
            addGoods(s, "SMS1000", "1000条短信", 1000, 50.0);
            addGoods(s, "SMS5000", "5000条短信", 5000, 230.0);
        }

        // ---- waybill search ----
        g.method("tuxi.billScanRecord.searchAppBillRecordList", c -> page(s, c, filter(s, c, r -> matchesKey(r, c.str("keyWord"))), SearchSmsMethods::waybill));
        g.method("tuxi.billScanRecord.queryAppBillScanRecordList", c -> page(s, c, filter(s, c, r -> matchesKey(r, c.str("keyWord"))
                && (c.str("scanType") == null || c.str("scanType").equals(r.get("scanType")))), SearchSmsMethods::listItem));
        g.method("tuxi.billScanRecord.getBillScanDetail", c -> detail(s, c));
        g.method("problem.record.queryProblemDetail", c -> problemDetail(s, c));
        g.method("tuxi.base.FileService.queryFileExternalUrlsByFileNames", c -> {
            List<Object> out = new ArrayList<>();
            JsonElement names = c.body.get("fileNameList");
            if (names != null && names.isJsonArray()) {
                for (JsonElement n : names.getAsJsonArray()) {
                    if (n.isJsonNull()) continue;
                    out.add(map("fileName", n.getAsString(), "url", g.baseUrl() + "files/" + n.getAsString()));
                }
            }
            return map("fileUrlResponseList", out);
        });
        g.method("express.track.query", c -> track(s, c));

        // ---- category lists ----
        for (Map.Entry<String, Predicate<Map<String, Object>>> e : CATEGORY_LISTS.entrySet()) {
            g.method(e.getKey(), c -> page(s, c, filter(s, c, r -> e.getValue().test(r)
                    && (c.str("billCode") == null || c.str("billCode").isEmpty() || String.valueOf(r.get("billCode")).contains(c.str("billCode")))), SearchSmsMethods::listItem));
        }
        g.method("tuxi.billScanRecord.queryExpressScanStatistic", c -> {
            Map<String, Integer> byBrand = new LinkedHashMap<>();
            for (Map<String, Object> r : inWindow(s, parseLong(c.str("startTime")), parseLong(c.str("endTime")))) {
                if (c.str("scanType") != null && !c.str("scanType").equals(r.get("scanType"))) continue;
                byBrand.merge(String.valueOf(r.get("expressCd")), 1, Integer::sum);
            }
            List<Object> out = new ArrayList<>();
            byBrand.forEach((k, v) -> out.add(map("expressCd", k, "qty", v)));
            return out;
        });
        g.method("tuxi.billScanRecord.getBillClassifyStatistic", c -> {
            Map<String, Map<String, Integer>> byType = new LinkedHashMap<>();
            for (Map<String, Object> r : inWindow(s, parseLong(c.str("start")), parseLong(c.str("end")))) {
                byType.computeIfAbsent(String.valueOf(r.get("scanType")), k -> new LinkedHashMap<>())
                        .merge(String.valueOf(r.get("expressCd")), 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            byType.forEach((type, brands) -> {
                List<Object> stats = new ArrayList<>();
                int[] qty = {0};
                brands.forEach((cd, n) -> { stats.add(map("name", cd, "expressCd", cd, "qty", n)); qty[0] += n; });
                list.add(map("scanType", type, "qty", qty[0], "expressCdScanStatList", stats));
            });
            return map("scanTypeStatisticList", list);
        });

        // ---- SMS templates and address labels ----
        g.method("base.SmsSignTemplateService.querySmsTemplateList", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : sorted(s.<Map<String, Object>>rows("smsTemplates"))) {
                if (c.str("scenes") == null || c.str("scenes").isEmpty() || java.util.Arrays.asList(String.valueOf(t.get("scenes")).split(",")).contains(c.str("scenes"))) out.add(served(s, t));
            }
            return out;
        });
        g.method("base.SmsSignTemplateService.queryAllSignTemplateList", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : sorted(s.<Map<String, Object>>rows("smsTemplates"))) out.add(served(s, t));
            return out;
        });
        g.method("base.SmsSignAddrLabelService.querySignAddrLabelList", c -> sorted(s.<Map<String, Object>>rows("smsLabels")));
        g.method("base.SmsSignAddrLabelService.addSignAddrLabel", c -> {
            String label = c.str("label");
            if (label == null || label.trim().isEmpty()) throw new Gateway.Failure("SMS001", "标签不能为空");
            for (Map<String, Object> l : s.<Map<String, Object>>rows("smsLabels")) {
                if (label.equals(l.get("label"))) throw new Gateway.Failure("SMS002", "标签已存在");
            }
            long id = s.nextId();
            Map<String, Object> row = map("id", id, "unionId", String.valueOf(id), "type", "custom", "label", label);
            s.<Map<String, Object>>table("smsLabels").put(String.valueOf(id), row);
            return row;
        });
        g.method("base.SmsSignAddrLabelService.deleteSignAddrLabel", c -> s.table("smsLabels").remove(c.str("id")) != null);

        // ---- SMS quota and sending ----
        g.method("tuxi.valid.user.sms.qty", c -> quota(s, c));
        g.method("tuxi.signSms.valid.sms.qty", c -> (Boolean) quota(s, c).get("adequateFlag"));
        g.method("tuxi.signSms.send", c -> {
            Map<String, Object> q = quota(s, c);
            if (!(Boolean) q.get("adequateFlag")) throw new Gateway.Failure("SMS100", "短信余额不足，请充值");
            Map<String, Object> template = template(s, c.str("templateId"));
            if (template == null) throw new Gateway.Failure("SMS101", "短信模板不存在");
            String label = label(s, c.str("customizeAddress"));
            for (JsonElement e : items(c)) {
                JsonObject it = e.getAsJsonObject();
                String content = String.valueOf(template.get("content"))
                        .replace("{expressCode}", str(it, "expressCode")).replace("{billCode}", str(it, "billCode"))
                        .replace("{addressLabel}", label)
                        .replace("{mobile}", str(it, "phone")).replace("$", "");
                // no phone given: the server sends to the waybill's recipient
                String phone = str(it, "phone");
                for (Map<String, Object> r : s.<Map<String, Object>>rows("scanRecords")) {
                    if (phone.isEmpty() && str(it, "billCode").equals(r.get("billCode")) && r.get("receiveMobile") != null) phone = String.valueOf(r.get("receiveMobile"));
                }
                addSms(s, str(it, "billCode"), str(it, "expressCode"), phone, content, SENT);
            }
            account.put("balance", intOf(account.get("balance")) - (Integer) q.get("preConsumeSmsQty"));
            return true;
        });
        g.method("sms.surplus.qty.and.send.statistics.query", c -> {
            int[] n = counts(s.rows("smsRecords"));
            return map("smsSurplusQty", intOf(account.get("balance")), "sumQty", n[0], "succQty", n[1], "failQty", n[2], "sendingQty", n[3]);
        });
        g.method("tuxi.signSmsStatistics.total.query", c -> {
            int[] n = counts(smsInWindow(s, parseLong(c.str("startTime")), parseLong(c.str("endTimer"))));
            return map("total", n[0], "successTotal", n[1], "failTotal", n[2], "sendingTotal", n[3]);
        });
        g.method("tuxi.signSmsStatistics.query", c -> {
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (Map<String, Object> r : smsInWindow(s, parseLong(c.str("startTime")), parseLong(c.str("endTimer")))) {
                byDay.computeIfAbsent(day.format(new Date(((Number) r.get("sendDate")).longValue())), k -> new ArrayList<>()).add(r);
            }
            List<Object> rows = new ArrayList<>();
            byDay.forEach((d, list) -> {
                int[] n = counts(list);
                rows.add(map("cdcName", "", "senderName", "", "syncDate", d, "sumQty", n[0], "succQty", n[1], "failQty", n[2], "sendingQty", n[3]));
            });
            return pageOf(c, rows);
        });
        g.method("tuxi.signSms.status.list", c -> List.of(map("code", null, "desc", "全部"), map("code", SENT, "desc", "发送成功"),
                map("code", FAILED, "desc", "发送失败"), map("code", SENDING, "desc", "发送中")));
        g.method("tuxi.signSms.list", c -> {
            Integer status = c.body.has("sendStatus") && !c.body.get("sendStatus").isJsonNull() ? c.num("sendStatus", -1) : null;
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : smsInWindow(s, parseLong(c.str("startDate")), parseLong(c.str("endDate")))) {
                if (status == null || status.equals(r.get("sendStatus"))) rows.add(smsVo(r));
            }
            return pageOf(c, rows);
        });
        g.method("tuxi.signSms.resend.valid", c -> {
            int need = 0;
            for (Map<String, Object> r : resendable(s, c)) need += intOf(r.get("smsCost"));
            int balance = intOf(account.get("balance"));
            return map("unionId", "", "adequateFlag", balance >= need, "qty", balance, "preConsumeSmsQty", need);
        });
        g.method("tuxi.signSms.resend", c -> {
            List<Map<String, Object>> list = resendable(s, c);
            int need = 0;
            for (Map<String, Object> r : list) need += intOf(r.get("smsCost"));
            if (intOf(account.get("balance")) < need) throw new Gateway.Failure("SMS100", "短信余额不足，请充值");
            for (Map<String, Object> r : list) {
                r.put("sendStatus", SENT);
                r.put("failReason", "");
                r.put("sendDate", System.currentTimeMillis());
            }
            account.put("balance", intOf(account.get("balance")) - need);
            return !list.isEmpty();
        });

        // ---- recharge: packages and pay orders (payment is never confirmed here) ----
        g.method("sms.recharge.setmeal.list", c -> sorted(s.<Map<String, Object>>rows("smsGoods")));
        g.method("sms.recharge.call.pay", c -> {
            Map<String, Object> goods = s.<Map<String, Object>>table("smsGoods").get(c.str("goodsCode"));
            if (goods == null) throw new Gateway.Failure("PAY001", "套餐不存在");
            String tradeNo = "T" + s.nextId();
            s.table("smsOrders").put(tradeNo, map("outTradeNo", tradeNo, "goodsCode", goods.get("goodsCode"),
                    "payType", c.num("payType", 0), "paid", false));
            return map("outTradeNo", tradeNo, "body", "out_trade_no=" + tradeNo + "&total_amount=" + goods.get("goodsPrice")
                    + "&subject=" + goods.get("goodsName"));
        });

        // ---- my messages ----
        g.method("tuxi.base.UserMsgInfoService.getUnreadMsgStatic", c -> {
            int[] n = new int[MSG_TYPES.length];
            for (Map<String, Object> m : s.<Map<String, Object>>rows("messages")) {
                if (intOf(m.get("status")) != 0) continue;
                for (int i = 0; i < MSG_TYPES.length; i++) if (MSG_TYPES[i].equals(m.get("msgType"))) n[i]++;
            }
            return map("qualityControlQty", n[0], "newsQty", n[1], "announceQty", n[2], "warnQty", n[3]);
        });
        g.method("tuxi.base.UserMsgInfoService.queryUserMsgList", c -> {
            List<Object> rows = new ArrayList<>();
            List<Map<String, Object>> all = s.rows("messages");
            all.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("sendTime"))).reversed());
            for (Map<String, Object> m : all) {
                if (c.str("msgType") == null || c.str("msgType").equals(m.get("msgType"))) rows.add(m);
            }
            int size = c.num("pageSize", 20), no = c.num("pageNo", 1);
            return paged(rows, no, size);
        });
        g.method("tuxi.base.UserMsgInfoService.readAll", c -> {
            int n = 0;
            for (Map<String, Object> m : s.<Map<String, Object>>rows("messages")) {
                if (intOf(m.get("status")) == 0) { m.put("status", 1); n++; }
            }
            return n > 0;
        });
    }

    // ---------------- state helpers (also used by tests to lay their input) ----------------

    public static Map<String, Object> addTemplate(Store s, String name, String type, String scenes, String content) {
        long id = s.nextId();
        Map<String, Object> t = map("id", id, "name", name, "unionId", String.valueOf(id), "content", content, "type", type, "scenes", scenes);
        s.<Map<String, Object>>table("smsTemplates").put(String.valueOf(id), t);
        return t;
    }

    static void addGoods(Store s, String code, String name, int qty, double price) {
        long id = s.nextId();
        s.<Map<String, Object>>table("smsGoods").put(code, map("id", id, "goodsCode", code, "goodsName", name, "goodsPayName", name,
                "goodsPrice", price, "goodsOriginalPrice", price, "discount", 1.0, "goodsUrl", "", "remark", String.valueOf(qty),
                "createdCode", "", "modifCode", "", "partnerCode", "", "gmtCreated", 0L, "gmtModif", 0L));
    }

    /** Adds a scan record with the given fields; returns it (scanNo is assigned when absent). */
    public static Map<String, Object> addScanRecord(Store s, Map<String, Object> fields) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("scanNo", "SN" + s.nextId());
        r.put("scanTime", System.currentTimeMillis());
        r.put("signStatus", 0);
        r.put("pushStatus", 1);
        r.putAll(fields);
        s.<Map<String, Object>>table("scanRecords").put(String.valueOf(r.get("scanNo")), r);
        return r;
    }

    public static Map<String, Object> addSms(Store s, String billCode, String expressCode, String phone, String content, int sendStatus) {
        long id = s.nextId();
        Map<String, Object> r = map("id", id, "billCode", billCode, "expressCode", expressCode, "sendPhone", phone,
                "smsContent", content, "sendStatus", sendStatus, "sendDate", System.currentTimeMillis(),
                "smsCost", Math.max(1, (content.length() + 69) / 70), "failReason", sendStatus == FAILED ? "号码无效" : "");
        s.<Map<String, Object>>table("smsRecords").put(String.valueOf(id), r);
        return r;
    }

    public static Map<String, Object> addMessage(Store s, String msgType, String title, String content, int status) {
        String no = "M" + s.nextId();
        Map<String, Object> m = map("userMsgNo", no, "unionId", no, "msgType", msgType, "msgTitle", title, "msgContent", content,
                "msgPreview", content.length() > 20 ? content.substring(0, 20) : content,
                "sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "status", status);
        s.<Map<String, Object>>table("messages").put(no, m);
        return m;
    }

    // ---------------- computing the answers ----------------

    /** The SMS count a batch needs and whether the balance covers it. */
    static Map<String, Object> quota(Store s, Gateway.Call c) throws Gateway.Failure {
        int n = items(c).size();
        if (n == 0) throw new Gateway.Failure("SMS003", "请选择运单");
        Map<String, Object> t = template(s, c.str("templateId"));
        int per = t == null ? 1 : Math.max(1, (String.valueOf(t.get("content")).length() + 69) / 70);
        int need = n * per;
        int balance = intOf(s.table("smsAccount").get("balance"));
        return map("unionId", c.str("selUnionId") == null ? "" : c.str("selUnionId"), "adequateFlag", balance >= need, "qty", balance,
                "preConsumeSmsQty", need, "tips", balance >= need ? "" : "短信余额不足，需" + need + "条，剩余" + balance + "条");
    }

    /**
     * A template as the lists answer it: the app reads a template's "id" as the id of its address label
     * (customizeAddress when sending), so the row carries the station's first address label, if any,
     * not the template's own key.
     */
    static Map<String, Object> served(Store s, Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>(t);
        out.remove("id");
        List<Map<String, Object>> labels = sorted(s.<Map<String, Object>>rows("smsLabels"));
        if (!labels.isEmpty()) {
            out.put("id", labels.get(0).get("id"));
            out.put("addressLabel", labels.get(0).get("label"));
        }
        return out;
    }

    /** A template by its id, or by its type (the send screens pass the template's type). */
    static Map<String, Object> template(Store s, String key) {
        if (key == null) return null;
        Map<String, Object> t = s.<Map<String, Object>>table("smsTemplates").get(key);
        if (t != null) return t;
        for (Map<String, Object> x : sorted(s.<Map<String, Object>>rows("smsTemplates"))) if (key.equals(x.get("type"))) return x;
        return null;
    }

    /** The address label text: customizeAddress is a label's id, or the text itself. */
    static String label(Store s, String customizeAddress) {
        if (customizeAddress == null) return "";
        Map<String, Object> l = s.<Map<String, Object>>table("smsLabels").get(customizeAddress);
        return l != null ? String.valueOf(l.get("label")) : customizeAddress;
    }

    static JsonArray items(Gateway.Call c) {
        JsonElement e = c.body.get("signSendSmsItems");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<Map<String, Object>> resendable(Store s, Gateway.Call c) throws Gateway.Failure {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonElement ids = c.body.get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Gateway.Failure("SMS004", "请选择需要重发的短信");
        for (JsonElement id : ids.getAsJsonArray()) {
            Map<String, Object> r = s.<Map<String, Object>>table("smsRecords").get(id.getAsString());
            if (r != null && intOf(r.get("sendStatus")) == FAILED) out.add(r);
        }
        return out;
    }

    static Map<String, Object> smsVo(Map<String, Object> r) {
        int st = intOf(r.get("sendStatus"));
        return map("id", r.get("id"), "billCode", r.get("billCode"), "expressCode", r.get("expressCode"), "expressName", r.get("expressCode"),
                "bizPersonName", "", "bizPhone", "", "sendDate", r.get("sendDate"), "sendPhone", r.get("sendPhone"),
                "sendStatusStr", st == SENT ? "发送成功" : st == FAILED ? "发送失败" : "发送中", "smsChannelLogo", "",
                "smsContent", r.get("smsContent"), "smsCost", r.get("smsCost"), "failReason", r.get("failReason"), "allowResend", st == FAILED);
    }

    /** [sum, success, fail, sending] */
    static int[] counts(List<Map<String, Object>> rows) {
        int[] n = new int[4];
        for (Map<String, Object> r : rows) {
            n[0]++;
            int st = intOf(r.get("sendStatus"));
            if (st == SENT) n[1]++; else if (st == FAILED) n[2]++; else n[3]++;
        }
        return n;
    }

    static List<Map<String, Object>> smsInWindow(Store s, Long start, Long end) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : sorted(s.<Map<String, Object>>rows("smsRecords"))) {
            long t = ((Number) r.get("sendDate")).longValue();
            if ((start == null || t >= start) && (end == null || t <= end)) out.add(r);
        }
        return out;
    }

    static List<Map<String, Object>> inWindow(Store s, Long start, Long end) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.<Map<String, Object>>rows("scanRecords")) {
            if (r.get("ignored") != null && Boolean.TRUE.equals(r.get("ignored"))) continue;
            long t = ((Number) r.get("scanTime")).longValue();
            if ((start == null || t >= start) && (end == null || t <= end)) out.add(r);
        }
        return out;
    }

    /** Records in the request's time window and brand, newest first, that pass the test. */
    static List<Map<String, Object>> filter(Store s, Gateway.Call c, Predicate<Map<String, Object>> test) {
        String brand = c.str("expressCd");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : inWindow(s, parseLong(c.str("startTime")), parseLong(c.str("endTime")))) {
            if (brand != null && !brand.isEmpty() && !brand.equals(r.get("expressCd"))) continue;
            if (test.test(r)) out.add(r);
        }
        out.sort(Comparator.comparing((Map<String, Object> r) -> ((Number) r.get("scanTime")).longValue()).reversed());
        return out;
    }

    static boolean matchesKey(Map<String, Object> r, String key) {
        if (key == null || key.isEmpty()) return true;
        return String.valueOf(r.get("billCode")).contains(key) || key.equals(r.get("receiveMobile"));
    }

    interface Shape { Map<String, Object> of(Map<String, Object> r, Store s); }

    static Object page(Store s, Gateway.Call c, List<Map<String, Object>> rows, Shape shape) {
        List<Object> shaped = new ArrayList<>();
        for (Map<String, Object> r : rows) shaped.add(shape.of(r, s));
        return pageOf(c, shaped);
    }

    static Map<String, Object> pageOf(Gateway.Call c, List<Object> rows) {
        return paged(rows, c.num("pageIndex", 1), c.num("pageSize", 20));
    }

    static Map<String, Object> paged(List<Object> rows, int index, int size) {
        int from = Math.min(rows.size(), Math.max(0, (index - 1) * size));
        int to = Math.min(rows.size(), from + size);
        int pages = size <= 0 ? 1 : (rows.size() + size - 1) / size;
        return map("currentPage", index, "offset", from, "over", to >= rows.size(), "pageCount", pages, "pageSize", size,
                "total", rows.size(), "sortFields", new ArrayList<>(), "data", new ArrayList<>(rows.subList(from, to)));
    }

    static Map<String, Object> smsInfo(Store s, Object billCode) {
        int qty = 0;
        Map<String, Object> last = null;
        for (Map<String, Object> r : s.<Map<String, Object>>rows("smsRecords")) {
            if (!String.valueOf(billCode).equals(r.get("billCode"))) continue;
            qty++;
            if (last == null || ((Number) r.get("sendDate")).longValue() >= ((Number) last.get("sendDate")).longValue()) last = r;
        }
        if (last == null) return null;
        int st = intOf(last.get("sendStatus"));
        return map("status", st, "statusDesc", st == SENT ? "发送成功" : st == FAILED ? "发送失败" : "发送中", "qty", qty);
    }

    static Map<String, Object> waybill(Map<String, Object> r, Store s) {
        return map("scanNo", r.get("scanNo"), "billCode", r.get("billCode"), "expressCd", r.get("expressCd"),
                "expressName", r.get("expressName"), "sanEmpPhone", r.get("sanEmpPhone"), "dispEmpName", r.get("dispEmpName"),
                "scanTime", r.get("scanTime"), "scanType", r.get("scanType"), "problemTags", new ArrayList<>(),
                "preOrNextSiteCode", "", "preOrNextSiteName", r.get("preOrNextSiteName") == null ? "" : r.get("preOrNextSiteName"),
                "problemType", r.get("problemType") == null ? "" : r.get("problemType"),
                "problemTypeDesc", r.get("problemTypeDesc") == null ? "" : r.get("problemTypeDesc"),
                "smsInfo", smsInfo(s, r.get("billCode")));
    }

    static Map<String, Object> listItem(Map<String, Object> r, Store s) {
        Map<String, Object> m = waybill(r, s);
        int sign = intOf(r.get("signStatus"));
        m.put("scanTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) r.get("scanTime")).longValue())));
        m.put("typeDesc", m.get("problemTypeDesc"));
        m.put("type", m.get("problemType"));
        m.put("signStatus", sign);
        m.put("signStatusName", sign == 1 ? "已签收" : "未签收");
        m.put("signType", r.get("signType") == null ? "" : r.get("signType"));
        return m;
    }

    static Map<String, Object> find(Store s, String scanNo, String billCode) throws Gateway.Failure {
        Map<String, Object> r = scanNo == null ? null : s.<Map<String, Object>>table("scanRecords").get(scanNo);
        if (r == null && billCode != null) {
            for (Map<String, Object> x : s.<Map<String, Object>>rows("scanRecords")) if (billCode.equals(x.get("billCode"))) r = x;
        }
        if (r == null) throw new Gateway.Failure("BIZ404", "未查询到该运单");
        return r;
    }

    static Object detail(Store s, Gateway.Call c) throws Gateway.Failure {
        Map<String, Object> r = find(s, c.str("scanNo"), c.str("billCode"));
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) r.get("scanTime")).longValue()));
        List<Object> ops = operatorRecords(r, time);
        Map<String, Object> problem = r.get("problemType") == null ? null : map("tipVoiceKey", "", "typeDesc", r.get("problemTypeDesc"),
                "tipToastContent", r.get("problemDesc"), "type", r.get("problemType"));
        return map("scanType", r.get("scanType"), "scanTime", time, "billCode", r.get("billCode"), "expressCd", r.get("expressCd"),
                "expressName", r.get("expressName"), "scanEmpName", r.get("scanEmpName"), "sanEmpPhone", r.get("sanEmpPhone"),
                "dispEmpName", r.get("dispEmpName"), "operatorDetailResponseList", ops,
                "preOrNextSiteName", r.get("preOrNextSiteName") == null ? "" : r.get("preOrNextSiteName"),
                "smsInfo", smsInfo(s, r.get("billCode")), "receiveMobile", r.get("receiveMobile"), "problemInfo", problem);
    }

    /** The operation log of a scan record: its upload. */
    static List<Object> operatorRecords(Map<String, Object> r, String time) {
        List<Object> ops = new ArrayList<>();
        ops.add(map("type", String.valueOf(r.get("scanType")), "operatorTime", time, "nickName", r.get("scanEmpName"),
                "operatorContext", "扫描上传", "context", "扫描上传", "fileName", null, "scanSourceName", "APP", "address", null,
                "latitude", null, "longitude", null, "device", null));
        return ops;
    }

    static Object problemDetail(Store s, Gateway.Call c) throws Gateway.Failure {
        Map<String, Object> r = find(s, c.str("scanNo"), null);
        if (r.get("problemType") == null) throw new Gateway.Failure("BIZ405", "该运单不是问题件");
        Object imgs = r.get("imgList") == null ? new ArrayList<>() : r.get("imgList");
        return map("billCode", r.get("billCode"), "expressCd", r.get("expressCd"), "expressName", r.get("expressName"),
                "imgList", imgs, "logoUrl", "", "problemDesc", r.get("problemDesc") == null ? "" : r.get("problemDesc"),
                "problemType", r.get("problemTypeDesc"), "scanEmpName", r.get("scanEmpName"), "scanEmpPhone", r.get("sanEmpPhone"),
                "scanNo", r.get("scanNo"), "trackAndLogResponse", map("operatorRecords",
                        operatorRecords(r, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) r.get("scanTime")).longValue()))),
                        // the track as text, its data a list of tracks (the problem screen reads the first)
                        "trackInfo", Gateway.GSON.toJson(map("code", 0, "msg", "ok", "uid", r.get("billCode"), "data",
                                List.of(map("brand", r.get("expressCd"), "no", r.get("billCode"), "order", "desc",
                                        "data", steps(s, String.valueOf(r.get("billCode")))))))));
    }

    /** The track of a waybill, as the JSON text the app parses (code, msg, uid, data[{no, brand, order, data[]}]). */
    static Object track(Store s, Gateway.Call c) throws Gateway.Failure {
        String no = c.str("waybillNo");
        List<Object> steps = steps(s, no);
        String brand = "";
        for (Map<String, Object> r : s.<Map<String, Object>>rows("scanRecords")) {
            if (String.valueOf(r.get("billCode")).equals(no)) brand = String.valueOf(r.get("expressCd"));
        }
        if (steps.isEmpty()) throw new Gateway.Failure("BIZ404", "暂无物流信息");
        return Gateway.GSON.toJson(map("code", 0, "msg", "ok", "uid", no, "data", List.of(map("brand", brand, "no", no, "order", "desc", "data", steps))));
    }

    /** The track steps of a waybill: its scans, newest first. */
    static List<Object> steps(Store s, String no) {
        List<Object> steps = new ArrayList<>();
        List<Map<String, Object>> rows = s.rows("scanRecords");
        rows.sort(Comparator.comparing((Map<String, Object> r) -> ((Number) r.get("scanTime")).longValue()).reversed());
        for (Map<String, Object> r : rows) {
            if (!String.valueOf(r.get("billCode")).equals(no)) continue;
            steps.add(map("context", "[" + r.get("scanType") + "] " + r.get("scanEmpName"),
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) r.get("scanTime")).longValue()))));
        }
        return steps;
    }

    // ---------------- small utilities ----------------

    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong(r -> r.get("id") instanceof Number ? ((Number) r.get("id")).longValue() : 0L));
        return rows;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Long parseLong(String v) {
        try {
            return v == null || v.isEmpty() ? null : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int intOf(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : Integer.parseInt(String.valueOf(o));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
