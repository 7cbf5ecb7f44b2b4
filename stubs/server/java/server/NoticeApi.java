/* Notice paths of the back-end stand-in (see StubServer): the notices ("notices" table) of the staff
 * member's region, a notice with its attachments (seeded as stored files) and who has read it. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class NoticeApi {
    private final Store store;

    NoticeApi(StubServer server) {
        store = server.store;
        // The seeded attachment texts become stored files, downloadable by id.
        for (JsonObject notice : store.table("notices")) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : notice.has("attachments") ? notice.getAsJsonArray("attachments") : new JsonArray()) {
                JsonObject a = e.getAsJsonObject();
                Store.StoredFile file = new Store.StoredFile();
                file.id = store.newId();
                String name = a.get("attachName").getAsString();
                file.fileName = "uploads/tzgg/" + file.id + name.substring(name.lastIndexOf('.'));
                file.attachName = name;
                file.bytes = a.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
                store.files.put(file.id, file);
                ids.add(file.id);
            }
            notice.add("attachIds", ids);
        }
        server.route("rest/tzgg/list_tongzhApp", this::list);
        server.route("rest/tzgg/getDetailById", this::detail);
    }

    /** The notices sent to the staff's region or a region above it, the newest first. */
    static List<JsonObject> of(Store store, JsonObject staff) {
        List<JsonObject> list = new ArrayList<>();
        String code = staff == null ? "" : staff.get("climecode").getAsString();
        for (JsonObject notice : store.table("notices")) {
            if (!code.isEmpty() && code.startsWith(notice.get("jieShQHID").getAsString())) {
                list.add(notice);
            }
        }
        list.sort((a, b) -> b.get("faBRQ").getAsString().compareTo(a.get("faBRQ").getAsString()));
        return list;
    }

    private static JsonObject fields(JsonObject notice) {
        JsonObject row = notice.deepCopy();
        row.remove("attachments");
        row.remove("attachIds");
        row.remove("readBy");
        return row;
    }

    private Object list(StubServer.Req req) {
        JsonArray reply = new JsonArray();
        for (JsonObject notice : of(store, store.find("staff", "id", req.token.staffId))) {
            reply.add(fields(notice));
        }
        return reply;
    }

    /** {tongzhgg, attachList}; the caller has read it from now on. */
    private Object detail(StubServer.Req req) {
        JsonObject notice = store.find("notices", "id", req.p("id"));
        if (notice == null) {
            return StubServer.Reply.error(404, "404", "公告不存在");
        }
        if (!notice.has("readBy")) {
            notice.add("readBy", new JsonArray());
        }
        if (req.token.staffId != null && !notice.getAsJsonArray("readBy").contains(new JsonPrimitive(req.token.staffId))) {
            notice.getAsJsonArray("readBy").add(req.token.staffId);
        }
        JsonArray attachList = new JsonArray();
        for (JsonElement id : notice.getAsJsonArray("attachIds")) {
            Store.StoredFile file = store.files.get(id.getAsString());
            JsonObject a = new JsonObject();
            a.addProperty("id", file.id);
            a.addProperty("attachName", file.attachName);
            a.addProperty("fileName", file.fileName);
            a.addProperty("physicalName", file.fileName.substring(file.fileName.lastIndexOf('/') + 1));
            a.addProperty("attachType", file.attachName.substring(file.attachName.lastIndexOf('.') + 1));
            a.addProperty("size", String.valueOf(file.bytes.length));
            a.addProperty("uploadTime", notice.get("faBRQ").getAsString().replace("-", "") + "090000");
            attachList.add(a);
        }
        JsonObject reply = new JsonObject();
        reply.add("tongzhgg", fields(notice));
        reply.add("attachList", attachList);
        return reply;
    }
}
