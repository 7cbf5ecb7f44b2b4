/*
 * House and people paths of the back-end stand-in (see StubServer): the address tree and houses, the
 * population ("people", found by ID number), owners, residents, foreigners, and each resident's 户籍, 党员,
 * 健康, 流入, 留守 and 租赁 records. Codes are stored; names come from the dictionaries and regions.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RenFangApi {
    private static final String X = "rest/wggl/rkzf/xxcj/";
    private static final String J = "rest/wggl/rkzf/jzhrkxx/";
    /** Person fields that hold a dictionary code: field, dictionary. */
    private static final String[][] RKXX_DICTS = {{"minz", "minz"}, {"hukxzh", "hukxzh"}, {"zhengzhmm", "zhengzhmm"},
            {"wenhchd", "wenhchd"}, {"jiuyzhk", "jiuyzhk"}};
    private static final String[][] APPEND_DICTS = {{"zhiylb", "zhiylb"}, {"xinyzj", "xinyzj"}, {"hunyzhk", "hyzk"}};
    private static final String[] APPEND_FIELDS = {"zhiy", "techah", "bingyzhk", "hujxzh", "shifzhdgzhry"};
    private static final String[] LIUSHOU_TYPES = {"01", "留守儿童", "02", "留守妇女", "03", "留守老人"};
    private static final String[] BANZHENG_TYPES = {"01", "暂住证", "02", "居住证", "03", "未办"};

    private final Store store;

    RenFangApi(StubServer server) {
        store = server.store;
        server.route(X + "getAllFangWXX", req -> obj("data", tree(req.p("climecode"))));
        server.route("rest/wggl/rkzf/rfgxgl/getFwList", this::houseList);
        server.route(X + "getFangWXX4Once", this::house);
        server.route(X + "getZhuFGLXX", this::people);
        server.route(X + "getRenKByCardNo", req -> personReply(store, store.find("people", "shenfzhh", req.p("cardNo"))));
        server.route(X + "validateWuZhXX", req -> code(owner(req.p("fwid"), req.p("shenfzhh")) == null ? 0 : 1));
        server.route(X + "getWuZhRKXXById", req -> {
            JsonObject owner = store.find("owners", "id", req.p("id"));
            return owner == null ? notFound("屋主") : personReply(store, store.find("people", "id", s(owner, "renkid")));
        });
        server.route(X + "editWuZhXX", this::editOwner);
        server.route(X + "deleteWuZhXXById", req -> remove("owners", req.p("id")));
        server.route(X + "validateZhuFXX", this::validateResident);
        server.route(X + "editJiBXX", this::editResident);
        server.route(X + "getRenKXXByZhFId", this::resident);
        server.route(X + "deleteZhuFRYXXById", req -> remove("0".equals(req.p("jwry")) ? "foreigners" : "residents", req.p("id")));
        server.route(X + "editJWRYXX", this::editForeigner);

        server.route(X + "getHuJXXByZhuFId", req -> reply(store.find("hujis", "zhuFGLId", req.p("zfid")), this::huji));
        server.route(X + "editHJRKXX", req -> {
            Object row = save(req, "hujis", "zhuFGLId", "huH", "huZhXM");
            return row instanceof JsonObject ? obj("renKID", s((JsonObject) row, "renKID")) : row;
        });
        server.route(X + "delHuJRK", req -> {
            synchronized (store) {
                store.table("hujis").removeIf(row -> s(row, "renKID").equals(req.p("id")));
            }
            return "";
        });
        server.route(X + "getLiuDRKByZhuFId", req -> reply(store.find("liuru", "zhuFGLId", req.p("zfid")), this::liuru));
        server.route(X + "editLDRKXX", req -> idOf(save(req, "liuru", "zhuFGLId", "liuRYY.code", "zhuSLX.code")));
        server.route(X + "delLiuDRK", req -> remove("liuru", req.p("id")));
        server.route(X + "getLiuShRYByZhuFId", req -> {
            JsonObject row = store.find("liushou", "zhuFGLId", req.p("zfid"));
            return row == null ? new JsonObject() : liushou(row);
        });
        server.route(X + "editLShRYXX", req -> idOf(save(req, "liushou", "zhuFGLId", "liuShRYLX.code", "jinJLXRXM", "jinJLXRDH")));
        server.route(X + "delLiuShRY", req -> remove("liushou", req.p("id")));
        server.route(X + "getChuZhFXXByZhuFId", this::zulin);
        server.route(X + "editChZFXX", this::editZulin);
        server.route(X + "delChuZF", req -> remove("zulin", req.p("id")));

        server.route(J + "getDangYXXByZhFId", req -> reply(partyMember(req.p("zhuFId")), this::dangyuan));
        server.route(J + "postDYXX", this::editDangyuan);
        server.route(J + "delDYXX", req -> remove("dangyuan", req.p("id")));
        server.route(J + "getDangZZhList", req -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject row : rows("partybranches")) {
                if (s(row, "dangZZhMCh").contains(req.p("name"))) {
                    data.add(row);
                }
            }
            return obj("data", Store.array(data));
        });
        server.route(J + "getJianKDAByZhFId", req -> reply(store.find("jiankang", "zhuFId", req.p("zhuFId")), row -> row));
        server.route(J + "postJKDA", req -> idOf(save(req, "jiankang", "zhuFId", "jiBLX")));
        server.route(J + "delJKDA", req -> remove("jiankang", req.p("id")));
    }

    // ---- population, shared with other parts: a person by id or ID number, saved from form fields ----

    /** Saves a person from field -> value (stored under the lower-case field names): by id, else by ID number, else new. */
    public static JsonObject savePerson(Store store, String id, Map<String, String> fields) {
        synchronized (store) {
            JsonObject person = id == null || id.isEmpty() ? null : store.find("people", "id", id);
            if (person == null && fields.get("shenfzhh") != null) {
                person = store.find("people", "shenfzhh", fields.get("shenfzhh"));
            }
            if (person == null) {
                person = store.insert("people", new JsonObject());
            }
            for (Map.Entry<String, String> e : fields.entrySet()) {
                person.addProperty(e.getKey(), e.getValue());
            }
            return person;
        }
    }

    /** A person as the lookups answer it (ShenfenBean / JiBenBean): rkxx with names and codes, rkappend. */
    public static JsonObject personReply(Store store, JsonObject p) {
        JsonObject rkxx = new JsonObject();
        JsonObject rkappend = new JsonObject();
        if (p != null) {
            for (String f : new String[]{"id", "shenfzhh", "xingm", "chushrq", "shoujh", "gongzdw", "cengym", "zhiw", "attachmentphotoid"}) {
                if (p.has(f) && !s(p, f).isEmpty()) {
                    rkxx.addProperty(f, s(p, f));
                }
            }
            rkxx.addProperty("xingbcode", s(p, "xingb"));
            rkxx.addProperty("xingb", "1".equals(s(p, "xingb")) ? "男" : "2".equals(s(p, "xingb")) ? "女" : "");
            rkxx.addProperty("hujdcode", s(p, "hujd"));
            rkxx.addProperty("hujd", regionNames(store, s(p, "hujd")));
            for (String[] d : RKXX_DICTS) {
                rkxx.addProperty(d[0] + "code", s(p, d[0]));
                rkxx.addProperty(d[0], dictName(store, d[1], s(p, d[0])));
            }
            rkappend.addProperty("renkid", s(p, "id"));
            for (String[] d : APPEND_DICTS) {
                rkappend.addProperty(d[0] + "code", s(p, d[0]));
                rkappend.addProperty(d[0], dictName(store, d[1], s(p, d[0])));
            }
            for (String f : APPEND_FIELDS) {
                rkappend.addProperty(f, s(p, f));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("rkxx", rkxx);
        reply.add("rkappend", rkappend);
        return reply;
    }

    /** The name of a code in one list of the cached dictionaries ("dicts" table: rows {kind, code, mc}). */
    static String dictName(Store store, String dict, String code) {
        synchronized (store) {
            for (JsonObject row : store.table("dicts")) {
                if (s(row, "kind").equals(dict) && s(row, "code").equals(code)) {
                    return s(row, "mc");
                }
            }
        }
        return "";
    }

    /** The names of a region code and its parents, province first: 140106 gives 山西省太原市迎泽区. */
    static String regionNames(Store store, String code) {
        StringBuilder names = new StringBuilder();
        for (int len : new int[]{2, 4, 6, 9, 12, 15, 19}) {
            JsonObject region = code.length() >= len ? store.find("regions", "climecode", code.substring(0, len)) : null;
            if (region != null) {
                names.append(s(region, "climename"));
            }
        }
        return names.toString();
    }

    // ---- houses ----

    /** The regions below climecode, each with its sub-regions and houses; a house is a clickable leaf. */
    private JsonArray tree(String climecode) {
        JsonArray nodes = new JsonArray();
        for (JsonObject region : rows("regions")) {
            if (s(region, "parentcode").equals(climecode) && !climecode.isEmpty()) {
                JsonObject node = node(s(region, "climename"), region.has("climeid") ? s(region, "climeid") : s(region, "climecode"), "0");
                node.add("subList", tree(s(region, "climecode")));
                nodes.add(node);
            }
        }
        for (JsonObject house : rows("houses")) {
            if (s(house, "climecode").equals(climecode)) {
                nodes.add(node(address(house), s(house, "id"), "1"));
            }
        }
        return nodes;
    }

    private Object houseList(StubServer.Req req) {
        JsonObject region = req.p("louYId").isEmpty() ? null : store.find("regions", "climeid", req.p("louYId"));
        String code = region != null ? s(region, "climecode") : req.p("climeCode");
        JsonArray data = new JsonArray();
        for (JsonObject house : rows("houses")) {
            if (!code.isEmpty() && s(house, "climecode").startsWith(code)) {
                data.add(node(regionName(s(house, "climecode")) + address(house), s(house, "id"), "1"));
            }
        }
        return obj("data", data);
    }

    private Object house(StubServer.Req req) {
        JsonObject house = store.find("houses", "id", req.p("id"));
        if (house == null) {
            return notFound("房屋");
        }
        JsonObject fwxx = house.deepCopy();
        JsonObject czClime = new JsonObject();
        czClime.addProperty("climecode", s(house, "climecode"));
        czClime.addProperty("quklpname", regionName(s(house, "climecode")));
        fwxx.add("czClime", czClime);
        List<JsonObject> residents = byField("residents", "fangWXXId", s(house, "id"));
        JsonObject ryxx = new JsonObject();
        ryxx.addProperty("hjrk", count(residents, "hujis", "zhuFGLId"));
        ryxx.addProperty("ldrk", count(residents, "liuru", "zhuFGLId"));
        ryxx.addProperty("lsry", count(residents, "liushou", "zhuFGLId"));
        ryxx.addProperty("zfry", count(residents, "zulin", "zhuFGLId"));
        ryxx.addProperty("jkzk", count(residents, "jiankang", "zhuFId"));
        int dyxx = 0;
        for (JsonObject r : residents) {
            dyxx += partyMember(s(r, "id")) != null ? 1 : 0;
        }
        ryxx.addProperty("dyxx", dyxx);
        ryxx.addProperty("jwry", byField("foreigners", "fangWXXId", s(house, "id")).size());
        JsonArray wzhxx = new JsonArray();
        for (JsonObject owner : byField("owners", "fangWXXId", s(house, "id"))) {
            JsonObject row = obj("id", s(owner, "id"));
            row.addProperty("fangWXXId", s(owner, "fangWXXId"));
            row.add("renk", personReply(store, store.find("people", "id", s(owner, "renkid"))).get("rkxx"));
            wzhxx.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("fwxx", fwxx);
        reply.add("ryxx", ryxx);
        reply.add("wzhxx", wzhxx);
        return reply;
    }

    private Object people(StubServer.Req req) {
        JsonArray jwry = new JsonArray();
        for (JsonObject f : byField("foreigners", "fangWXXId", req.p("fwid"))) {
            jwry.add(foreigner(f));
        }
        JsonArray zfry = new JsonArray();
        for (JsonObject r : byField("residents", "fangWXXId", req.p("fwid"))) {
            JsonObject rkxx = personReply(store, store.find("people", "id", s(r, "renkid"))).getAsJsonObject("rkxx");
            JsonObject housev = obj("id", s(r, "id"));
            housev.addProperty("renkid", s(r, "renkid"));
            for (String f : new String[]{"xingm", "xingb", "chushrq", "shenfzhh"}) {
                housev.add(f, rkxx.get(f));
            }
            JsonObject row = new JsonObject();
            row.add("housev", housev);
            row.addProperty("hujrk", has("hujis", "zhuFGLId", s(r, "id")));
            row.addProperty("liudrk", has("liuru", "zhuFGLId", s(r, "id")));
            row.addProperty("lshry", has("liushou", "zhuFGLId", s(r, "id")));
            row.addProperty("zuf", has("zulin", "zhuFGLId", s(r, "id")));
            row.addProperty("jkzk", has("jiankang", "zhuFId", s(r, "id")));
            row.addProperty("dyxx", partyMember(s(r, "id")) != null ? 1 : 0);
            zfry.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("jwryList", jwry);
        reply.add("zfryList", zfry);
        return reply;
    }

    // ---- owners, residents, foreigners ----

    private JsonObject owner(String fwid, String shenfzhh) {
        for (JsonObject owner : byField("owners", "fangWXXId", fwid)) {
            JsonObject p = store.find("people", "id", s(owner, "renkid"));
            if (p != null && s(p, "shenfzhh").equals(shenfzhh)) {
                return owner;
            }
        }
        return null;
    }

    private Object editOwner(StubServer.Req req) {
        if (store.find("houses", "id", req.p("fangWXXId")) == null) {
            return notFound("房屋");
        }
        if (req.p("shenfzhh").isEmpty() || req.p("xingm").isEmpty()) {
            return StubServer.Reply.error(400, "400", "身份证号和姓名不能为空");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String f : new String[]{"shenfzhh", "xingm", "xingb", "hujd", "chushrq", "shoujh", "minz", "hukxzh", "zhengzhmm", "wenhchd", "cengym", "gongzdw"}) {
            if (req.params.containsKey(f)) {
                fields.put(f, req.p(f));
            }
        }
        synchronized (store) {
            JsonObject person = savePerson(store, req.p("id"), fields);
            JsonObject owner = req.p("wuZhId").isEmpty() ? null : store.find("owners", "id", req.p("wuZhId"));
            if (owner == null) {
                owner = store.insert("owners", obj("fangWXXId", req.p("fangWXXId")));
            }
            owner.addProperty("renkid", s(person, "id"));
            JsonObject reply = obj("id", s(owner, "id"));
            reply.addProperty("fangWXXId", s(owner, "fangWXXId"));
            reply.addProperty("renKId", s(person, "id"));
            return reply;
        }
    }

    /** 0 goes on; 1 the house already has this owner (saving as owner); 2 the person already lives there. */
    private Object validateResident(StubServer.Req req) {
        for (JsonObject r : byField("residents", "fangWXXId", req.p("fwid"))) {
            JsonObject p = store.find("people", "id", s(r, "renkid"));
            if (p != null && s(p, "shenfzhh").equals(req.p("shenfzhh"))) {
                return code(2);
            }
        }
        return code("true".equals(req.p("wuZh")) && owner(req.p("fwid"), req.p("shenfzhh")) != null ? 1 : 0);
    }

    /** editJiBXX: renk.* and append.* go to the person, the resident row links it to the house. */
    private Object editResident(StubServer.Req req) {
        if (store.find("houses", "id", req.p("fangWXXId")) == null) {
            return notFound("房屋");
        }
        if (req.p("renk.shenfzhh").isEmpty() || req.p("renk.xingm").isEmpty()) {
            return StubServer.Reply.error(400, "400", "身份证号和姓名不能为空");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String key : req.params.keySet()) {
            if ((key.startsWith("renk.") || key.startsWith("append.")) && !key.equals("renk.id")) {
                String f = key.substring(key.indexOf('.') + 1).replace(".code", "").toLowerCase();
                fields.put(f.equals("zongjxy") ? "xinyzj" : f, req.p(key));
            }
        }
        synchronized (store) {
            JsonObject person = savePerson(store, req.p("renk.id"), fields);
            JsonObject resident = req.p("zhuFGLId").isEmpty() ? null : store.find("residents", "id", req.p("zhuFGLId"));
            if (resident == null) {
                resident = store.insert("residents", obj("fangWXXId", req.p("fangWXXId")));
            }
            resident.addProperty("renkid", s(person, "id"));
            resident.addProperty("wuZh", "true".equals(req.p("wuZh")));
            JsonObject reply = obj("id", s(resident, "id"));
            reply.addProperty("fangWXXId", s(resident, "fangWXXId"));
            reply.addProperty("renkid", s(person, "id"));
            reply.addProperty("hujrk", has("hujis", "zhuFGLId", s(resident, "id")));
            return reply;
        }
    }

    private Object resident(StubServer.Req req) {
        JsonObject r = store.find("residents", "id", req.p("zfid"));
        if (r == null) {
            return notFound("住房人员");
        }
        JsonObject reply = personReply(store, store.find("people", "id", s(r, "renkid")));
        JsonObject append = obj("zhufid", s(r, "id"));
        append.addProperty("hujrk", has("hujis", "zhuFGLId", s(r, "id")));
        append.addProperty("lshry", has("liushou", "zhuFGLId", s(r, "id")));
        reply.add("append", append);
        reply.addProperty("wuzhbj", r.has("wuZh") && r.get("wuZh").getAsBoolean() ? 1 : 0);
        return reply;
    }

    private Object editForeigner(StubServer.Req req) {
        if (store.find("houses", "id", req.p("fangWXXId")) == null) {
            return notFound("房屋");
        }
        if (req.p("xingMEN").isEmpty() || req.p("guoJ.code").isEmpty() || req.p("zhengJHM").isEmpty()) {
            return StubServer.Reply.error(400, "400", "外文名、国籍和证件号码不能为空");
        }
        synchronized (store) {
            JsonObject row = req.p("id").isEmpty() ? null : store.find("foreigners", "id", req.p("id"));
            if (row == null) {
                row = store.insert("foreigners", new JsonObject());
            }
            for (String key : req.params.keySet()) {
                if (!key.equals("access_token") && !key.equals("id") && !key.equals("clientStaffId")) {
                    row.addProperty(key.replace(".code", "").replace(".zzgb", ""), req.p(key));
                }
            }
            return obj("id", s(row, "id"));
        }
    }

    /** A foreigner as PeopleBean.JwryListBean: codes with their names. */
    private JsonObject foreigner(JsonObject f) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "fangWXXId", "xingMEN", "xingEN", "xingMCH", "chuShRQ", "zhengJHM", "zhengJYXQ",
                "xianZhXZh", "daoDShJ", "yuJLKShJ", "fuWChS", "lianXFSh"}) {
            row.addProperty(key, s(f, key));
        }
        row.addProperty("shiFZhDGZhRY", s(f, "shiFZhDGZhRY"));
        row.add("xingB", obj("xingb", "1".equals(s(f, "xingB")) ? "男" : "女"));
        row.add("guoJ", pair("nameCH", dictName(store, "guoj", s(f, "guoJ")), s(f, "guoJ")));
        JsonObject zhengJZhL = obj("mc", dictName(store, "shenfzhjlx", s(f, "zhengJZhL")));
        zhengJZhL.addProperty("zzgb", s(f, "zhengJZhL"));
        row.add("zhengJZhL", zhengJZhL);
        row.add("laiHMD", pair("name", dictName(store, "laihmd", s(f, "laiHMD")), s(f, "laiHMD")));
        row.add("zhiYLB", pair("name", dictName(store, "zhiylb", s(f, "zhiYLB")), s(f, "zhiYLB")));
        row.add("zongJXYEntity", pair("xinYZJMCh", dictName(store, "xinyzj", s(f, "zongJXY")), s(f, "zongJXY")));
        return row;
    }

    // ---- a resident's records ----

    /**
     * Saves a record of the resident named by the owner field (zhuFGLId or zhuFId): the row with the
     * posted id, else the resident's row, else a new one. Every posted field is stored under its name.
     */
    private Object save(StubServer.Req req, String table, String ownerField, String... required) {
        if (store.find("residents", "id", req.p(ownerField)) == null) {
            return notFound("住房人员");
        }
        for (String f : required) {
            if (req.p(f).isEmpty()) {
                return StubServer.Reply.error(400, "400", f + " 不能为空");
            }
        }
        synchronized (store) {
            JsonObject row = req.p("id").isEmpty() ? store.find(table, ownerField, req.p(ownerField)) : store.find(table, "id", req.p("id"));
            if (row == null) {
                row = store.insert(table, new JsonObject());
            }
            for (String key : req.params.keySet()) {
                if (!key.equals("access_token") && !key.equals("id")) {
                    row.addProperty(key, req.p(key));
                }
            }
            return row;
        }
    }

    private JsonObject huji(JsonObject row) {
        JsonObject reply = new JsonObject();
        for (String f : new String[]{"id", "huH", "huZhXM", "huZhShFZhHM", "huZhLXFSh", "renKID"}) {
            if (row.has(f)) {
                reply.add(f, row.get(f));
            }
        }
        if (!s(row, "yuHZhGX.code").isEmpty()) {
            reply.add("yuHZhGX", pair("yubrgx", dictName(store, "yubrgx", s(row, "yuHZhGX.code")), s(row, "yuHZhGX.code")));
        }
        return reply;
    }

    private JsonObject liuru(JsonObject row) {
        JsonObject reply = new JsonObject();
        for (String f : new String[]{"id", "zhengJHM", "dengJRQ", "zhengJDQRQ", "yuJJZhShJ"}) {
            if (row.has(f)) {
                reply.add(f, row.get(f));
            }
        }
        reply.add("liuRYY", pair("name", dictName(store, "yirych", s(row, "liuRYY.code")), s(row, "liuRYY.code")));
        reply.add("zhuSLX", pair("name", dictName(store, "zhuslx", s(row, "zhuSLX.code")), s(row, "zhuSLX.code")));
        if (row.has("banZhLX.code")) {
            reply.add("banZhLX", pair("name", label(BANZHENG_TYPES, s(row, "banZhLX.code")), s(row, "banZhLX.code")));
        }
        return reply;
    }

    private JsonObject liushou(JsonObject row) {
        JsonObject reply = new JsonObject();
        for (String f : new String[]{"id", "jinJLXRXM", "jinJLXRSHFHM", "jinJLXRDH", "geRNSHR"}) {
            if (row.has(f)) {
                reply.add(f, row.get(f));
            }
        }
        reply.add("liuShRYLX", pair("name", label(LIUSHOU_TYPES, s(row, "liuShRYLX.code")), s(row, "liuShRYLX.code")));
        return reply;
    }

    private Object zulin(StubServer.Req req) {
        JsonObject r = store.find("residents", "id", req.p("zfid"));
        JsonObject house = r == null ? null : store.find("houses", "id", s(r, "fangWXXId"));
        if (house == null) {
            return notFound("住房人员");
        }
        JsonObject fwxx = obj("id", s(house, "id"));
        fwxx.addProperty("mianj", s(house, "mianj"));
        for (String f : new String[]{"jianzhyt", "yinhlx"}) {
            fwxx.addProperty(f + "code", s(house, f));
            fwxx.addProperty(f, dictName(store, f, s(house, f)));
        }
        JsonObject reply = new JsonObject();
        reply.add("fwxx", fwxx);
        List<JsonObject> owners = byField("owners", "fangWXXId", s(house, "id"));
        if (!owners.isEmpty()) {
            reply.add("wzxx", contact(store.find("people", "id", s(owners.get(0), "renkid"))));
        }
        reply.add("czxx", contact(store.find("people", "id", s(r, "renkid"))));
        JsonObject rental = store.find("zulin", "zhuFGLId", s(r, "id"));
        if (rental != null) {
            JsonObject zfxx = obj("sysid", s(rental, "id"));
            zfxx.addProperty("chuzytcode", s(rental, "zfxx.chuZYT.code"));
            zfxx.addProperty("chuzyt", dictName(store, "chuzyt", s(rental, "zfxx.chuZYT.code")));
            reply.add("zfxx", zfxx);
        }
        return reply;
    }

    private Object editZulin(StubServer.Req req) {
        JsonObject house = store.find("houses", "id", req.p("fwxx.id"));
        if (house == null) {
            return notFound("房屋");
        }
        synchronized (store) {
            Object saved = save(req, "zulin", "zhuFGLId", "zfxx.chuZYT.code");
            if (!(saved instanceof JsonObject)) {
                return saved;
            }
            for (String[] f : new String[][]{{"fwxx.jianZhYT.code", "jianzhyt"}, {"fwxx.mianJ", "mianj"}, {"fwxx.yinHLX.code", "yinhlx"}}) {
                if (req.params.containsKey(f[0])) {
                    house.addProperty(f[1], req.p(f[0]));
                }
            }
            return obj("id", s((JsonObject) saved, "id"));
        }
    }

    /** The 党员 record of a resident's person. */
    private JsonObject partyMember(String zhuFId) {
        JsonObject r = store.find("residents", "id", zhuFId);
        return r == null ? null : store.find("dangyuan", "renKV.id", s(r, "renkid"));
    }

    private Object editDangyuan(StubServer.Req req) {
        if (store.find("people", "id", req.p("renKV.id")) == null) {
            return notFound("人口");
        }
        JsonObject branch = store.find("partybranches", "id", req.p("suoShDZZh.id"));
        if (req.p("dangYLX").equals("1") && branch == null) {
            return StubServer.Reply.error(400, "400", "所在党支部不存在");
        }
        if (req.p("ruDRQ").isEmpty()) {
            return StubServer.Reply.error(400, "400", "入党时间不能为空");
        }
        synchronized (store) {
            JsonObject row = req.p("id").isEmpty() ? store.find("dangyuan", "renKV.id", req.p("renKV.id")) : store.find("dangyuan", "id", req.p("id"));
            if (row == null) {
                row = store.insert("dangyuan", new JsonObject());
            }
            for (String key : req.params.keySet()) {
                if (!key.equals("access_token") && !key.equals("id")) {
                    row.addProperty(key, req.p(key));
                }
            }
            if (!req.p("dangYLX").equals("1")) {
                row.remove("suoShDZZh.id");
            }
            return obj("id", s(row, "id"));
        }
    }

    private JsonObject dangyuan(JsonObject row) {
        JsonObject reply = new JsonObject();
        for (String f : new String[]{"id", "dangYLX", "suoShDZZhMCh", "ruDRQ", "dangNZhW", "yueJNDF", "shiFZC", "shiFChGChJ",
                "shiFJGQLDY", "canJZZhShHQK", "jiangChQK"}) {
            if (row.has(f)) {
                reply.add(f, row.get(f));
            }
        }
        JsonObject branch = store.find("partybranches", "id", s(row, "suoShDZZh.id"));
        if (branch != null) {
            reply.add("suoShDZZh", branch);
        }
        if (!s(row, "xueW.code").isEmpty()) {
            reply.add("xueW", pair("xueW", dictName(store, "xuew", s(row, "xueW.code")), s(row, "xueW.code")));
        }
        return reply;
    }

    // ---- helpers ----

    private interface Shape {
        JsonObject of(JsonObject row);
    }

    /** A record, or an empty body (the caller reads null: no record yet). */
    private static Object reply(JsonObject row, Shape shape) {
        return row == null ? "" : shape.of(row);
    }

    private static Object idOf(Object saved) {
        return saved instanceof JsonObject ? obj("id", s((JsonObject) saved, "id")) : saved;
    }

    private Object remove(String table, String id) {
        return store.remove(table, id) ? "" : notFound("记录");
    }

    private static StubServer.Reply notFound(String what) {
        return StubServer.Reply.error(400, "400", what + "不存在");
    }

    private static JsonObject code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private List<JsonObject> rows(String table) {
        synchronized (store) {
            return new ArrayList<>(store.table(table));
        }
    }

    private List<JsonObject> byField(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (s(row, field).equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    private int has(String table, String field, String value) {
        return store.find(table, field, value) != null ? 1 : 0;
    }

    private int count(List<JsonObject> residents, String table, String field) {
        int n = 0;
        for (JsonObject r : residents) {
            n += has(table, field, s(r, "id"));
        }
        return n;
    }

    private String regionName(String code) {
        JsonObject region = store.find("regions", "climecode", code);
        return region == null ? "" : s(region, "climename");
    }

    private static String address(JsonObject house) {
        return s(house, "danY") + "单元" + s(house, "louC") + "层" + s(house, "menPH");
    }

    private static JsonObject node(String name, String id, String clickable) {
        JsonObject node = obj("name", name);
        node.addProperty("id", id);
        node.addProperty("clickable", clickable);
        node.add("subList", new JsonArray());
        return node;
    }

    private static JsonObject contact(JsonObject p) {
        JsonObject c = new JsonObject();
        if (p != null) {
            c.addProperty("sysid", s(p, "id"));
            for (String f : new String[]{"shenfzhh", "xingm", "shoujh"}) {
                if (!s(p, f).isEmpty()) {
                    c.addProperty(f, s(p, f));
                }
            }
        }
        return c;
    }

    private static String label(String[] codes, String code) {
        for (int i = 0; i < codes.length; i += 2) {
            if (codes[i].equals(code)) {
                return codes[i + 1];
            }
        }
        return "";
    }

    private static JsonObject pair(String nameField, String name, String code) {
        JsonObject o = obj(nameField, name);
        o.addProperty("code", code);
        return o;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    static String s(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
