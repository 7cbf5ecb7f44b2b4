/*
 * Case paths of the back-end stand-in (see StubServer): the "cases" table and the units ("depts")
 * that handle them. A case row keeps, besides the fields the app reads (DaiBanBeans,
 * NewDaiBanDeatilBean), plainly named fields other parts read:
 *   reporterId     the staff who reported it,   climecode  the reporter's region code,
 *   deptId         the unit that holds it now,  todoStaffIds  the staff whose 待办 holds it,
 *   doneStaffIds   the staff who acted on it (已办),  route  the units it was dispatched from,
 *   zhuangTCode    <20 未处理, 21-29 已处理, >30 已结束 (shiJZhT is its name),
 *   proc           the process [{time, text, caozlx, yij, staffId}].
 * A report goes to the 综治中心 of the reporter's region (or the nearest one above it); dispatch
 * (diaod) moves it to another unit's 待办, feedback (fank, hech) and return (huit) move it back to
 * the unit that dispatched it, finishing (banj, zhiJBJ) ends it, and moving it to the log (move) ends
 * it as a work log of its reporter.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CaseApi {
    static final Map<Integer, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put(10, "待受理");
        STATUS.put(11, "已退回");
        STATUS.put(12, "申诉中");
        STATUS.put(21, "办理中");
        STATUS.put(22, "已反馈");
        STATUS.put(23, "已挂起");
        STATUS.put(24, "已核查");
        STATUS.put(31, "已办结");
        STATUS.put(32, "已撤回");
        STATUS.put(33, "已转日志");
    }

    /** The table of the event types (the dictionaries' type trees). */
    static final String TYPES = "eventTypes";

    private final Store store;

    CaseApi(StubServer server) {
        store = server.store;
        server.route("rest/case/daib", req -> list(req, "daib"));
        server.route("rest/case/client/mine", req -> list(req, "mine"));
        server.route("rest/case/client/yib", req -> list(req, "yib"));
        server.route("rest/case/client/yibmdjf", req -> list(req, "yibmdjf"));
        server.route("rest/lingd/zdsj", req -> list(req, "zdsj"));
        server.route("rest/casemanage/read/*", this::detail);
        server.route("rest/casemanage/detail/*", this::detail);
        server.route("rest/case/info/proc/*", this::proc);
        server.route("rest/casemanage/getbuttons", this::buttons);
        server.route("rest/casemanage/validCaoZ", this::validCaoZ);
        server.route("rest/casemanage/updateLX", this::updateLX);
        server.route("rest/casemanage/diaod", this::dispatch);
        server.route("rest/casemanage/fank", req -> back(req, "反馈", 22));
        server.route("rest/casemanage/hech", req -> back(req, "核查反馈", 24));
        server.route("rest/casemanage/huit", req -> back(req, "退回", 11));
        server.route("rest/casemanage/zuof", req -> step(req, req.p("shangBId"), "挂起", 23));
        server.route("rest/casemanage/banj", req -> step(req, req.p("shangBId"), "办结", 31));
        server.route("rest/casemanage/zhiJBJ", req -> step(req, req.p("shangBId"), "直接办结", 31));
        server.route("rest/casemanage/move", this::moveToLog);
        server.route("rest/casemanage/chehui", this::withdraw);
        server.route("rest/casemanage/shiJSHS", this::appeal);
        server.route("rest/case/info/sub", req -> units(req, "sub"));
        server.route("rest/case/info/chengYDW", req -> units(req, "chengYDW"));
        server.route("rest/case/info/subChengYDW/*", req -> units(req, "subChengYDW"));
        server.route("rest/case/info/subAll", this::subAll);
        server.route("rest/case/info/parent", this::parent);
        server.route("rest/casemanage/ifHasYH", this::ifHasYH);
        server.route("rest/case/info/gettjtjzx", req -> near(req.p("climecode"), "tjzx", "未配置调解中心"));
        server.route("rest/case/info/gettjhlb", req -> near(req.p("climecode"), "hlb", "未配置护路办"));
        server.route("rest/case/info/getXieBDept", this::xieBDept);
        server.route("rest/case/dub", this::supervise);
        server.route("rest/case/dub/list/*", this::dubList);
        server.route("rest/case/dub/xq/*", req -> dubView(dub(req.wild.get(0)), me(req)));
        server.route("rest/case/dub/huif", this::dubReply);
        server.route("rest/case/xxxx/valid", this::disputeValid);
        server.route("rest/case/xxxx/getHJFSh", req -> data(store.table("hjfsh")));
        server.route("rest/case/xxxx/*", this::dispute);
        server.route("rest/case/xxxx", this::saveDispute);
        server.route("rest/case/sjlx/mdjf", this::disputeTypes);
    }

    static Map<String, Object> data(Object rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", rows);
        return reply;
    }

    // ---- rows ----

    static String s(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static boolean in(JsonObject row, String field, String value) {
        if (!row.has(field) || !row.get(field).isJsonArray()) {
            return false;
        }
        for (JsonElement e : row.getAsJsonArray(field)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void addTo(JsonObject row, String field, String value) {
        if (!row.has(field)) {
            row.add(field, new JsonArray());
        }
        if (!in(row, field, value)) {
            row.getAsJsonArray(field).add(value);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    static JsonObject code(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** The calling staff: the token's, or clientStaffId for a client token. */
    JsonObject me(StubServer.Req req) {
        return store.find("staff", "id", req.token.staffId != null ? req.token.staffId : req.p("clientStaffId"));
    }

    JsonObject caseOf(String id) {
        return store.find("cases", "id", id);
    }

    JsonObject dept(String id) {
        return store.find("depts", "id", id);
    }

    /** The case's status and place, and who must act on it next. */
    void moveTo(JsonObject c, JsonObject dept, int code) {
        c.addProperty("deptId", s(dept, "id"));
        c.addProperty("deptName", s(dept, "name"));
        c.add("todoStaffIds", code > 30 ? new JsonArray() : dept.getAsJsonArray("staffIds").deepCopy());
        c.addProperty("zhuangTCode", code);
        c.addProperty("shiJZhT", STATUS.get(code));
    }

    /** One step in the process: who did what, with which opinion. */
    void log(JsonObject c, JsonObject staff, String caozlx, String text, String yij) {
        JsonObject p = new JsonObject();
        p.addProperty("time", now());
        p.addProperty("caozlx", caozlx);
        p.addProperty("text", s(staff, "name") + " " + text + (yij.isEmpty() ? "" : "：" + yij));
        p.addProperty("yij", yij);
        p.addProperty("staffId", s(staff, "id"));
        if (!c.has("proc")) {
            c.add("proc", new JsonArray());
        }
        c.getAsJsonArray("proc").add(p);
        if (!s(staff, "id").equals(s(c, "reporterId"))) {
            addTo(c, "doneStaffIds", s(staff, "id"));
            c.addProperty("isNew", 1);
        }
    }

    /** The 综治中心 of a region, or of the nearest region above it, else the first one under it. */
    JsonObject centreFor(String climecode) {
        JsonObject found = nearest(climecode, "zzzx");
        if (found == null) {
            for (JsonObject d : store.table("depts")) {
                if (s(d, "kind").equals("zzzx") && s(d, "climecode").startsWith(climecode)
                        && (found == null || s(d, "climecode").length() < s(found, "climecode").length())) {
                    found = d;
                }
            }
        }
        return found;
    }

    /** The unit of a kind whose region is climecode or the nearest above it. */
    JsonObject nearest(String climecode, String kind) {
        JsonObject found = null;
        for (JsonObject d : store.table("depts")) {
            if (s(d, "kind").equals(kind) && climecode.startsWith(s(d, "climecode"))
                    && (found == null || s(d, "climecode").length() > s(found, "climecode").length())) {
                found = d;
            }
        }
        return found;
    }

    /** An event type of the "eventTypes" rows {id, name, parentid ("0" at the top), type}. */
    JsonObject type(String id) {
        return store.find(TYPES, "id", id);
    }

    /** The name of the top of the type's tree (parentLX). */
    String rootName(String id) {
        JsonObject type = type(id);
        while (type != null && !s(type, "parentid").equals("0") && type(s(type, "parentid")) != null) {
            type = type(s(type, "parentid"));
        }
        return s(type, "name");
    }

    // ---- lists and detail ----

    private Object list(StubServer.Req req, String which) {
        JsonObject me = me(req);
        String id = s(me, "id");
        String climecode = req.p("climecode").isEmpty() ? s(me, "climecode") : req.p("climecode");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : store.table("cases")) {
                int code = c.get("zhuangTCode").getAsInt();
                boolean mine = s(c, "reporterId").equals(id);
                boolean take;
                if (which.equals("daib")) {
                    take = in(c, "todoStaffIds", id) && s(c, "shiJLXId").startsWith(req.p("fenL").length() == 1 ? "0" + req.p("fenL") : req.p("fenL"));
                } else if (which.equals("mine")) {
                    take = mine;
                } else if (which.equals("yib")) {
                    take = in(c, "doneStaffIds", id) && !in(c, "todoStaffIds", id);
                } else if (which.equals("yibmdjf")) {
                    take = s(c, "shiJLXId").startsWith("01") && (mine || in(c, "doneStaffIds", id));
                } else {
                    int type = req.i("type", 0);
                    take = c.get("jinJChDId").getAsInt() == 3 && s(c, "climecode").startsWith(climecode)
                            && (type == 0 || (type == 1 ? code < 30 : code > 30));
                }
                if (take) {
                    rows.add(view(c, id));
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "chuangJShJ")).thenComparing(c -> s(c, "id")).reversed());
        int pageSize = req.i("pageSize", 10);
        int from = Math.min(rows.size(), (req.i("page", 1) - 1) * pageSize);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("total", rows.size());
        reply.put("data", rows.subList(from, Math.min(rows.size(), from + pageSize)));
        return reply;
    }

    /** A case as the lists and the detail read it, for one viewer. */
    JsonObject view(JsonObject c, String staffId) {
        JsonObject v = c.deepCopy();
        int dubs = 0;
        for (JsonObject d : store.table("dubs")) {
            if (s(d, "shiJXXId").equals(s(c, "id"))) {
                dubs++;
            }
        }
        v.addProperty("isDuB", String.valueOf(dubs));
        v.addProperty("isCuiB", "0");
        if (!s(c, "reporterId").equals(staffId)) {
            v.addProperty("isNew", 0);
        }
        return v;
    }

    private Object detail(StubServer.Req req) {
        JsonObject me = me(req);
        String id = s(me, "id");
        JsonObject v;
        synchronized (store) {
            JsonObject c = caseOf(req.wild.get(0));
            if (c == null) {
                return StubServer.Reply.error(404, "404", "事件不存在");
            }
            if (s(c, "reporterId").equals(id)) {
                c.addProperty("isNew", 0);
            }
            v = view(c, id);
            int code = c.get("zhuangTCode").getAsInt();
            boolean mine = s(c, "reporterId").equals(id);
            v.addProperty("canChange", in(c, "todoStaffIds", id) && code < 30 ? "1" : "0");
            v.addProperty("back", mine && code == 10 && c.getAsJsonArray("doneStaffIds").size() == 0);
            v.addProperty("shiJSHS", mine && (code == 31 || code == 33));
            v.addProperty("chuangJRHead", s(store.find("staff", "id", s(c, "reporterId")), "head"));
            JsonArray proc = c.getAsJsonArray("proc");
            if (proc != null && proc.size() > 0) {
                JsonObject last = proc.get(proc.size() - 1).getAsJsonObject();
                JsonObject zuixyj = new JsonObject();
                zuixyj.addProperty("caozlx", s(last, "caozlx"));
                zuixyj.addProperty("caozshj", s(last, "time"));
                zuixyj.addProperty("yij", s(last, "yij"));
                v.add("zuixyj", zuixyj);
            }
            v.remove("proc");
        }
        return v;
    }

    /** The process, latest first. */
    private Object proc(StubServer.Req req) {
        JsonObject c = caseOf(req.wild.get(0));
        if (c == null) {
            return StubServer.Reply.error(404, "404", "事件不存在");
        }
        JsonArray out = new JsonArray();
        synchronized (store) {
            JsonArray proc = c.getAsJsonArray("proc");
            for (int i = proc.size() - 1; i >= 0; i--) {
                out.add(proc.get(i).deepCopy());
            }
        }
        return out;
    }

    // ---- handling ----

    /** The next steps the holder of a case may take (ids as DaiBanXQActivity reads them). */
    private Object buttons(StubServer.Req req) {
        JsonObject c = caseOf(req.p("caseId"));
        JsonObject me = me(req);
        if (c == null || !in(c, "todoStaffIds", s(me, "id"))) {
            return StubServer.Reply.error(403, "403", "您无权办理此事件");
        }
        int code = c.get("zhuangTCode").getAsInt();
        JsonArray buttons = new JsonArray();
        button(buttons, "调度", 1);
        if (c.getAsJsonArray("route").size() > 0) {
            button(buttons, "反馈", 7);
            button(buttons, "核查反馈", 18);
            button(buttons, "退回", 8);
        } else {
            if (code == 22 || code == 24) {
                button(buttons, "办结", 2);
            } else {
                button(buttons, "直接办结", 3);
            }
            button(buttons, "挂起", 9);
            if (s(c, "shiJLXId").startsWith("01")) {
                button(buttons, "移交调解中心", 6);
            }
            if (!s(c, "shiJEJLXId").isEmpty()) {
                button(buttons, "移交护路办", 16);
            }
            JsonObject reporter = store.find("staff", "id", s(c, "reporterId"));
            if (code == 10 && s(reporter, "yongHLB").equals("1")) {
                button(buttons, "移至网格员日志", 11);
            }
        }
        return buttons;
    }

    private static void button(JsonArray buttons, String name, int id) {
        JsonObject b = new JsonObject();
        b.addProperty("name", name);
        b.addProperty("id", id);
        buttons.add(b);
    }

    /** Null when the staff may act on the case now, else the refusal. */
    String refuse(JsonObject c, JsonObject me) {
        if (c == null) {
            return "事件不存在";
        }
        if (!in(c, "todoStaffIds", s(me, "id")) || c.get("zhuangTCode").getAsInt() > 30) {
            return "您无权办理此事件或事件已被处理";
        }
        return null;
    }

    private Object validCaoZ(StubServer.Req req) {
        String why = refuse(caseOf(req.p("caseid")), me(req));
        return why == null ? code("1000", "") : code("1001", why);
    }

    private Object updateLX(StubServer.Req req) {
        synchronized (store) {
            JsonObject c = caseOf(req.p("caseId"));
            String why = refuse(c, me(req));
            if (why != null) {
                return code("1", why);
            }
            if (!req.p("shiJLXId").isEmpty()) {
                JsonObject type = type(req.p("shiJLXId"));
                if (type == null) {
                    return code("1", "事件类型不存在");
                }
                c.addProperty("shiJLXId", req.p("shiJLXId"));
                c.addProperty("shiJLX", s(type, "name"));
                c.addProperty("parentLX", rootName(req.p("shiJLXId")));
                c.addProperty("shiJEJLXId", "");
                c.addProperty("shiJEJLX", "");
                c.addProperty("shiJEJLXP", "");
            }
            if (!req.p("jinJChDId").isEmpty()) {
                int urgency = Math.max(1, Math.min(ReportApi.URGENCY.length, req.i("jinJChDId", 1)));
                c.addProperty("jinJChDId", urgency);
                c.addProperty("jinJChD", ReportApi.URGENCY[urgency - 1]);
            }
            if (!req.p("shiJEJLXId").isEmpty()) {
                JsonObject type = type(req.p("shiJEJLXId"));
                if (type == null) {
                    return code("1", "事件类型不存在");
                }
                c.addProperty("shiJEJLXId", req.p("shiJEJLXId"));
                c.addProperty("shiJEJLX", s(type, "name"));
                c.addProperty("shiJEJLXP", rootName(req.p("shiJEJLXId")));
            }
            log(c, me(req), "修改类型", "修改事件类型为 " + (s(c, "shiJEJLXId").isEmpty() ? s(c, "shiJLX") : s(c, "shiJEJLX")), "");
        }
        return code("0", "修改成功");
    }

    /** 调度: to another unit's 待办; that unit's feedback or return comes back here. */
    private Object dispatch(StubServer.Req req) {
        synchronized (store) {
            JsonObject c = caseOf(req.p("shangBId"));
            JsonObject me = me(req);
            String why = refuse(c, me);
            if (why != null) {
                return code("1", why);
            }
            JsonObject to = dept(req.p("deptId"));
            if (to == null || s(to, "id").equals(s(c, "deptId"))) {
                return code("1", "请选择其他单位");
            }
            c.getAsJsonArray("route").add(s(c, "deptId"));
            log(c, me, "调度", "调度至 " + s(to, "name"), req.p("yiJ"));
            moveTo(c, to, 21);
        }
        return code("0", "调度成功");
    }

    /** Feedback, check feedback or return: back to the unit that dispatched it. */
    private Object back(StubServer.Req req, String what, int code) {
        synchronized (store) {
            JsonObject c = caseOf(req.p("shangBId"));
            JsonObject me = me(req);
            String why = refuse(c, me);
            if (why != null) {
                return code("1", why);
            }
            JsonArray route = c.getAsJsonArray("route");
            if (route.size() == 0) {
                return code("1", "本单位受理的事件不能" + what);
            }
            JsonObject to = dept(route.remove(route.size() - 1).getAsString());
            if (!req.p("jieGTP").isEmpty()) {
                for (String fileId : req.p("jieGTP").split(",")) {
                    Store.StoredFile f = store.files.get(fileId);
                    if (f != null) {
                        c.getAsJsonArray("jieGTP").add(attachment(f));
                    }
                }
            }
            log(c, me, what, what + "至 " + s(to, "name") + ("1".equals(req.p("shiFJA")) ? "（建议结案）" : ""), req.p("yiJ"));
            moveTo(c, to, code);
        }
        return code("0", what + "成功");
    }

    static JsonObject attachment(Store.StoredFile f) {
        JsonObject a = new JsonObject();
        a.addProperty("id", f.id);
        a.addProperty("attachName", f.attachName);
        a.addProperty("physicalName", f.fileName);
        a.addProperty("fileName", f.fileName);
        return a;
    }

    /** A step taken where the case stands: suspend, finish, move to the log. */
    private Object step(StubServer.Req req, String id, String what, int code) {
        synchronized (store) {
            JsonObject c = caseOf(id);
            JsonObject me = me(req);
            String why = refuse(c, me);
            if (why != null) {
                return code("1", why);
            }
            log(c, me, what, what, req.p("yiJ"));
            moveTo(c, dept(s(c, "deptId")), code);
        }
        return code("0", what + "成功");
    }

    /** 移至网格员日志: the case ends as a work log of its reporter for today, with its text, place and pictures. */
    private Object moveToLog(StubServer.Req req) {
        synchronized (store) {
            JsonObject reply = (JsonObject) step(req, req.p("id"), "移至网格员日志", 33);
            if (s(reply, "code").equals("0")) {
                JsonObject c = caseOf(req.p("id"));
                JsonObject log = store.insert("workLogs", new JsonObject());
                log.addProperty("shangBRID", s(c, "reporterId"));
                log.addProperty("shangBShJ", LocalDate.now().toString());
                log.addProperty("shangBNR", s(c, "shiJMSh"));
                log.addProperty("lxcode", "");
                log.addProperty("lat", s(c, "lat"));
                log.addProperty("lng", s(c, "lng"));
                log.addProperty("wangGYDZh", s(c, "shiFWZhMSh"));
                log.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
                JsonArray files = new JsonArray();
                for (JsonElement f : c.getAsJsonArray("shangBTP")) {
                    files.add(f.getAsJsonObject().get("id"));
                }
                log.add("attchIdArr", files);
            }
            return reply;
        }
    }

    /** 撤回: the reporter takes back a case nobody has acted on yet. */
    private Object withdraw(StubServer.Req req) {
        synchronized (store) {
            JsonObject c = caseOf(req.p("shangBId"));
            JsonObject me = me(req);
            if (c == null || !s(c, "reporterId").equals(s(me, "id"))
                    || c.get("zhuangTCode").getAsInt() != 10 || c.getAsJsonArray("doneStaffIds").size() > 0) {
                return code("1", "事件已受理，不能撤回");
            }
            log(c, me, "撤回", "撤回事件", "");
            moveTo(c, dept(s(c, "deptId")), 32);
        }
        return code("0", "撤回成功");
    }

    /** 申诉: the reporter of an ended case sends it back to the unit that ended it. */
    private Object appeal(StubServer.Req req) {
        synchronized (store) {
            JsonObject c = caseOf(req.p("shiJXXId"));
            JsonObject me = me(req);
            int code = c == null ? 0 : c.get("zhuangTCode").getAsInt();
            if (c == null || !s(c, "reporterId").equals(s(me, "id")) || (code != 31 && code != 33)) {
                return code("1", "该事件不能申诉");
            }
            log(c, me, "申诉", "申诉", req.p("yiJ"));
            moveTo(c, dept(s(c, "deptId")), 12);
        }
        return code("0", "申诉成功");
    }

    // ---- units ----

    private Object units(StubServer.Req req, String which) {
        String climecode = which.equals("subChengYDW") ? req.wild.get(0) : s(me(req), "climecode");
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject d : store.table("depts")) {
            String kind = s(d, "kind");
            String dc = s(d, "climecode");
            boolean below = dc.startsWith(climecode) && dc.length() > climecode.length();
            boolean take;
            if (which.equals("sub")) {
                take = below && (kind.equals("zzzx") || kind.equals("xfd") || kind.equals("wg"));
            } else if (which.equals("chengYDW")) {
                take = kind.equals("cydw") && climecode.startsWith(dc);
            } else {
                take = kind.equals("cydw") && below;
            }
            if (take) {
                out.add(unit(d));
            }
        }
        return out;
    }

    static Map<String, String> unit(JsonObject d) {
        Map<String, String> u = new LinkedHashMap<>();
        u.put("id", s(d, "id"));
        u.put("name", s(d, "name"));
        return u;
    }

    /** The units below the staff's region, each with the units below it. */
    private Object subAll(StubServer.Req req) {
        String climecode = s(me(req), "climecode");
        List<JsonObject> below = new ArrayList<>();
        for (JsonObject d : store.table("depts")) {
            if (!s(d, "kind").equals("cydw") && s(d, "climecode").startsWith(climecode) && s(d, "climecode").length() > climecode.length()) {
                below.add(d);
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonObject d : below) {
            boolean top = true;
            List<Map<String, String>> children = new ArrayList<>();
            for (JsonObject o : below) {
                String dc = s(d, "climecode");
                String oc = s(o, "climecode");
                top &= !(dc.startsWith(oc) && dc.length() > oc.length());
                if (oc.startsWith(dc) && oc.length() > dc.length()) {
                    children.add(unit(o));
                }
            }
            if (top) {
                Map<String, Object> g = new LinkedHashMap<>(unit(d));
                g.put("children", children);
                groups.add(g);
            }
        }
        return groups;
    }

    private Object parent(StubServer.Req req) {
        String climecode = s(me(req), "climecode");
        JsonObject found = null;
        for (JsonObject d : store.table("depts")) {
            String dc = s(d, "climecode");
            if (s(d, "kind").equals("zzzx") && climecode.startsWith(dc) && dc.length() < climecode.length()
                    && (found == null || dc.length() > s(found, "climecode").length())) {
                found = d;
            }
        }
        return found == null ? StubServer.Reply.error(404, "1", "没有上级单位") : unit(found);
    }

    private Object ifHasYH(StubServer.Req req) {
        JsonObject d = dept(req.p("deptid"));
        if (d == null) {
            return StubServer.Reply.error(404, "1", "单位不存在");
        }
        Map<String, Integer> reply = new LinkedHashMap<>();
        reply.put("count", d.getAsJsonArray("staffIds").size());
        return reply;
    }

    private Object near(String climecode, String kind, String missing) {
        JsonObject d = nearest(climecode, kind);
        return d == null ? code("1", missing) : unit(d);
    }

    private Object xieBDept(StubServer.Req req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        JsonObject tjzx = nearest(req.p("climecode"), "tjzx");
        JsonObject zzzx = centreFor(req.p("climecode"));
        reply.put("tjzx", tjzx == null ? null : unit(tjzx));
        reply.put("zzzx", zzzx == null ? null : unit(zzzx));
        return reply;
    }

    // ---- supervision (督办) ----

    /** A leader supervises a case that is not ended: the unit holding it may reply. */
    private Object supervise(StubServer.Req req) {
        JsonObject me = me(req);
        synchronized (store) {
            JsonObject c = caseOf(req.p("shiJXXId"));
            if (c == null || c.get("zhuangTCode").getAsInt() > 30) {
                return code("1", "事件不存在或已结束");
            }
            if (!s(me, "yongHLB").equals("0") || s(me, "climecode").length() >= 6) {
                return code("1", "只有领导可以督办");
            }
            if (req.p("duBYJ").trim().isEmpty()) {
                return code("1", "请输入督办意见");
            }
            JsonObject d = new JsonObject();
            d.addProperty("shiJXXId", s(c, "id"));
            d.addProperty("duBYJ", req.p("duBYJ").trim());
            d.addProperty("duBDeptId", req.p("duBDeptId").isEmpty() ? s(c, "deptId") : req.p("duBDeptId"));
            d.addProperty("duBShJ", now());
            d.addProperty("staffId", s(me, "id"));
            d.addProperty("caoZR", s(me, "name"));
            JsonObject dept = new JsonObject();
            dept.addProperty("name", s(me, "climename"));
            dept.addProperty("description", s(me, "climename"));
            d.add("dept", dept);
            d.add("huiFus", new JsonArray());
            store.insert("dubs", d);
            log(c, me, "督办", "督办", req.p("duBYJ").trim());
        }
        return code("0", "督办成功");
    }

    JsonObject dub(String id) {
        return store.find("dubs", "id", id);
    }

    /** A supervision as DuBanBean/DuBanXQBean read it: the supervised unit's staff may reply. */
    Object dubView(JsonObject d, JsonObject me) {
        if (d == null) {
            return StubServer.Reply.error(404, "404", "督办不存在");
        }
        JsonObject v = d.deepCopy();
        JsonObject unit = dept(s(d, "duBDeptId"));
        v.addProperty("canReply", unit != null && in(unit, "staffIds", s(me, "id")));
        return v;
    }

    private Object dubList(StubServer.Req req) {
        JsonObject me = me(req);
        List<Object> data = new ArrayList<>();
        synchronized (store) {
            for (JsonObject d : store.table("dubs")) {
                if (s(d, "shiJXXId").equals(req.wild.get(0))) {
                    data.add(0, dubView(d, me));
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("total", data.size());
        reply.put("data", data);
        return reply;
    }

    private Object dubReply(StubServer.Req req) {
        JsonObject me = me(req);
        synchronized (store) {
            JsonObject d = dub(req.p("duBId"));
            JsonObject unit = d == null ? null : dept(s(d, "duBDeptId"));
            if (unit == null || !in(unit, "staffIds", s(me, "id"))) {
                return StubServer.Reply.error(403, "1", "您无权回复此督办");
            }
            if (req.p("neiR").trim().isEmpty()) {
                return StubServer.Reply.error(400, "1", "请输入回复内容");
            }
            JsonObject r = new JsonObject();
            r.addProperty("caoZR", s(me, "name"));
            JsonObject dept = new JsonObject();
            dept.addProperty("name", s(unit, "name"));
            dept.addProperty("description", s(unit, "name") + " " + s(me, "name"));
            r.add("dept", dept);
            r.addProperty("huiFShJ", now());
            r.addProperty("neiR", req.p("neiR"));
            d.getAsJsonArray("huiFus").add(r);
        }
        return code("0", "回复成功");
    }

    // ---- the dispute supplement (矛盾纠纷补充信息) of a case ----

    static final String[] DISPUTE = {"shiJGM", "sheJRSh", "sheJDW", "dangShRXM", "dangShRZhJHM", "dangShRJZhXZh",
            "huaJFSh", "huaJZhZh", "huaJRXM", "huaJRLXFSh", "huaJShFChG", "huaJQK"};

    /** The case's supplement, or an empty one (scale 1, not resolved) for a case without it. */
    static JsonObject supplement(JsonObject c) {
        if (c.has("mdjfbcxx") && c.get("mdjfbcxx").isJsonObject()) {
            return c.getAsJsonObject("mdjfbcxx");
        }
        JsonObject m = new JsonObject();
        for (String f : DISPUTE) {
            m.addProperty(f, "");
        }
        m.addProperty("shiJXXId", s(c, "id"));
        m.addProperty("shiJGM", "1");
        m.addProperty("huaJShFChG", "0");
        m.add("imgArr", new JsonArray());
        m.add("attchIdArr", new JsonArray());
        return m;
    }

    private Object dispute(StubServer.Req req) {
        JsonObject c = caseOf(req.wild.get(0));
        if (c == null) {
            return StubServer.Reply.error(404, "404", "事件不存在");
        }
        synchronized (store) {
            return supplement(c).deepCopy();
        }
    }

    /** Saved by the staff holding the case: the form's fields and its pictures and files (upload ids). */
    private Object saveDispute(StubServer.Req req) {
        synchronized (store) {
            JsonObject c = caseOf(req.p("shiJXXId"));
            String why = refuse(c, me(req));
            if (why != null) {
                return StubServer.Reply.error(403, "1", why);
            }
            JsonObject m = supplement(c);
            if (!m.has("id") || s(m, "id").isEmpty()) {
                m.addProperty("id", store.newId());
            }
            for (String f : DISPUTE) {
                if (req.params.containsKey(f)) {
                    m.addProperty(f, req.p(f));
                }
            }
            JsonObject way = null;
            for (JsonObject row : store.table("hjfsh")) {
                if (s(row, "code").equals(s(m, "huaJFSh"))) {
                    way = row.deepCopy();
                }
            }
            m.add("huaJFShEntity", way);
            m.add("imgArr", files(req.p("imgArr"), "fileName"));
            m.add("attchIdArr", files(req.p("attchIdArr"), "attachName"));
            c.add("mdjfbcxx", m);
            log(c, me(req), "补充信息", "补充矛盾纠纷信息", "");
        }
        return code("0", "保存成功");
    }

    /** [{id, name}] of the stored uploads whose ids are listed. */
    JsonArray files(String ids, String name) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            Store.StoredFile f = store.files.get(id.trim());
            if (f != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", f.id);
                o.addProperty(name, name.equals("fileName") ? f.fileName : f.attachName);
                out.add(o);
            }
        }
        return out;
    }

    /** hjxx: a dispute may be finished once its supplement is complete; other types at once. */
    private Object disputeValid(StubServer.Req req) {
        JsonObject c = caseOf(req.p("shiJID"));
        if (c == null) {
            return StubServer.Reply.error(404, "404", "事件不存在");
        }
        boolean complete = true;
        if (req.p("shiJLX").startsWith("01")) {
            JsonObject m = supplement(c);
            for (String f : DISPUTE) {
                complete &= !s(m, f).isEmpty() || f.equals("sheJDW");
            }
            complete &= m.getAsJsonArray("imgArr").size() + m.getAsJsonArray("attchIdArr").size() > 0;
        }
        Map<String, Boolean> reply = new LinkedHashMap<>();
        reply.put("hjxx", complete);
        return reply;
    }

    /** The dispute types (children of 矛盾纠纷, id "01"). */
    private Object disputeTypes(StubServer.Req req) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject t : store.table(TYPES)) {
            if (s(t, "parentid").equals("01")) {
                out.add(unit(t));
            }
        }
        return data(out);
    }
}
