/* Special population paths of the back-end stand-in (see StubServer): the people under correction
 * (renYLX 1) and the released people (renYLX 2) of the "tsrqry" table, the records kept on them (one
 * table a kind), the date check, and the released people's collection ("xsry_caij"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class TsrqApi {
    private final Store store;

    TsrqApi(StubServer server) {
        store = server.store;
        server.route("rest/tsrq/client", this::people);
        server.route("rest/tsrq/shqfxry/*", req -> person(req.wild.get(0), "1"));
        server.route("rest/tsrq/xsry/guanl/*", req -> person(req.wild.get(0), "2"));
        server.route("rest/tsrq/shqfxry/gl/validate/*", this::validate);
        record(server, "rygl/rcbx", "getRChBXList", row -> { }, "riChBX", "baoGFSh.id");
        record(server, "rygl/bfxq", "getBFXQList", row -> {
            row.addProperty("leiX", "");
            row.addProperty("shiFLSh", "2");
            row.addProperty("weiLShYY", "");
        }, "bangFXQ");
        record(server, "xsry/jzdbg/jzdbg", "getJuZhDBGList", row -> {
            row.add("bianGShJ", row.get("tianBRQ"));
            row.addProperty("zhuangT", "0");
        }, "juZhD", "bianGYY");
        record(server, "rygl/sqgyfw", "getShQGYFWList", this::attachments, "riQ", "shiCh", "diD", "neiR", "biaoX");
        record(server, "rygl/wcqk", "getWChQKList", row -> {
            LocalDate out = date(row.get("waiChShJ").getAsString());
            LocalDate back = date(row.get("fanHShJ").getAsString());
            row.addProperty("waiChTSh", out == null || back == null ? "" : String.valueOf(ChronoUnit.DAYS.between(out, back) + 1));
            row.add("wcmddszs", row.get("muDD"));
            row.addProperty("wcmddszd", "");
            row.addProperty("wcmddszx", "");
        }, "shenQShJ", "waiChShJ", "fanHShJ", "waiChShY", "muDD");
        record(server, "rygl/xlzxfw", "getXLZXFWList", row -> { }, "riQ", "shiCh", "diD", "xinLZXFSh.id", "ziXWT", "ziXJieG");
        record(server, "rygl/tfsjqk", "getTFShJQKList", this::attachments, "shiJ", "neiR");
        server.route("rest/tsrq/xsry/caij/getListByStaffId", this::caijList);
        server.route("rest/tsrq/xsry/caij/detail/*", this::caijDetail);
        server.route("rest/tsrq/xsry/caij", this::caij);
    }

    /** {data: [person]}: the people of one type in the grid of the staff member asking. */
    private Object people(StubServer.Req req) {
        JsonObject staff = store.find("staff", "id", req.p("clientStaffId"));
        if (staff == null) {
            return StubServer.Reply.error(400, "400", "工作人员不存在");
        }
        List<JsonObject> data = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("tsrqry")) {
                if (row.get("renYLX").getAsString().equals(req.p("renyLX"))
                        && row.get("climecode").getAsString().startsWith(staff.get("climecode").getAsString())) {
                    data.add(row);
                }
            }
        }
        return data(data);
    }

    private Object person(String id, String renYLX) {
        JsonObject row = store.find("tsrqry", "id", id);
        if (row == null || !row.get("renYLX").getAsString().equals(renYLX)) {
            return StubServer.Reply.error(404, "404", "人员不存在");
        }
        return row;
    }

    /** The date must fall in the person's correction period (1) or after-care period (2): code "1000" when it does. */
    private Object validate(StubServer.Req req) {
        Object found = person(req.wild.get(0), req.p("rylx"));
        if (!(found instanceof JsonObject)) {
            return found;
        }
        JsonObject row = (JsonObject) found;
        boolean jiaozheng = req.p("rylx").equals("1");
        LocalDate day = date(req.p("date"));
        LocalDate from = date(row.get(jiaozheng ? "jiaoZhQZhRQ" : "shiFRQ").getAsString());
        LocalDate to = date(row.get(jiaozheng ? "jiaoZhJZhRQ" : "jieChBJRQ").getAsString());
        Map<String, String> reply = new LinkedHashMap<>();
        if (day == null) {
            reply.put("code", "1002");
            reply.put("msg", "格式不正确");
        } else if (day.isBefore(from) || day.isAfter(to)) {
            reply.put("code", "1001");
            reply.put("msg", jiaozheng ? "不在矫正期内" : "不在帮教期内");
        } else {
            reply.put("code", "1000");
            reply.put("msg", "校验通过");
        }
        return reply;
    }

    /**
     * A kind of record: POST rest/tsrq/PATH stores one for a person ({id} back), GET
     * rest/tsrq/client/LIST/{renYid} lists a person's records, newest first. "x.id" params become
     * {x: {id, name}} from the "tsrqDicts" table; fill adds what the server works out.
     */
    private void record(StubServer server, String path, String list, Consumer<JsonObject> fill, String... required) {
        String table = "tsrq_" + path.substring(path.lastIndexOf('/') + 1);
        server.route("rest/tsrq/" + path, req -> {
            Object person = person(req.p("renYid"), req.p("renYLX"));
            if (!(person instanceof JsonObject)) {
                return person;
            }
            if (!req.p("clientStaffId").equals(req.token.staffId)) {
                return StubServer.Reply.error(403, "403", "无权操作");
            }
            List<String> names = new ArrayList<>();
            Collections.addAll(names, "tianBRY", "tianBRQ");
            Collections.addAll(names, required);
            for (String name : names) {
                if (req.p(name).trim().isEmpty()) {
                    return StubServer.Reply.error(400, "400", name + "不能为空");
                }
            }
            JsonObject row = new JsonObject();
            for (String name : req.params.keySet()) {
                if (name.equals("access_token")) {
                    continue;
                }
                if (name.endsWith(".id")) {
                    String kind = name.substring(0, name.length() - 3);
                    JsonObject item = null;
                    for (JsonObject d : store.table("tsrqDicts")) {
                        if (d.get("kind").getAsString().equals(kind) && d.get("id").getAsString().equals(req.p(name))) {
                            item = d;
                        }
                    }
                    if (item == null) {
                        return StubServer.Reply.error(400, "400", kind + "不正确");
                    }
                    row.add(kind, item);
                } else {
                    row.addProperty(name, req.p(name));
                }
            }
            fill.accept(row);
            store.insert(table, row);
            Map<String, String> reply = new LinkedHashMap<>();
            reply.put("id", row.get("id").getAsString());
            return reply;
        });
        server.route("rest/tsrq/client/" + list + "/*", req -> {
            List<JsonObject> data = new ArrayList<>();
            synchronized (store) {
                for (JsonObject row : store.table(table)) {
                    if (row.get("renYid").getAsString().equals(req.wild.get(0))
                            && (req.p("renyLX").isEmpty() || row.get("renYLX").getAsString().equals(req.p("renyLX")))) {
                        data.add(0, row);
                    }
                }
            }
            return data(data);
        });
    }

    /** attchId "id1,id2" of uploaded files becomes attList [{id, fileName}]. */
    private void attachments(JsonObject row) {
        JsonArray list = new JsonArray();
        if (row.has("attchId")) {
            for (String id : row.get("attchId").getAsString().split(",")) {
                Store.StoredFile file;
                synchronized (store) {
                    file = store.files.get(id);
                }
                if (file != null) {
                    JsonObject att = new JsonObject();
                    att.addProperty("id", file.id);
                    att.addProperty("fileName", file.fileName);
                    list.add(att);
                }
            }
        }
        row.add("attList", list);
    }

    /** Collects a released person for a house: the form's codes are kept with their names for the views. */
    private Object caij(StubServer.Req req) {
        if (!req.p("clientStaffId").equals(req.token.staffId)) {
            return StubServer.Reply.error(403, "403", "无权操作");
        }
        Map<String, String> reply = new LinkedHashMap<>();
        for (String name : new String[]{"fangWXXId", "shenfzhh", "xingm", "xingb", "hujd", "chushrq"}) {
            if (req.p(name).trim().isEmpty()) {
                return StubServer.Reply.error(400, "400", name + "不能为空");
            }
        }
        if (store.find("xsry_caij", "shenfzhh", req.p("shenfzhh")) != null) {
            reply.put("code", "1001");
            reply.put("msg", "该人员已采集");
            return reply;
        }
        JsonObject houseV = new JsonObject();
        for (String name : new String[]{"shenfzhh", "xingm", "chushrq", "gongzdw", "shoujh"}) {
            houseV.addProperty(name, req.p(name));
        }
        houseV.addProperty("xingb", req.p("xingb").equals("1") ? "男" : "女");
        JsonObject renKV = new JsonObject();
        renKV.addProperty("xingb", houseV.get("xingb").getAsString());
        renKV.addProperty("hujd", RenFangApi.regionNames(store, req.p("hujd")));
        for (String kind : new String[]{"minz", "wenhchd", "hukxzh", "zhengzhmm"}) {
            renKV.addProperty(kind, RenFangApi.dictName(store, kind, req.p(kind)));
        }
        JsonObject row = new JsonObject();
        row.addProperty("clientStaffId", req.p("clientStaffId"));
        row.addProperty("fangWXXId", req.p("fangWXXId"));
        row.addProperty("renkid", req.p("id"));
        row.addProperty("shenfzhh", req.p("shenfzhh"));
        row.add("houseV", houseV);
        row.add("renKV", renKV);
        store.insert("xsry_caij", row);
        reply.put("code", "1000");
        reply.put("msg", "保存成功");
        return reply;
    }

    private Object caijList(StubServer.Req req) {
        List<JsonObject> data = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("xsry_caij")) {
                if (row.get("clientStaffId").getAsString().equals(req.p("clientStaffId"))) {
                    data.add(row);
                }
            }
        }
        return data(data);
    }

    private Object caijDetail(StubServer.Req req) {
        JsonObject row = store.find("xsry_caij", "id", req.wild.get(0));
        return row != null ? row : StubServer.Reply.error(404, "404", "信息不存在");
    }

    private static Map<String, Object> data(List<JsonObject> rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", rows);
        return reply;
    }

    /** The date part of "2024-3-5", "2024-03-05" or "2024-3-5  8:30:00"; null when it is none. */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().split("\\s+")[0], DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
