/*
 * Report paths of the back-end stand-in (see StubServer): a new event number (getNewID) and the
 * reported event, which becomes a row of "cases" (see CaseApi): an event (casemanage) goes to the
 * 待办 of the 综治中心 of the reporter's region, or of the unit a co-handled event names; a
 * self-handled one (isNormal 0) is finished at once; a reported and assigned one (renwzhp) is
 * dispatched by the reporter's unit to the unit chosen. Also the on-duty staff of the regions
 * above a staff member and the alarm records ("alarms").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportApi {
    static final String[] URGENCY = {"一般", "紧急", "重大", "突发", "疑难复杂"};

    private final Store store;
    private final CaseApi cases;
    /** Event numbers handed out by getNewID and not reported yet. */
    private final Set<String> issued = new HashSet<>();

    ReportApi(StubServer server, CaseApi cases) {
        store = server.store;
        this.cases = cases;
        server.route("rest/casemanage/getNewID", this::newId);
        server.route("rest/casemanage", req -> report(req, false));
        server.route("rest/casemanage/renwzhp", req -> report(req, true));
        server.route("rest/shjcfw/wgyyjbj/yjbj/getZhiBRY", this::onDuty);
        server.route("rest/shjcfw/wgyyjbj/yjbj", this::alarms);
    }

    private static String s(JsonObject row, String field) {
        return CaseApi.s(row, field);
    }

    /** shiJID = region (6) + day (8) + number (4); the uploads go to folder /upload/region/day/number. */
    private Object newId(StubServer.Req req) {
        String climecode = req.p("climecode").isEmpty() ? s(cases.me(req), "climecode") : req.p("climecode");
        if (req.p("lng").isEmpty() || req.p("lat").isEmpty()) {
            return StubServer.Reply.error(400, "1", "缺少事件位置");
        }
        String prefix = (climecode + "000000").substring(0, 6) + CaseApi.now().substring(0, 8);
        String id;
        synchronized (store) {
            int n = 1;
            do {
                id = prefix + String.format("%04d", n++);
            } while (cases.caseOf(id) != null || issued.contains(id));
            issued.add(id);
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("shiJID", id);
        reply.put("climecode", climecode);
        reply.put("folder", "/upload/" + id.substring(0, 6) + "/" + id.substring(6, 14) + "/" + id.substring(14));
        return reply;
    }

    private Object report(StubServer.Req req, boolean assign) {
        JsonObject me = cases.me(req);
        synchronized (store) {
            String id = req.p("id");
            if (!issued.contains(id)) {
                return CaseApi.code("1", "事件编号无效，请重新上报");
            }
            String typeId = req.p("shiJLXId");
            if (typeId.isEmpty() && !req.p("shiJEJLXId").isEmpty()) {
                // A patrol report names only its road or line category: it is a 护路护线 event.
                for (JsonObject t : store.table(CaseApi.TYPES)) {
                    if (s(t, "type").equals("hlhx") && !s(t, "parentid").equals("0") && typeId.isEmpty()) {
                        typeId = s(t, "id");
                    }
                }
            }
            JsonObject type = cases.type(typeId);
            if (type == null || (!req.p("shiJEJLXId").isEmpty() && cases.type(req.p("shiJEJLXId")) == null)) {
                return CaseApi.code("1", "请选择事件类型");
            }
            if (req.p("shiJMSh").trim().isEmpty() || req.p("lng").isEmpty() || req.p("lat").isEmpty()) {
                return CaseApi.code("1", "请填写事件描述和位置");
            }
            JsonArray scene = attachments(req.p("shangBTP"));
            JsonArray result = attachments(req.p("jieGTP"));
            if (scene == null || result == null) {
                return CaseApi.code("1", "附件不存在，请重新上传");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("reporterId", s(me, "id"));
            c.addProperty("climecode", s(me, "climecode"));
            c.add("todoStaffIds", new JsonArray());
            c.add("doneStaffIds", new JsonArray());
            c.add("route", new JsonArray());
            c.addProperty("shiJLXId", typeId);
            c.addProperty("shiJLX", s(type, "name"));
            c.addProperty("parentLX", cases.rootName(typeId));
            c.addProperty("shiJEJLXId", req.p("shiJEJLXId"));
            c.addProperty("shiJEJLX", s(cases.type(req.p("shiJEJLXId")), "name"));
            c.addProperty("shiJEJLXP", req.p("shiJEJLXId").isEmpty() ? "" : cases.rootName(req.p("shiJEJLXId")));
            int urgency = Math.max(1, Math.min(URGENCY.length, req.i("jinJChDId", 1)));
            c.addProperty("jinJChDId", urgency);
            c.addProperty("jinJChD", URGENCY[urgency - 1]);
            for (String f : new String[] {"shiJMSh", "shiFWZhMSh", "lng", "lat", "lianXRName", "lianXRPhone", "shiJLY", "isNormal"}) {
                c.addProperty(f, req.p(f).trim());
            }
            c.addProperty("chuangJShJ", CaseApi.now());
            c.addProperty("isNew", 0);
            c.add("shangBTP", scene);
            c.add("jieGTP", result);
            c.add("mdjfbcxx", null);
            if (typeId.startsWith("01")) {
                JsonObject m = CaseApi.supplement(c);
                m.addProperty("id", store.newId());
                for (String f : new String[] {"sheJRSh", "sheJDW", "dangShRXM", "dangShRZhJHM", "dangShRJZhXZh"}) {
                    m.addProperty(f, req.p(f).trim());
                }
                if (req.i("shiJGM", 0) > 0) {
                    m.addProperty("shiJGM", req.p("shiJGM"));
                }
                c.add("mdjfbcxx", m);
            }
            cases.log(c, me, "上报", "上报事件", "");
            JsonObject own = unitOf(me);
            JsonObject to = req.p("deptId").isEmpty() ? null : cases.dept(req.p("deptId"));
            if (!req.p("deptId").isEmpty() && to == null) {
                return CaseApi.code("1", "受理单位不存在");
            }
            if (req.p("isNormal").equals("0")) {
                cases.log(c, me, "自行处置", "自行处置完毕", "");
                CaseApi.addTo(c, "doneStaffIds", s(me, "id"));
                cases.moveTo(c, own, 31);
            } else if (assign && to != null) {
                c.getAsJsonArray("route").add(s(own, "id"));
                cases.log(c, me, "调度", "调度至 " + s(to, "name"), req.p("yiJ"));
                CaseApi.addTo(c, "doneStaffIds", s(me, "id"));
                cases.moveTo(c, to, 21);
            } else {
                cases.moveTo(c, to != null ? to : cases.centreFor(s(me, "climecode")), 10);
            }
            issued.remove(id);
            store.insert("cases", c);
        }
        return CaseApi.code("0", "上报成功");
    }

    /** [{id, attachName, fileName, physicalName}] of the uploads listed, or null if one is missing. */
    private JsonArray attachments(String ids) {
        JsonArray out = new JsonArray();
        for (String fileId : ids.split(",")) {
            if (fileId.trim().isEmpty()) {
                continue;
            }
            Store.StoredFile f = store.files.get(fileId.trim());
            if (f == null) {
                return null;
            }
            out.add(CaseApi.attachment(f));
        }
        return out;
    }

    /** The unit the staff works in, else the 综治中心 of the staff's region. */
    private JsonObject unitOf(JsonObject staff) {
        for (JsonObject d : store.table("depts")) {
            if (CaseApi.in(d, "staffIds", s(staff, "id"))) {
                return d;
            }
        }
        return cases.centreFor(s(staff, "climecode"));
    }

    /** The staff of each region above the caller's: community (村级), town (乡级) and county (县级). */
    private Object onDuty(StubServer.Req req) {
        JsonObject me = store.find("staff", "id", req.p("staffid"));
        if (me == null) {
            return StubServer.Reply.error(404, "1", "用户不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        String climecode = s(me, "climecode");
        for (int len = 12; len >= 6; len -= 3) {
            if (climecode.length() < len) {
                continue;
            }
            String code = climecode.substring(0, len);
            List<Map<String, String>> staffs = new ArrayList<>();
            for (JsonObject st : store.table("staff")) {
                if (s(st, "climecode").equals(code) && !s(st, "id").equals(s(me, "id"))) {
                    Map<String, String> one = new LinkedHashMap<>();
                    one.put("staffName", s(st, "name"));
                    one.put("staffMobile", s(st, "mobile"));
                    one.put("staffId", s(st, "id"));
                    staffs.add(one);
                }
            }
            if (!staffs.isEmpty()) {
                Map<String, Object> level = new LinkedHashMap<>();
                level.put("jib", len == 12 ? "村级" : len == 9 ? "乡级" : "县级");
                level.put("clime", s(store.find("regions", "climecode", code), "climename"));
                level.put("staffs", staffs);
                out.add(level);
            }
        }
        return out;
    }

    /** The caller's alarm records, newest first, a page at a time. */
    private Object alarms(StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("alarms")) {
            if (s(a, "staffId").equals(req.p("staffid"))) {
                rows.add(0, a);
            }
        }
        return LeaderApi.page(req, rows);
    }
}
