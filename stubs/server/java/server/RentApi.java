/* Rental-housing paths of the back-end stand-in (see StubServer): the rental address tree, a rental with its
 * owner and landlord ("rentHouses", "rentOwners"), its renters ("rentPeople") with their companions, spouse,
 * family-planning and employment records ("rentCompanions", "rentSpouses", "rentJiSheng", "rentJiuYe"). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RentApi {
    private static final String P = "rest/hljb/client/";
    private final Store store;

    RentApi(StubServer server) {
        store = server.store;
        server.route(P + "getAllFangWXX", this::tree);
        server.route(P + "getFangWXX", this::house);
        server.route(P + "getFangDFZhXX", this::owners);
        server.route(P + "editFDFZhXX", this::editOwners);
        server.route(P + "getZuFRYXX", this::renters);
        server.route(P + "getDetailByZhuFRYID", this::detail);
        server.route(P + "editRenYXX", this::editRenter);
        server.route(P + "delRenYXX", this::deleteRenter);
        server.route(P + "getSuiXRY", req -> list("rentCompanions", "feiBDHJRId", req.p("ryxxid")));
        server.route(P + "editSuiXRY", this::editCompanion);
        server.route(P + "delSuiXRY", req -> store.remove("rentCompanions", req.p("id")) ? ok(req.p("id"))
                : StubServer.Reply.error(404, "404", "没有该随行人员"));
        server.route(P + "getPeiOXX", req -> spouse(record("rentSpouses", req)));
        server.route(P + "editPeiOXX", req -> edit("rentSpouses", req));
        server.route(P + "delPeiOXX", req -> delete("rentSpouses", req));
        server.route(P + "getJiShXX", req -> jiSheng(record("rentJiSheng", req)));
        server.route(P + "editJiShXX", req -> edit("rentJiSheng", req));
        server.route(P + "delJiShXX", req -> delete("rentJiSheng", req));
        server.route(P + "getJiuYXX", req -> jiuYe(record("rentJiuYe", req)));
        server.route(P + "editJiuYXX", req -> edit("rentJiuYe", req));
        server.route(P + "delJiuYXX", req -> delete("rentJiuYe", req));
    }

    /** The staff member's region, its 楼院 and their rentals (the only clickable nodes). */
    private Object tree(StubServer.Req req) {
        String code = req.p("climecode");
        if (code.isEmpty()) {
            return StubServer.Reply.error(400, "400", "climecode 不能为空");
        }
        Map<String, JsonObject> buildings = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject house : store.table("rentHouses")) {
                if (!s(house, "climecode").startsWith(code)) {
                    continue;
                }
                JsonObject clime = house.getAsJsonObject("czClime");
                JsonObject building = buildings.computeIfAbsent(s(clime, "id"), id -> node(id, s(clime, "quklpname"), "0"));
                building.getAsJsonArray("subList").add(node(s(house, "id"), address(house), "1"));
            }
        }
        JsonObject region = store.find("regions", "climecode", code);
        JsonObject root = node(code, region == null ? code : s(region, "climename"), "0");
        for (JsonObject building : buildings.values()) {
            root.getAsJsonArray("subList").add(building);
        }
        return data(root);
    }

    private Object house(StubServer.Req req) {
        JsonObject house = store.find("rentHouses", "id", req.p("id"));
        if (house == null) {
            return StubServer.Reply.error(404, "404", "没有该房屋信息");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", s(house, "id"));
        JsonObject fangWXX = new JsonObject();
        for (String key : new String[]{"czClime", "danY", "louC", "menPH"}) {
            fangWXX.add(key, house.get(key));
        }
        reply.add("fangWXX", fangWXX);
        reply.add("fangZhXX", person(store.find("rentOwners", "id", s(house, "fangZhXXId"))));
        reply.add("fangDXX", person(store.find("rentOwners", "id", s(house, "fangDXXId"))));
        return reply;
    }

    /** Owners (flg "1") or landlords (any other flg) to choose from, the chosen one checked; zfxx is the rental's owner form. */
    private Object owners(StubServer.Req req) {
        JsonObject house = store.find("rentHouses", "id", req.p("id"));
        if (house == null) {
            return StubServer.Reply.error(404, "404", "没有该房屋信息");
        }
        boolean owners = req.p("flg").equals("1");
        String chosen = req.params.containsKey("fdxxid") ? req.p("fdxxid") : s(house, owners ? "fangZhXXId" : "fangDXXId");
        JsonArray fdList = new JsonArray();
        synchronized (store) {
            for (JsonObject row : store.table("rentOwners")) {
                if (s(row, "flg").equals("1") == owners) {
                    JsonObject item = person(row);
                    item.addProperty("check", s(row, "id").equals(chosen));
                    fdList.add(item);
                }
            }
        }
        JsonObject zfxx = person(store.find("rentOwners", "id", s(house, "fangZhXXId")));
        zfxx = zfxx == null ? new JsonObject() : zfxx;
        zfxx.addProperty("id", s(house, "id"));
        zfxx.add("fangDFZhYZh", house.get("fangDFZhYZh"));
        zfxx.add("shiFZZh", house.get("shiFZZh"));
        JsonObject reply = new JsonObject();
        reply.add("zfxx", zfxx);
        reply.add("fdList", fdList);
        return reply;
    }

    /**
     * Sets the rental's owner (fangZhXX.id) or landlord (fangDXX.id). The owner form sends the flags and, unless
     * the owner is the landlord, the owner's details: the person with that ID number, or a new one.
     */
    private Object editOwners(StubServer.Req req) {
        JsonObject house = store.find("rentHouses", "id", req.p("id"));
        if (house == null) {
            return StubServer.Reply.error(404, "404", "没有该房屋信息");
        }
        for (String key : new String[]{"fangZhXX.id", "fangDXX.id"}) {
            if (!req.p(key).isEmpty() && store.find("rentOwners", "id", req.p(key)) == null) {
                return StubServer.Reply.error(404, "404", "没有该房主或房东");
            }
        }
        synchronized (store) {
            if (!req.p("fangZhXX.id").isEmpty()) {
                house.addProperty("fangZhXXId", req.p("fangZhXX.id"));
            }
            if (!req.p("fangDXX.id").isEmpty()) {
                house.addProperty("fangDXXId", req.p("fangDXX.id"));
            }
            if (req.params.containsKey("fangDFZhYZh")) {
                house.addProperty("fangDFZhYZh", req.i("fangDFZhYZh", 0));
                house.addProperty("shiFZZh", req.i("shiFZZh", 0));
            }
            if (req.p("fangDFZhYZh").equals("1")) {
                house.addProperty("fangZhXXId", s(house, "fangDXXId"));
            } else if (!req.p("fangZhXm").isEmpty()) {
                JsonObject owner = store.find("rentOwners", "fangZhShFZhH", req.p("fangZhShFZhH"));
                if (owner == null) {
                    owner = store.insert("rentOwners", new JsonObject());
                    owner.addProperty("flg", "1");
                }
                owner.addProperty("fangZhXm", req.p("fangZhXm"));
                owner.addProperty("xingb", req.p("fangZhXB.code"));
                owner.addProperty("fangZhShFZhH", req.p("fangZhShFZhH"));
                owner.addProperty("fangZhLXDH", req.p("fangZhLXDH"));
                owner.addProperty("fangZhQDZhAZRBZhSh", req.i("fangZhQDZhAZRBZhSh", 0));
                house.addProperty("fangZhXXId", s(owner, "id"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", s(house, "id"));
        return reply;
    }

    /** The renters of a rental, each with its companions. */
    private Object renters(StubServer.Req req) {
        JsonArray zfryList = new JsonArray();
        synchronized (store) {
            for (JsonObject row : store.table("rentPeople")) {
                if (s(row, "chuZFId").equals(req.p("id"))) {
                    JsonObject renkV = new JsonObject();
                    renkV.addProperty("xingm", s(row, "renk.xingm"));
                    renkV.addProperty("xingb", sex(s(row, "renk.xingb")));
                    renkV.addProperty("chushrqStr", s(row, "renk.chushrq"));
                    renkV.addProperty("shenfzhhStr", mask(s(row, "renk.shenfzhh"), 6, 4));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", s(row, "id"));
                    item.add("renkV", renkV);
                    item.add("suiXRYList", list("rentCompanions", "feiBDHJRId", s(row, "id")).get("list"));
                    zfryList.add(item);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("zfryList", zfryList);
        return reply;
    }

    /** A renter as stored (the form's names) turned into the detail the screens read, with names for the codes. */
    private Object detail(StubServer.Req req) {
        JsonObject row = store.find("rentPeople", "id", req.p("id"));
        if (row == null) {
            return StubServer.Reply.error(404, "404", "没有该人员信息");
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "chuZFId", "weiM16ZhS", "huJSZDPChS", "laiYDCode", "jinJLXRXM",
                "jinJLXRGDDH", "jinJLXRYDDH", "shenG", "tiZh", "canJZhBH"}) {
            d.addProperty(key, s(row, key));
        }
        d.add("shenLYY", named("shenlyy", s(row, "shenLYYId")));
        d.add("xueX", named("xuex", s(row, "xueXId")));
        d.add("jianKZhK", named("jiankzhk", s(row, "jianKZhKId")));
        d.add("juZhFSH", named("juzhfsh", s(row, "juZhFSHId")));
        d.add("juZhSHY", named("juzhshy", s(row, "juZhSHYId")));
        JsonObject jiuyzhk = new JsonObject();
        jiuyzhk.addProperty("name", mc("jiuyzhk", s(row, "renk.jiuyzhk")));
        d.add("jiuyzhk", jiuyzhk);
        JsonObject renk = new JsonObject();
        for (String key : new String[]{"hujd", "guddh", "shoujh", "minz"}) {
            renk.addProperty(key, s(row, "renk." + key));
        }
        d.add("renk", renk);
        JsonObject renkV = new JsonObject();
        for (String key : new String[]{"shenfzhh", "xingm", "cengym"}) {
            renkV.addProperty(key, s(row, "renk." + key));
        }
        renkV.addProperty("xingb", sex(s(row, "renk.xingb")));
        renkV.addProperty("chushrqStr", s(row, "renk.chushrq"));
        renkV.addProperty("hujd", place(s(row, "renk.hujd")));
        for (String key : new String[]{"minz", "wenhchd", "zhengzhmm"}) {
            renkV.addProperty(key, mc(key, s(row, "renk." + key)));
        }
        d.add("renkV", renkV);
        JsonObject append = new JsonObject();
        append.addProperty("huJXZh", s(row, "append.huJXZh"));
        JsonObject zongJXY = new JsonObject();
        zongJXY.addProperty("xinYZJMCh", mc("xinyzj", s(row, "append.zongJXY.code")));
        append.add("zongJXY", zongJXY);
        JsonObject hunYZhK = new JsonObject();
        hunYZhK.addProperty("hunyzhk", mc("hyzk", s(row, "append.hunYZhK.code")));
        append.add("hunYZhK", hunYZhK);
        d.add("append", append);
        JsonObject laiYD = new JsonObject();
        laiYD.addProperty("shengshxxc", place(s(row, "laiYDCode")));
        d.add("laiYD", laiYD);
        JsonObject house = store.find("rentHouses", "id", s(row, "chuZFId"));
        d.add("chuZF", house == null ? null : house.get("chuZF"));
        return d;
    }

    private Object editRenter(StubServer.Req req) {
        JsonObject row;
        if (req.p("id").isEmpty()) {
            if (store.find("rentHouses", "id", req.p("chuZFId")) == null) {
                return StubServer.Reply.error(404, "404", "没有该房屋信息");
            }
            row = new JsonObject();
        } else if ((row = store.find("rentPeople", "id", req.p("id"))) == null) {
            return StubServer.Reply.error(404, "404", "没有该人员信息");
        }
        if (req.p("renk.shenfzhh").isEmpty() || req.p("renk.xingm").isEmpty()) {
            return StubServer.Reply.error(400, "400", "身份证号和姓名不能为空");
        }
        copy(req, row);
        if (req.p("id").isEmpty()) {
            store.insert("rentPeople", row);
        }
        return ok(s(row, "id"));
    }

    /** A renter goes with the records that hang on it. */
    private Object deleteRenter(StubServer.Req req) {
        if (!store.remove("rentPeople", req.p("id"))) {
            return StubServer.Reply.error(404, "404", "没有该人员信息");
        }
        synchronized (store) {
            store.table("rentCompanions").removeIf(row -> s(row, "feiBDHJRId").equals(req.p("id")));
            for (String table : new String[]{"rentSpouses", "rentJiSheng", "rentJiuYe"}) {
                store.table(table).removeIf(row -> s(row, "ryxxid").equals(req.p("id")));
            }
        }
        return ok(req.p("id"));
    }

    private Object editCompanion(StubServer.Req req) {
        if (store.find("rentPeople", "id", req.p("feiBDHJRId")) == null) {
            return StubServer.Reply.error(404, "404", "没有该租房人员");
        }
        if (req.p("xingM").isEmpty()) {
            return StubServer.Reply.error(400, "400", "姓名不能为空");
        }
        JsonObject row = req.p("id").isEmpty() ? new JsonObject() : store.find("rentCompanions", "id", req.p("id"));
        if (row == null) {
            return StubServer.Reply.error(404, "404", "没有该随行人员");
        }
        copy(req, row);
        if (req.p("id").isEmpty()) {
            store.insert("rentCompanions", row);
        }
        return ok(s(row, "id"));
    }

    /** The one record of a table that belongs to the renter ryxxid, or {} when there is none. */
    private JsonObject record(String table, StubServer.Req req) {
        JsonObject row = store.find(table, "ryxxid", req.p("ryxxid"));
        return row == null ? new JsonObject() : row.deepCopy();
    }

    /** Saves a renter's record of this table; a renter has at most one, so a save without id updates the one there is. */
    private Object edit(String table, StubServer.Req req) {
        if (store.find("rentPeople", "id", req.p("ryxxid")) == null) {
            return StubServer.Reply.error(404, "404", "没有该租房人员");
        }
        JsonObject row = store.find(table, "ryxxid", req.p("ryxxid"));
        if (row == null) {
            row = store.insert(table, new JsonObject());
        }
        copy(req, row);
        return ok(s(row, "id"));
    }

    private Object delete(String table, StubServer.Req req) {
        JsonObject row = store.find(table, "ryxxid", req.p("ryxxid"));
        if (row == null) {
            return StubServer.Reply.error(404, "404", "没有该信息");
        }
        store.remove(table, s(row, "id"));
        return ok(s(row, "id"));
    }

    private JsonObject spouse(JsonObject row) {
        row.add("peiojiuyzhk", nameOnly(mc("jiuyzhk", s(row, "jiuyzhk"))));
        return row;
    }

    private JsonObject jiSheng(JsonObject row) {
        row.add("huaiYBYQK", named("huaiybyqk", s(row, "huaiYBYQKId")));
        numbers(row, "ziNShNan", "ziNShNv", "zhengCN", "zhengCW");
        return row;
    }

    private JsonObject jiuYe(JsonObject row) {
        row.add("danWLX", named("danwlx", s(row, "danWLXId")));
        row.add("hangYLB", named("hylbList", s(row, "hangYLBId")));
        row.add("laoDHT", named("laodht", s(row, "laoDHTId")));
        row.add("zhiCh", named("zhich", s(row, "zhiChId")));
        JsonObject zhiYJNDJ = new JsonObject();
        zhiYJNDJ.addProperty("zhiYZGDJ", dictName("zyjnList", s(row, "zhiYJNDJId")));
        row.add("zhiYJNDJ", zhiYJNDJ);
        numbers(row, "yongGRSh");
        return row;
    }

    /** Counts are stored as typed; an empty one is no count. */
    private static void numbers(JsonObject row, String... keys) {
        for (String key : keys) {
            String value = s(row, key);
            row.remove(key);
            if (value.matches("\\d+")) {
                row.addProperty(key, Integer.parseInt(value));
            }
        }
    }

    /** The name of a rental dictionary item (dicList: items of id and name), as {id, name}, or null. */
    private JsonElement named(String kind, String id) {
        String name = dictName(kind, id);
        if (name.isEmpty()) {
            return null;
        }
        JsonObject item = nameOnly(name);
        item.addProperty("id", id);
        return item;
    }

    private static JsonObject nameOnly(String name) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        return item;
    }

    private String dictName(String kind, String id) {
        return label("dicts2", kind, "id", id, "name");
    }

    /** The name of a household dictionary item (getAllDictData: items of code and mc). */
    private String mc(String kind, String code) {
        return label("dicts", kind, "code", code, "mc");
    }

    private String label(String table, String kind, String idField, String id, String nameField) {
        synchronized (store) {
            for (JsonObject item : store.table(table)) {
                if (s(item, "kind").equals(kind) && s(item, idField).equals(id)) {
                    return s(item, nameField);
                }
            }
        }
        return "";
    }

    /** A region's full name, province first, from the regions table. */
    private String place(String code) {
        String name = "";
        for (JsonObject region; !code.isEmpty() && (region = store.find("regions", "climecode", code)) != null;
                code = s(region, "parentcode")) {
            name = s(region, "climename") + name;
        }
        return name;
    }

    /** An owner or landlord as the screens read it: sex as code and name, ID number and phone also masked. */
    private static JsonObject person(JsonObject row) {
        if (row == null) {
            return null;
        }
        JsonObject p = row.deepCopy();
        JsonObject xb = new JsonObject();
        xb.addProperty("code", s(row, "xingb"));
        xb.addProperty("xingb", sex(s(row, "xingb")));
        p.add("fangZhXB", xb);
        p.addProperty("fangZhShFZhHStr", mask(s(row, "fangZhShFZhH"), 6, 4));
        p.addProperty("fangZhLXDHStr", mask(s(row, "fangZhLXDH"), 3, 4));
        return p;
    }

    private static String sex(String code) {
        return code.isEmpty() ? "" : code.equals("1") ? "男" : "女";
    }

    private static String mask(String text, int head, int tail) {
        if (text.length() <= head + tail) {
            return text;
        }
        return text.substring(0, head) + text.substring(head, text.length() - tail).replaceAll(".", "*")
                + text.substring(text.length() - tail);
    }

    private static JsonObject node(String id, String name, String clickable) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        node.addProperty("clickable", clickable);
        node.add("subList", new JsonArray());
        return node;
    }

    /** 2单元3层302 */
    private static String address(JsonObject house) {
        return s(house, "danY") + "单元" + s(house, "louC") + "层" + s(house, "menPH");
    }

    private JsonObject list(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject row : store.table(table)) {
                if (s(row, field).equals(value)) {
                    rows.add(row);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", rows);
        return reply;
    }

    /** Keeps the posted fields under the names they were posted with. */
    private static void copy(StubServer.Req req, JsonObject row) {
        for (Map.Entry<String, List<String>> e : req.params.entrySet()) {
            if (!e.getKey().equals("access_token") && !e.getKey().equals("id") && !e.getKey().equals("_method")) {
                row.addProperty(e.getKey(), e.getValue().get(0));
            }
        }
    }

    private static Object ok(String id) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("code", "1000");
        reply.put("msg", "操作成功");
        reply.put("id", id);
        return reply;
    }

    private static JsonObject data(JsonObject root) {
        JsonArray data = new JsonArray();
        data.add(root);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static String s(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
