/*
 * Leaders' statistics of the back-end stand-in (see StubServer), county (rest/lingd/...) and city
 * (rest/zhihzhl/lingdt/...), all counted from the stored rows of a region and the regions below it:
 * cases ("cases" of CaseApi: climecode, zhuangTCode, chuangJShJ, shiJLXId), staff ("staff", with
 * "staffInfo" {staffId, bianzh, chushrq, xuel}), grids (the "wg" units of "depts"), houses and
 * residents (RenFangApi's "houses", "residents", "people", "hujis", "liuru", "liushou"), patrols
 * ("patrols" {staffId, date, minutes, km, ruhu}), the event types ("eventTypes") and the
 * supervisions ("dubs").
 * A case counts as 无效 when withdrawn (32) or moved to a log (33), 受理 once a unit took it up
 * (any other status than 10), 处置/办结 when finished (31).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class LeaderApi {
    private static final String L = "rest/zhihzhl/lingdt/";
    private static final String[] EDU = {"研究生", "大学本科", "大学专科", "高中及以下"};
    private static final String[][] AGES = {{"30岁以下", "0", "30"}, {"30-39岁", "30", "40"}, {"40-49岁", "40", "50"}, {"50岁以上", "50", "200"}};

    private final Store store;

    LeaderApi(StubServer server) {
        store = server.store;
        server.route("rest/lingd/jgdw/*", req -> staffChart(req.wild.get(0)));
        server.route("rest/lingd/wg/*", req -> data(gridRows(req.wild.get(0))));
        server.route("rest/lingd/shij/total", this::total);
        server.route("rest/lingd/shij/qush", req -> data(months(req, req.i("date", 3))));
        server.route("rest/lingd/shij/qusht", req -> {
            List<JsonObject> cases = cases(req.p("climecode"), req.p("shijlx"), null);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("shangb", cases.size());
            reply.put("banj", count(cases, LeaderApi::finished));
            return reply;
        });
        server.route(L + "indexNum", this::indexNum);
        server.route(L + "paim", this::ranking);
        server.route(L + "quygk/index", this::overview);
        server.route(L + "quygk/zhuf", this::housing);
        server.route(L + "yanpfx/gelshjshl", req -> data(typeShares(req.p("climecode"))));
        server.route(L + "yanpfx/gelshjzhb", req -> data(typeShares(req.p("climecode"))));
        server.route(L + "yanpfx/qush", req -> data(monthShares(req)));
        server.route(L + "shijdb", req -> page(req, caseRows(req.p("climecode"), c -> code(c) < 30)));
        server.route(L + "shijyj", req -> data(caseRows(req.p("climecode"), c -> code(c) < 30 && c.get("jinJChDId").getAsInt() >= 2)));
        server.route(L + "mydub", this::mySupervisions);
        server.route("rest/zhihzhl/xunlzf/xunlqk/wgygz", this::workload);
    }

    // ---- rows ----

    static String s(JsonObject row, String field) {
        return CaseApi.s(row, field);
    }

    static int code(JsonObject c) {
        return c.get("zhuangTCode").getAsInt();
    }

    static boolean invalid(JsonObject c) {
        return code(c) == 32 || code(c) == 33;
    }

    static boolean accepted(JsonObject c) {
        return !invalid(c) && code(c) != 10;
    }

    static boolean finished(JsonObject c) {
        return code(c) == 31;
    }

    static int count(List<JsonObject> rows, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject row : rows) {
            n += test.test(row) ? 1 : 0;
        }
        return n;
    }

    static Map<String, Object> data(Object rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", rows);
        return reply;
    }

    static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100f / whole) + "%";
    }

    private List<JsonObject> under(String table, String climecode) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table(table)) {
                if (s(row, "climecode").startsWith(climecode)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private List<JsonObject> subRegions(String climecode) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("regions")) {
            if (s(r, "parentcode").equals(climecode)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The cases of a region, of a type (id prefix) and reported within [from, to] (yyyyMMdd, null for any). */
    private List<JsonObject> cases(String climecode, String type, String[] days) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : under("cases", climecode)) {
            String day = s(c, "chuangJShJ").length() < 8 ? "" : s(c, "chuangJShJ").substring(0, 8);
            if (s(c, "shiJLXId").startsWith(type)
                    && (days == null || (day.compareTo(days[0]) >= 0 && (days[1].isEmpty() || day.compareTo(days[1]) <= 0)))) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** The top event types (parent "0") of the full tree, or the children of one type. */
    private List<JsonObject> types(String parent) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("eventTypes")) {
            if (s(t, "parentid").equals(parent.isEmpty() ? "0" : parent) && Arrays.asList(s(t, "lb").split(",")).contains("1")) {
                rows.add(t);
            }
        }
        return rows;
    }

    /** The residents living in the houses of a region, one per person. */
    private List<JsonObject> residents(String climecode) {
        Set<String> houses = new LinkedHashSet<>();
        for (JsonObject h : under("houses", climecode)) {
            houses.add(s(h, "id"));
        }
        Set<String> people = new LinkedHashSet<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("residents")) {
            if (houses.contains(s(r, "fangWXXId")) && people.add(s(r, "renkid"))) {
                rows.add(r);
            }
        }
        return rows;
    }

    private int withRecord(List<JsonObject> residents, String table) {
        return count(residents, r -> store.find(table, "zhuFGLId", s(r, "id")) != null);
    }

    // ---- county: staff, grids, events, trends ----

    private static JsonObject item(String name, String code, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("code", code);
        o.addProperty("value", value);
        return o;
    }

    /** 综治队伍: the staff of a region by sub-region, establishment, sex, age and education. */
    private Object staffChart(String climecode) {
        List<JsonObject> staff = under("staff", climecode);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("total", staff.size());
        List<JsonObject> climepie = new ArrayList<>();
        for (JsonObject r : subRegions(climecode)) {
            climepie.add(item(s(r, "climename"), s(r, "climecode"), under("staff", s(r, "climecode")).size()));
        }
        Map<String, Integer> org = new LinkedHashMap<>();
        Map<String, Integer> edu = new LinkedHashMap<>();
        for (String e : EDU) {
            edu.put(e, 0);
        }
        int[][] ages = new int[AGES.length][2];
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int inOrg = 0;
        for (JsonObject st : staff) {
            JsonObject info = store.find("staffInfo", "staffId", s(st, "id"));
            if (info == null) {
                continue;
            }
            if (!s(info, "bianzh").isEmpty()) {
                inOrg++;
                org.merge(s(info, "bianzh"), 1, Integer::sum);
            }
            edu.computeIfPresent(s(info, "xuel"), (k, v) -> v + 1);
            int age = year - Integer.parseInt(s(info, "chushrq").substring(0, 4));
            for (int i = 0; i < AGES.length; i++) {
                if (age >= Integer.parseInt(AGES[i][1]) && age < Integer.parseInt(AGES[i][2])) {
                    ages[i][s(st, "sex").equals("2") ? 1 : 0]++;
                }
            }
        }
        reply.put("org", inOrg);
        reply.put("climepie", climepie);
        List<JsonObject> orgpie = new ArrayList<>();
        org.forEach((name, n) -> orgpie.add(item(name, name, n)));
        reply.put("orgpie", orgpie);
        reply.put("sexualpie", Arrays.asList(item("男", "1", count(staff, st -> !s(st, "sex").equals("2"))),
                item("女", "2", count(staff, st -> s(st, "sex").equals("2")))));
        List<JsonObject> agebar = new ArrayList<>();
        for (int i = 0; i < AGES.length; i++) {
            JsonObject bar = item(AGES[i][0], String.valueOf(i), ages[i][0] + ages[i][1]);
            bar.addProperty("nan", ages[i][0]);
            bar.addProperty("nv", ages[i][1]);
            agebar.add(bar);
        }
        reply.put("agebar", agebar);
        List<JsonObject> edupie = new ArrayList<>();
        edu.forEach((name, n) -> edupie.add(item(name, name, n)));
        reply.put("edupie", edupie);
        return reply;
    }

    /** 网格管理: the region itself, then each region below it. */
    private List<JsonObject> gridRows(String climecode) {
        List<JsonObject> regions = new ArrayList<>();
        regions.add(store.find("regions", "climecode", climecode));
        regions.addAll(subRegions(climecode));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : regions) {
            String code = r == null ? climecode : s(r, "climecode");
            List<JsonObject> cases = under("cases", code);
            StringBuilder leaders = new StringBuilder();
            int grids = 0;
            for (JsonObject d : under("depts", code)) {
                if (s(d, "kind").equals("wg")) {
                    grids++;
                    for (int i = 0; i < d.getAsJsonArray("staffIds").size(); i++) {
                        leaders.append(s(store.find("staff", "id", d.getAsJsonArray("staffIds").get(i).getAsString()), "name")).append(",");
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("climename", r == null ? "" : s(r, "climename"));
            row.addProperty("climecode", code);
            row.addProperty("shangb", cases.size());
            row.addProperty("shoul", count(cases, LeaderApi::accepted));
            row.addProperty("chuzh", count(cases, LeaderApi::finished));
            row.addProperty("wangg", grids);
            row.addProperty("renk", residents(code).size());
            row.addProperty("zhufnum", under("houses", code).size());
            row.addProperty("wgynum", leaders.toString());
            rows.add(row);
        }
        return rows;
    }

    private static void tally(JsonObject o, List<JsonObject> cases) {
        o.addProperty("total", cases.size());
        o.addProperty("shangbaonum", cases.size());
        o.addProperty("wuxiaonum", count(cases, LeaderApi::invalid));
        o.addProperty("shoulinum", count(cases, LeaderApi::accepted));
        o.addProperty("chuzhinum", count(cases, LeaderApi::finished));
        o.addProperty("daichuzhinum", count(cases, c -> !invalid(c) && !finished(c)));
    }

    /** 事件统计: a region's cases of a type in a date range (a day when enddate is empty), then by sub-type. */
    private Object total(StubServer.Req req) {
        String type = req.p("shijlx");
        String[] days = {req.p("startdate"), req.p("enddate").isEmpty() ? req.p("startdate") : req.p("enddate")};
        JsonObject reply = new JsonObject();
        JsonObject t = store.find("eventTypes", "id", type);
        reply.addProperty("name", type.isEmpty() ? "全部事件" : s(t, "name"));
        tally(reply, cases(req.p("climecode"), type, days));
        JsonArray data = new JsonArray();
        for (JsonObject sub : types(type)) {
            JsonObject row = new JsonObject();
            row.addProperty("name", s(sub, "name"));
            row.addProperty("code", s(sub, "id"));
            tally(row, cases(req.p("climecode"), s(sub, "id"), days));
            data.add(row);
        }
        reply.add("data", data);
        return reply;
    }

    /** The last n months (yyyyMM), oldest first. */
    static List<String> lastMonths(int n) {
        List<String> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < n; i++) {
            months.add(0, new SimpleDateFormat("yyyyMM", Locale.CHINA).format(c.getTime()));
            c.add(Calendar.MONTH, -1);
        }
        return months;
    }

    /** 趋势: per month, the cases reported then, and of them those taken up and those finished. */
    private List<JsonObject> months(StubServer.Req req, int n) {
        List<JsonObject> rows = new ArrayList<>();
        for (String month : lastMonths(n)) {
            List<JsonObject> cases = cases(req.p("climecode"), req.p("shijlx"), new String[]{month + "01", month + "31"});
            JsonObject row = new JsonObject();
            row.addProperty("month", month);
            row.addProperty("shangbnum", cases.size());
            row.addProperty("shoulnum", count(cases, LeaderApi::accepted));
            row.addProperty("chuzhnum", count(cases, LeaderApi::finished));
            rows.add(row);
        }
        return rows;
    }

    // ---- city: dashboard, ranking, overview, analysis ----

    private Object indexNum(StubServer.Req req) {
        List<JsonObject> cases = cases(req.p("climecode"), "", null);
        int bj = count(cases, LeaderApi::finished);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("sb", cases.size());
        reply.put("wbj", count(cases, c -> !invalid(c) && !finished(c)));
        reply.put("bj", bj);
        reply.put("bjl", percent(bj, cases.size()).replace("%", ""));
        return reply;
    }

    /** 排名: the regions below climecode by the cases reported in a month (type 1), finished (2) or the finished share (3). */
    private Object ranking(StubServer.Req req) {
        String month = req.p("niany");
        if (!month.matches("\\d{6}")) {
            return StubServer.Reply.error(400, "1", "月份格式错误");
        }
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject r : subRegions(req.p("climecode"))) {
            List<JsonObject> cases = cases(s(r, "climecode"), "", new String[]{month + "01", month + "31"});
            int bj = count(cases, LeaderApi::finished);
            float value = req.p("type").equals("2") ? bj : req.p("type").equals("3") ? (cases.isEmpty() ? 0 : bj * 100f / cases.size()) : cases.size();
            String shown = req.p("type").equals("3") ? percent(bj, cases.size()) : String.valueOf((int) value);
            rows.add(new Object[]{value, s(r, "climename"), shown});
        }
        rows.sort(Comparator.comparing((Object[] o) -> (Float) o[0]).reversed());
        List<JsonObject> data = new ArrayList<>();
        for (Object[] o : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("paim", data.size() + 1);
            row.addProperty("climename", (String) o[1]);
            row.addProperty("shuzh", (String) o[2]);
            data.add(row);
        }
        return data(data);
    }

    /** 区域概况: houses, population (户籍, 流动, 留守) and the share of men and women. */
    private Object overview(StubServer.Req req) {
        List<JsonObject> residents = residents(req.p("climecode"));
        Map<String, Object> renk = new LinkedHashMap<>();
        renk.put("renk", residents.size());
        renk.put("huj", withRecord(residents, "hujis"));
        renk.put("liud", withRecord(residents, "liuru"));
        renk.put("liush", withRecord(residents, "liushou"));
        int nan = count(residents, r -> s(store.find("people", "id", s(r, "renkid")), "xingb").equals("1"));
        int nv = count(residents, r -> s(store.find("people", "id", s(r, "renkid")), "xingb").equals("2"));
        Map<String, Object> nann = new LinkedHashMap<>();
        nann.put("bili", nan + ":" + nv);
        nann.put("zhanb_nan", percent(nan, nan + nv));
        nann.put("zhanb_nv", percent(nv, nan + nv));
        nann.put("num_nan", nan);
        nann.put("num_nv", nv);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("zhuf", under("houses", req.p("climecode")).size());
        reply.put("renk", renk);
        reply.put("nann", nann);
        return reply;
    }

    /** 住房: the houses of a region, and of each region below it, most first. */
    private Object housing(StubServer.Req req) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject r : subRegions(req.p("climecode"))) {
            JsonObject row = new JsonObject();
            row.addProperty("climename", s(r, "climename"));
            row.addProperty("shuzh", String.valueOf(under("houses", s(r, "climecode")).size()));
            data.add(row);
        }
        data.sort(Comparator.comparing((JsonObject o) -> Integer.parseInt(s(o, "shuzh"))).reversed());
        for (int i = 0; i < data.size(); i++) {
            data.get(i).addProperty("paim", i + 1);
        }
        Map<String, Object> reply = data(data);
        reply.put("zhuf", under("houses", req.p("climecode")).size());
        return reply;
    }

    /** Per top event type: its cases (cnt) and their share of all cases of the region (zhanb). */
    private List<JsonObject> typeShares(String climecode) {
        int all = cases(climecode, "", null).size();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : types("")) {
            int n = cases(climecode, s(t, "id"), null).size();
            JsonObject row = new JsonObject();
            row.addProperty("name", s(t, "name"));
            row.addProperty("cnt", n);
            row.addProperty("zhanb", percent(n, all));
            rows.add(row);
        }
        return rows;
    }

    /** 事件趋势分析: per month, the cases reported and finished, and each month's share of the period's. */
    private List<JsonObject> monthShares(StubServer.Req req) {
        List<JsonObject> rows = months(req, req.i("date", 12));
        int reported = 0;
        int done = 0;
        for (JsonObject row : rows) {
            reported += row.get("shangbnum").getAsInt();
            done += row.get("chuzhnum").getAsInt();
        }
        for (JsonObject row : rows) {
            row.addProperty("shangbzhb", percent(row.get("shangbnum").getAsInt(), reported));
            row.addProperty("chuzhzhb", percent(row.get("chuzhnum").getAsInt(), done));
        }
        return rows;
    }

    // ---- city: supervision, warnings, workload ----

    /** Cases of a region as the supervision lists read them, newest first. */
    private List<JsonObject> caseRows(String climecode, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : under("cases", climecode)) {
            if (test.test(c)) {
                JsonObject row = c.deepCopy();
                row.remove("proc");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "chuangJShJ")).reversed());
        return rows;
    }

    static Map<String, Object> page(StubServer.Req req, List<JsonObject> rows) {
        int size = req.i("pageSize", 10);
        int from = Math.min(rows.size(), (req.i("page", 1) - 1) * size);
        Map<String, Object> reply = data(rows.subList(from, Math.min(rows.size(), from + size)));
        reply.put("total", rows.size());
        return reply;
    }

    /** 我的督办: the cases the caller supervised, latest supervision first, with its opinion and time. */
    private Object mySupervisions(StubServer.Req req) {
        String me = req.token.staffId != null ? req.token.staffId : req.p("clientStaffId");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> dubs = new ArrayList<>(store.table("dubs"));
        dubs.sort(Comparator.comparing((JsonObject d) -> s(d, "duBShJ")).reversed());
        for (JsonObject d : dubs) {
            JsonObject c = store.find("cases", "id", s(d, "shiJXXId"));
            if (s(d, "staffId").equals(me) && c != null && seen.add(s(c, "id"))) {
                JsonObject row = c.deepCopy();
                row.remove("proc");
                row.addProperty("duBYJ", s(d, "duBYJ"));
                row.addProperty("duBShJ", s(d, "duBShJ"));
                rows.add(row);
            }
        }
        return data(rows);
    }

    /** 网格员工作量: each grid worker of the region with patrols, cases and collected residents, most reports first. */
    private Object workload(StubServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : under("staff", req.p("climecode"))) {
            if (!s(st, "yongHLB").equals("1")) {
                continue;
            }
            int minutes = 0;
            double km = 0;
            int visits = 0;
            for (JsonObject p : store.table("patrols")) {
                if (s(p, "staffId").equals(s(st, "id"))) {
                    minutes += p.get("minutes").getAsInt();
                    km += p.get("km").getAsDouble();
                    visits += p.get("ruhu").getAsInt();
                }
            }
            List<JsonObject> reported = new ArrayList<>();
            for (JsonObject c : store.table("cases")) {
                if (s(c, "reporterId").equals(s(st, "id"))) {
                    reported.add(c);
                }
            }
            int done = count(reported, LeaderApi::finished);
            JsonObject row = new JsonObject();
            row.addProperty("name", s(st, "name"));
            row.addProperty("shich", String.format(Locale.ROOT, "%.1f小时", minutes / 60.0));
            row.addProperty("lich", String.format(Locale.ROOT, "%.1f公里", km));
            row.addProperty("sjcount", reported.size());
            row.addProperty("sjbjcount", done);
            row.addProperty("bjl", percent(done, reported.size()));
            row.addProperty("rhcount", visits);
            row.addProperty("xxcount", residents(s(st, "climecode")).size());
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("sjcount").getAsInt()).reversed());
        return page(req, rows);
    }
}
