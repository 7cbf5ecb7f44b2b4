/* Dictionary paths of the back-end stand-in (see StubServer): the dictionaries, the province/city/county
 * tree and the event type trees that the home screen caches, from the "dicts", "dicts2", "regions" and
 * "eventTypes" tables. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DictApi {
    private final Store store;

    DictApi(StubServer server) {
        store = server.store;
        server.route("rest/wggl/rkzf/xxcj/getAllDictData", req -> byKind("dicts", "code", "mc"));
        server.route("rest/hljb/client/dicList", req -> byKind("dicts2", "id", "name"));
        server.route("rest/wggl/rkzf/xxcj/getShengShXDict", this::shengShiXian);
        server.route("rest/case/sjlx/all", req -> eventTypes(req.p("type").isEmpty() ? "1" : req.p("type")));
        server.route("rest/case/sjlx/hlhxlx", req -> eventTypes(req.p("type").isEmpty() ? "hlhx" : req.p("type")));
    }

    /** {kind: [{code, mc}, ...], ...}: the rows of a dictionary table grouped by their kind. */
    private Object byKind(String table, String key, String name) {
        Map<String, JsonArray> reply = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject row : store.table(table)) {
                JsonObject item = new JsonObject();
                item.add(key, row.get(key));
                item.add(name, row.get(name));
                reply.computeIfAbsent(row.get("kind").getAsString(), k -> new JsonArray()).add(item);
            }
        }
        return reply;
    }

    /** Provinces with their cities and counties, as the address picker reads them (areaId = region code). */
    private Object shengShiXian(StubServer.Req req) {
        return areas("", 2);
    }

    private JsonArray areas(String parent, int length) {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject row : store.table("regions")) {
                String code = row.get("climecode").getAsString();
                if (code.length() == length && code.startsWith(parent)) {
                    JsonObject area = new JsonObject();
                    area.addProperty("areaId", code);
                    area.addProperty("areaName", row.get("climename").getAsString());
                    if (length == 2) {
                        area.add("cities", areas(code, 4));
                    } else if (length == 4) {
                        area.add("counties", areas(code, 6));
                    }
                    list.add(area);
                }
            }
        }
        return list;
    }

    /** {data: [type tree]}: the event types whose list "lb" holds the given one, children under "data". */
    private Object eventTypes(String lb) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("eventTypes")) {
                if (Arrays.asList(row.get("lb").getAsString().split(",")).contains(lb)) {
                    rows.add(row);
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", children(rows, "0"));
        return reply;
    }

    private JsonArray children(List<JsonObject> rows, String parentid) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            if (row.get("parentid").getAsString().equals(parentid)) {
                JsonObject node = new JsonObject();
                node.add("id", row.get("id"));
                node.add("name", row.get("name"));
                node.add("parentid", row.get("parentid"));
                node.add("type", row.get("type"));
                node.add("data", children(rows, row.get("id").getAsString()));
                list.add(node);
            }
        }
        return list;
    }
}
