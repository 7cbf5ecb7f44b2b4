/*
 * Office paths of the back-end stand-in (see StubServer): mail between staff, feedback and the public
 * suggestions, attendance sign-in, work logs, the reportable-area check and the RTM presence token.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OfficeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** A log may be written or changed for today and this many days before. */
    private static final int LOG_DAYS = 3;

    private final Store store;

    OfficeApi(StubServer server) {
        store = server.store;
        server.route("rest/email/shoujx/getShouJList", this::inbox);
        server.route("rest/email/shoujx/getFaJList", this::outbox);
        server.route("rest/email/shoujx/getDetail", this::mailDetail);
        server.route("rest/email/shoujx/getShouJRByStaffName", this::recipients);
        server.route("rest/email/shoujx/addFaJX", this::send);
        server.route("rest/email/shoujx", this::deleteMail);
        server.route("rest/mess/liuygl/addliuy", this::addFeedback);
        server.route("rest/mess/liuygl/getliuy", this::feedback);
        server.route("rest/cms/append/article/cjwt", this::suggestions);
        server.route("rest/qianDGL/findQDList", this::signMonth);
        server.route("rest/qianDGL", this::signIn);
        server.route("rest/wggl/wgyrz/getByStaff", this::logs);
        server.route("rest/wggl/wgyrz/getLX", req -> data(store.table("logTypes")));
        server.route("rest/wggl/wgyrz/getDate", req -> data(logDates()));
        server.route("rest/wggl/wgyrz/validIfShB", this::logOfDay);
        server.route("rest/wggl/wgyrz/getDetail/*", this::logDetail);
        server.route("rest/wggl/wgyrz/update", this::saveLog);
        server.route("rest/wggl/wgyrz", this::saveLog);
        server.route("rest/case/sjsbpz/validIfShB", this::reportable);
        server.route("rest/zaixtjsh/rtmToken", this::rtmToken);
    }

    // ---------------------------------------------------------------- mail

    private Object inbox(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mail : newestFirst("mails", "fasshj")) {
            if (s(mail, "shoujr").equals(req.p("staffid")) && !mail.get("shouJDeleted").getAsBoolean()) {
                JsonObject row = mailRow(mail);
                row.addProperty("name", staffName(s(mail, "fajr")));
                row.addProperty("shoudrq", s(mail, "fasshj"));
                row.add("xinjzht", mail.get("xinjzht"));
                rows.add(row);
            }
        }
        return page(req, rows, 20);
    }

    private Object outbox(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mail : newestFirst("mails", "fasshj")) {
            if (s(mail, "fajr").equals(req.p("staffid")) && !mail.get("faJDeleted").getAsBoolean()) {
                JsonObject row = mailRow(mail);
                row.addProperty("shoujrname", staffName(s(mail, "shoujr")));
                row.addProperty("fasshj", s(mail, "fasshj"));
                rows.add(row);
            }
        }
        return page(req, rows, 20);
    }

    private JsonObject mailRow(JsonObject mail) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s(mail, "id"));
        row.addProperty("zhut", s(mail, "zhut"));
        row.addProperty("neir", s(mail, "neir"));
        row.addProperty("replyid", s(mail, "reply").isEmpty() ? "0" : "1");
        row.addProperty("attchidarrcount", mail.getAsJsonArray("attchIdArr").size() + mail.getAsJsonArray("imgArr").size());
        return row;
    }

    /** shouJOrFaj 1 reads a received mail (and marks it read), 2 a sent one. */
    private Object mailDetail(StubServer.Req req) {
        JsonObject mail = store.find("mails", "id", req.p("id"));
        boolean inbox = req.p("shouJOrFaj").equals("1");
        if (mail == null || !s(mail, inbox ? "shoujr" : "fajr").equals(req.token.staffId)) {
            return StubServer.Reply.error(404, "404", "邮件不存在");
        }
        if (inbox) {
            mail.addProperty("xinjzht", 1);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("zhuT", s(mail, "zhut"));
        reply.addProperty("neiR", s(mail, "neir"));
        reply.addProperty("fajr", staffName(s(mail, "fajr")));
        reply.addProperty("shouDRQ", s(mail, "fasshj"));
        reply.addProperty("shouJRName", staffName(s(mail, "shoujr")));
        reply.addProperty("faSShJ", s(mail, "fasshj"));
        reply.add("attachArr", files(mail.getAsJsonArray("attchIdArr")));
        reply.add("imgArr", files(mail.getAsJsonArray("imgArr")));
        return reply;
    }

    private Object recipients(StubServer.Req req) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject staff : store.table("staff")) {
            if (!req.p("name").isEmpty() && s(staff, "name").contains(req.p("name"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s(staff, "id"));
                row.addProperty("name", s(staff, "name"));
                data.add(row);
            }
        }
        return data(data);
    }

    private Object send(StubServer.Req req) {
        Object denied = notCaller(req, req.p("fajr"));
        if (denied != null) {
            return denied;
        }
        if (store.find("staff", "id", req.p("shoujr")) == null) {
            return StubServer.Reply.error(400, "400", "收件人不存在");
        }
        if (req.p("zhut").isEmpty() || req.p("neir").isEmpty()) {
            return StubServer.Reply.error(400, "400", "主题和内容不能为空");
        }
        if (!req.p("reply").isEmpty() && store.find("mails", "id", req.p("reply")) == null) {
            return StubServer.Reply.error(400, "400", "回复的邮件不存在");
        }
        JsonArray attachments = ids(req.p("attchIdArr").isEmpty() ? req.p("attachArr") : req.p("attchIdArr"));
        JsonArray images = ids(req.p("imgArr"));
        if (attachments == null || images == null) {
            return StubServer.Reply.error(400, "400", "附件不存在");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("fajr", req.p("fajr"));
        mail.addProperty("shoujr", req.p("shoujr"));
        mail.addProperty("zhut", req.p("zhut"));
        mail.addProperty("neir", req.p("neir"));
        mail.addProperty("reply", req.p("reply"));
        mail.add("attchIdArr", attachments);
        mail.add("imgArr", images);
        mail.addProperty("fasshj", LocalDateTime.now().format(TIME));
        mail.addProperty("xinjzht", 0);
        mail.addProperty("shouJDeleted", false);
        mail.addProperty("faJDeleted", false);
        return ok(store.insert("mails", mail).get("id").getAsString());
    }

    /** POST with _method=DELETE: searchtable 1 removes a mail from the inbox, 2 from the sent list. */
    private Object deleteMail(StubServer.Req req) {
        if (!req.p("_method").equals("DELETE")) {
            return StubServer.Reply.error(405, "405", "不支持的请求");
        }
        boolean inbox = req.p("searchtable").equals("1");
        JsonObject mail = store.find("mails", "id", req.p("id"));
        if (mail == null || !s(mail, inbox ? "shoujr" : "fajr").equals(req.token.staffId)) {
            return StubServer.Reply.error(404, "404", "邮件不存在");
        }
        mail.addProperty(inbox ? "shouJDeleted" : "faJDeleted", true);
        if (mail.get("shouJDeleted").getAsBoolean() && mail.get("faJDeleted").getAsBoolean()) {
            store.remove("mails", req.p("id"));
        }
        return ok(req.p("id"));
    }

    /** The stored files of comma-separated ids, or null when one is unknown. */
    private JsonArray ids(String text) {
        JsonArray ids = new JsonArray();
        for (String id : text.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            synchronized (store) {
                if (!store.files.containsKey(id.trim())) {
                    return null;
                }
            }
            ids.add(id.trim());
        }
        return ids;
    }

    private JsonArray files(JsonArray ids) {
        JsonArray files = new JsonArray();
        for (JsonElement id : ids) {
            Store.StoredFile file;
            synchronized (store) {
                file = store.files.get(id.getAsString());
            }
            if (file != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", file.id);
                row.addProperty("attachName", file.attachName);
                row.addProperty("fileName", file.fileName);
                files.add(row);
            }
        }
        return files;
    }

    // ---------------------------------------------------------------- feedback

    private Object addFeedback(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        if (req.p("neiR").isEmpty()) {
            return StubServer.Reply.error(400, "400", "内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("staffid", req.p("staffid"));
        row.addProperty("neiR", req.p("neiR"));
        row.addProperty("lianXDH", req.p("lianXDH"));
        row.addProperty("chuangJShJ", LocalDateTime.now().format(STAMP));
        row.addProperty("shifhf", 0);
        row.addProperty("reply", "");
        return store.insert("feedback", row);
    }

    private Object feedback(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : newestFirst("feedback", "chuangJShJ")) {
            if (s(row, "staffid").equals(req.p("staffid"))) {
                rows.add(row);
            }
        }
        return page(req, rows, 10);
    }

    /** The articles of the given type (the public suggestions are type xz). */
    private Object suggestions(StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject article : newestFirst("articles", "issueTime")) {
            if (s(article, "type").equals(req.p("type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s(article, "id"));
                row.addProperty("title", s(article, "title"));
                rows.add(row);
            }
        }
        return page(req, rows, 10);
    }

    // ---------------------------------------------------------------- attendance

    /** Every day of the month (yyyyMM) with the staff member's sign-ins that day. */
    private Object signMonth(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        YearMonth month;
        try {
            month = YearMonth.parse(req.p("month"), DateTimeFormatter.ofPattern("yyyyMM"));
        } catch (RuntimeException e) {
            return StubServer.Reply.error(400, "400", "月份格式错误");
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            String day = month.atDay(d).format(DAY);
            int count = 0;
            String time = "";
            for (JsonObject row : store.table("signIns")) {
                if (s(row, "staffid").equals(req.p("staffid")) && s(row, "qianDRQ").equals(day)) {
                    count++;
                    time = s(row, "chuangJShJ");
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("cnt", count);
            entry.put("qiandrq", day);
            entry.put("qiandshj", time);
            days.add(entry);
        }
        return days;
    }

    /** One sign-in a day, for today only, with a position. */
    private Object signIn(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        if (req.p("lat").isEmpty() || req.p("lng").isEmpty()) {
            return StubServer.Reply.error(400, "400", "未定位，不能签到");
        }
        if (!req.p("qianDRQ").equals(LocalDate.now().format(DAY))) {
            return StubServer.Reply.error(400, "400", "只能签到今天");
        }
        for (JsonObject row : store.table("signIns")) {
            if (s(row, "staffid").equals(req.p("staffid")) && s(row, "qianDRQ").equals(req.p("qianDRQ"))) {
                return StubServer.Reply.error(400, "400", "今天已签到");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("staffid", req.p("staffid"));
        row.addProperty("qianDRQ", req.p("qianDRQ"));
        row.addProperty("chuangJShJ", LocalDateTime.now().format(STAMP));
        row.addProperty("lat", req.p("lat"));
        row.addProperty("lng", req.p("lng"));
        return store.insert("signIns", row);
    }

    // ---------------------------------------------------------------- work logs

    /** The staff member's logs, newest first, filtered by the date condition and the type. */
    private Object logs(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        String date = "";
        if (!req.p("searchCondition").isEmpty()) {
            for (JsonElement c : JsonParser.parseString(req.p("searchCondition")).getAsJsonArray()) {
                if (s(c.getAsJsonObject(), "searchPro").equals("w.shangBShJ")) {
                    date = s(c.getAsJsonObject(), "searchVal");
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        List<String> open = logDates();
        for (JsonObject log : newestFirst("workLogs", "shangBShJ")) {
            if (!s(log, "shangBRID").equals(req.p("staffid")) || !s(log, "shangBShJ").contains(date)
                    || (!req.p("lxcode").isEmpty() && !s(log, "lxcode").equals(req.p("lxcode")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s(log, "id"));
            row.addProperty("shangBShJ", s(log, "shangBShJ"));
            row.addProperty("xingq", WEEK[LocalDate.parse(s(log, "shangBShJ")).getDayOfWeek().getValue() - 1]);
            row.addProperty("shangBNR", s(log, "shangBNR"));
            row.addProperty("time", s(log, "time"));
            row.addProperty("shangBDQXXDZ", s(log, "wangGYDZh"));
            // 1: the day is past the time for changes, the log opens read-only
            row.addProperty("isupdate", open.contains(s(log, "shangBShJ")) ? 0 : 1);
            JsonArray attList = new JsonArray();
            for (JsonElement file : files(log.getAsJsonArray("attchIdArr"))) {
                JsonObject f = new JsonObject();
                f.add("fileName", file.getAsJsonObject().get("fileName"));
                attList.add(f);
            }
            row.add("attList", attList);
            rows.add(row);
        }
        return page(req, rows, 10);
    }

    /** Today and the days before it that a log may still be written for, yyyy-MM-dd. */
    private static List<String> logDates() {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < LOG_DAYS; i++) {
            dates.add(LocalDate.now().minusDays(i).toString());
        }
        return dates;
    }

    private JsonObject logOf(String staffId, String date) {
        for (JsonObject log : store.table("workLogs")) {
            if (s(log, "shangBRID").equals(staffId) && s(log, "shangBShJ").equals(date)) {
                return log;
            }
        }
        return null;
    }

    /** code 1 with the log when the staff member has one for the date, else code 0. */
    private Object logOfDay(StubServer.Req req) {
        Object denied = notCaller(req, req.p("staffid"));
        if (denied != null) {
            return denied;
        }
        JsonObject log = logOf(req.p("staffid"), req.p("date"));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", log == null ? "0" : "1");
        if (log != null) {
            reply.add("wangGYRZh", logFields(log));
            reply.add("attaList", files(log.getAsJsonArray("attchIdArr")));
        }
        return reply;
    }

    private Object logDetail(StubServer.Req req) {
        JsonObject log = store.find("workLogs", "id", req.wild.get(0));
        if (log == null) {
            return StubServer.Reply.error(404, "404", "日志不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("wangGYRZh", logFields(log));
        reply.add("attaList", files(log.getAsJsonArray("attchIdArr")));
        return reply;
    }

    private JsonObject logFields(JsonObject log) {
        JsonObject fields = new JsonObject();
        fields.addProperty("id", s(log, "id"));
        fields.addProperty("shangBShJ", s(log, "shangBShJ"));
        fields.addProperty("shangBNR", s(log, "shangBNR"));
        fields.addProperty("lxcode", s(log, "lxcode"));
        JsonObject type = store.find("logTypes", "code", s(log, "lxcode"));
        fields.addProperty("lx", type == null ? "" : s(type, "name"));
        return fields;
    }

    /** A new log (one a day), or with id a change of one; the day must still be open for logs. */
    private Object saveLog(StubServer.Req req) {
        Object denied = notCaller(req, req.p("shangBRID"));
        if (denied != null) {
            return denied;
        }
        if (req.p("shangBNR").isEmpty() || req.p("lat").isEmpty() || req.p("lng").isEmpty()) {
            return StubServer.Reply.error(400, "400", "内容和位置不能为空");
        }
        if (!logDates().contains(req.p("shangBShJ"))) {
            return StubServer.Reply.error(400, "400", "该日期不能填写日志");
        }
        JsonArray attachments = ids(req.p("attchIdArr"));
        if (attachments == null) {
            return StubServer.Reply.error(400, "400", "附件不存在");
        }
        JsonObject log;
        if (req.path.endsWith("update")) {
            log = store.find("workLogs", "id", req.p("id"));
            if (log == null || !s(log, "shangBRID").equals(req.p("shangBRID"))
                    || !s(log, "shangBShJ").equals(req.p("shangBShJ"))) {
                return StubServer.Reply.error(404, "404", "日志不存在");
            }
        } else {
            if (logOf(req.p("shangBRID"), req.p("shangBShJ")) != null) {
                return StubServer.Reply.error(400, "400", "该日期已有日志");
            }
            log = store.insert("workLogs", new JsonObject());
            log.addProperty("shangBRID", req.p("shangBRID"));
            log.addProperty("shangBShJ", req.p("shangBShJ"));
        }
        log.addProperty("shangBNR", req.p("shangBNR"));
        log.addProperty("lxcode", req.p("lxcode"));
        log.addProperty("lat", req.p("lat"));
        log.addProperty("lng", req.p("lng"));
        log.addProperty("wangGYDZh", req.p("wangGYDZh"));
        log.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        log.add("attchIdArr", attachments);
        return ok(s(log, "id"));
    }

    /** code 1 when the point lies in a reportable area of the seed, else 2. */
    private Object reportable(StubServer.Req req) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.p("lat"));
            lng = Double.parseDouble(req.p("lng"));
        } catch (NumberFormatException e) {
            return StubServer.Reply.error(400, "400", "经纬度格式错误");
        }
        for (JsonObject area : store.table("reportAreas")) {
            if (lat >= area.get("minLat").getAsDouble() && lat <= area.get("maxLat").getAsDouble()
                    && lng >= area.get("minLng").getAsDouble() && lng <= area.get("maxLng").getAsDouble()) {
                return code("1", s(area, "name"));
            }
        }
        return code("2", "该地区不能上报");
    }

    // ---------------------------------------------------------------- presence

    /** An RTM token for a staff member with video calls (shiPRH 1). */
    private Object rtmToken(StubServer.Req req) {
        Object denied = notCaller(req, req.p("clientStaffId"));
        if (denied != null) {
            return denied;
        }
        JsonObject staff = store.find("staff", "id", req.p("clientStaffId"));
        if (!s(staff, "shiPRH").equals("1")) {
            return StubServer.Reply.error(403, "403", "未开通视频融合");
        }
        JsonObject row = new JsonObject();
        row.addProperty("staffId", req.p("clientStaffId"));
        row.addProperty("rtmToken", UUID.randomUUID().toString().replace("-", ""));
        store.insert("rtmTokens", row);
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("rtmToken", s(row, "rtmToken"));
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** An error unless the staff id given is the logged-in staff member's. */
    private static Object notCaller(StubServer.Req req, String staffId) {
        if (staffId.isEmpty() || !staffId.equals(req.token.staffId)) {
            return StubServer.Reply.error(403, "403", "无权操作");
        }
        return null;
    }

    private List<JsonObject> newestFirst(String table, final String field) {
        List<JsonObject> rows;
        synchronized (store) {
            rows = new ArrayList<>(store.table(table));
        }
        rows.sort(Comparator.comparing((JsonObject row) -> s(row, field)).reversed());
        return rows;
    }

    private String staffName(String id) {
        JsonObject staff = store.find("staff", "id", id);
        return staff == null ? "" : s(staff, "name");
    }

    private static Map<String, Object> page(StubServer.Req req, List<?> rows, int defSize) {
        int page = Math.max(1, req.i("page", 1));
        int size = Math.max(1, req.i("pageSize", defSize));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("total", rows.size());
        reply.put("page", page);
        reply.put("data", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return reply;
    }

    private static Map<String, Object> data(List<?> rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", rows);
        return reply;
    }

    private static Map<String, String> ok(String id) {
        Map<String, String> reply = code("1000", "成功");
        reply.put("id", id);
        return reply;
    }

    private static Map<String, String> code(String code, String msg) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static String s(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }
}
