/* Region paths of the back-end stand-in (see StubServer): the sub-regions of a region, from the "regions" table. */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegionApi {
    private final Store store;

    RegionApi(StubServer server) {
        store = server.store;
        server.route("rest/wggl/rkzf/xxcj/getSubClime", this::subClime);
    }

    /** The regions whose parentcode is climeCode; without climeCode, the top level (no parent). */
    private Object subClime(StubServer.Req req) {
        String parent = req.p("climeCode");
        List<JsonObject> data = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("regions")) {
                String rowParent = row.has("parentcode") ? row.get("parentcode").getAsString() : "";
                if (rowParent.equals(parent)) {
                    data.add(row);
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return reply;
    }
}
