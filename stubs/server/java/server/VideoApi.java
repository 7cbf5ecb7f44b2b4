/*
 * Video paths of the back-end stand-in (see StubServer): the video platform's token and the devices
 * in view (the "shebei" table), and the camera platform's EZ keys, camera list and privilege check.
 * The camera platform takes JSON bodies with the user's token and answers {code, msg, data}.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoApi {
    /** The camera platform's key for the EZ cloud. */
    private static final String YS_APP_KEY = "ys-app-key";
    private final Store store;

    VideoApi(StubServer server) {
        store = server.store;
        server.open("shprhpt/rest/system/customtoken", this::customToken);
        server.route("shprhpt/rest/shebeiguanli/getSheBei", this::sheBei);
        server.open("api/ys/token/get", this::ysToken);
        server.open("api/cmr/c/get", this::cameras);
        server.open("api/cmr/c/hplg", this::privilege);
    }

    /** A token of the video platform for the staff member with this login name. */
    private Object customToken(StubServer.Req req) {
        JsonObject staff = store.find("staff", "loginName", req.p("username"));
        if (staff == null) {
            return StubServer.Reply.error(400, "400", "用户不存在");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", store.issue(staff.get("id").getAsString()).value);
        return reply;
    }

    /** The devices inside the box (latSW..latNE, lngSW..lngNE), of the region climecode when it is given. */
    private Object sheBei(StubServer.Req req) {
        double latNE, lngNE, latSW, lngSW;
        try {
            latNE = Double.parseDouble(req.p("latNE"));
            lngNE = Double.parseDouble(req.p("lngNE"));
            latSW = Double.parseDouble(req.p("latSW"));
            lngSW = Double.parseDouble(req.p("lngSW"));
        } catch (NumberFormatException e) {
            return StubServer.Reply.error(400, "400", "范围参数错误");
        }
        List<JsonObject> data = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("shebei")) {
                double lat = row.get("weidu").getAsDouble();
                double lng = row.get("jingdu").getAsDouble();
                if (lat >= latSW && lat <= latNE && lng >= lngSW && lng <= lngNE
                        && row.get("climecode").getAsString().startsWith(req.p("climecode"))) {
                    data.add(row);
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return reply;
    }

    /** The EZ cloud's app key and an access token for the token's user. */
    private Object ysToken(StubServer.Req req) {
        Store.Token token = token(req);
        if (token == null) {
            return result(401, "token无效", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ysAppKey", YS_APP_KEY);
        data.put("ysAccessToken", store.issue(token.staffId).value);
        return result(200, "成功", data);
    }

    /** One page (pageNumber from 0, pageSize) of the devices of deviceType, each with its cameraName. */
    private Object cameras(StubServer.Req req) {
        if (token(req) == null) {
            return result(401, "token无效", null);
        }
        JsonObject body = body(req);
        String type = string(body, "deviceType");
        int size = Integer.parseInt(string(body, "pageSize").isEmpty() ? "10" : string(body, "pageSize"));
        int from = Integer.parseInt(string(body, "pageNumber").isEmpty() ? "0" : string(body, "pageNumber")) * size;
        List<JsonObject> data = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.table("shebei")) {
                if (type.isEmpty() || type.equals(row.get("sheblx").getAsString())) {
                    JsonObject camera = row.deepCopy();
                    camera.addProperty("cameraName", row.get("shebmch").getAsString());
                    data.add(camera);
                }
            }
        }
        return result(200, "成功", data.subList(Math.min(from, data.size()), Math.min(from + size, data.size())));
    }

    /** Whether the token's user may use the privilege (PREVIEW, TALK, ...) on the camera indexCode (serial#channel). */
    private Object privilege(StubServer.Req req) {
        if (token(req) == null) {
            return result(401, "token无效", null);
        }
        JsonObject body = body(req);
        String[] index = string(body, "indexCode").split("#");
        JsonObject device = store.find("shebei", "shebm", index[0]);
        if (device == null || index.length < 2 || !device.get("shebtdh").getAsString().equals(index[1])) {
            return result(404, "设备不存在", null);
        }
        if (!Arrays.asList(device.get("quanx").getAsString().split(",")).contains(string(body, "privilege"))) {
            return result(403, "没有该设备的" + string(body, "privilege") + "权限", null);
        }
        return result(200, "成功", new JsonObject());
    }

    private Store.Token token(StubServer.Req req) {
        return store.tokens.get(string(body(req), "token"));
    }

    private static JsonObject body(StubServer.Req req) {
        JsonElement body = JsonParser.parseString(req.body.isEmpty() ? "{}" : req.body);
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }
}
