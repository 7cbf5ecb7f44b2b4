/* Favourite paths of the back-end stand-in (see StubServer): each staff member's favourite events
 * (type 1, rows of "cases") and news (type 2, rows of "articles"), kept in the "shouc" table. */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FavouriteApi {
    private final Store store;

    FavouriteApi(StubServer server) {
        store = server.store;
        server.route("rest/shouc/add", this::add);
        server.route("rest/shouc/del", this::del);
        server.route("rest/shouc/check/*/*", req -> result(find(req, req.wild.get(0), req.wild.get(1)) != null));
        server.route("rest/shouc/list/*", this::list);
    }

    private static Map<String, Object> result(boolean result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        return reply;
    }

    /** The favourites are the caller's own: the staff of the token. */
    private JsonObject find(StubServer.Req req, String type, String entityId) {
        for (JsonObject row : store.table("shouc")) {
            if (row.get("staffId").getAsString().equals(req.token.staffId) && row.get("type").getAsString().equals(type)
                    && row.get("entityId").getAsString().equals(entityId)) {
                return row;
            }
        }
        return null;
    }

    private Object add(StubServer.Req req) {
        String type = req.p("type");
        JsonObject entity = type.equals("1") ? store.find("cases", "id", req.p("entityId"))
                : type.equals("2") ? store.find("articles", "id", req.p("entityId")) : null;
        if (entity == null) {
            return StubServer.Reply.error(404, "404", "收藏的内容不存在");
        }
        if (find(req, type, req.p("entityId")) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("entityId", req.p("entityId"));
            row.addProperty("staffId", req.token.staffId);
            row.addProperty("title", entity.get(type.equals("1") ? "shiJMSh" : "title").getAsString());
            store.insert("shouc", row);
        }
        return result(true);
    }

    private Object del(StubServer.Req req) {
        JsonObject row = find(req, req.p("type"), req.p("id"));
        if (row == null) {
            return StubServer.Reply.error(404, "404", "没有这条收藏");
        }
        store.table("shouc").remove(row);
        return result(true);
    }

    /** The caller's favourites of a type, the newest first. */
    private Object list(StubServer.Req req) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject row : store.table("shouc")) {
            if (row.get("staffId").getAsString().equals(req.token.staffId) && row.get("type").getAsString().equals(req.wild.get(0))) {
                data.add(row);
            }
        }
        Collections.reverse(data);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return reply;
    }
}
