/* Counter paths of the back-end stand-in (see StubServer): the Me page's counts and badges and the
 * leader's daily trend, counted from the rows of "cases" (as CaseApi keeps them) and "notices". */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class CountApi {
    private final Store store;

    CountApi(StubServer server) {
        store = server.store;
        server.route("rest/case/client/mytj", this::mine);
        server.route("rest/case/client/new", this::news);
        server.route("rest/lingd/shij/index", this::trend);
    }

    private JsonObject staff(String id) {
        JsonObject staff = store.find("staff", "id", id);
        return staff != null ? staff : new JsonObject();
    }

    /**
     * mine: reported by the staff; daib: in their 待办; yib: acted on and no longer in their 待办
     * (the lists of CaseApi); zhengzbl / yibj: the major events of their region in hand / ended
     * (the leader's lists rest/lingd/zdsj type 1 / 2).
     */
    private Object mine(StubServer.Req req) {
        String id = req.p("staffid");
        String climecode = CaseApi.s(staff(id), "climecode");
        int mine = 0, daib = 0, yib = 0, zhengzbl = 0, yibj = 0;
        synchronized (store) {
            for (JsonObject c : store.table("cases")) {
                int code = c.get("zhuangTCode").getAsInt();
                mine += CaseApi.s(c, "reporterId").equals(id) ? 1 : 0;
                daib += CaseApi.in(c, "todoStaffIds", id) ? 1 : 0;
                yib += CaseApi.in(c, "doneStaffIds", id) && !CaseApi.in(c, "todoStaffIds", id) ? 1 : 0;
                if (!climecode.isEmpty() && c.get("jinJChDId").getAsInt() == 3 && CaseApi.s(c, "climecode").startsWith(climecode)) {
                    zhengzbl += code < 30 ? 1 : 0;
                    yibj += code > 30 ? 1 : 0;
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("mine", mine);
        reply.put("zhengzbl", zhengzbl);
        reply.put("yibj", yibj);
        reply.put("yib", yib);
        reply.put("daib", daib);
        return reply;
    }

    /** tzggCount: notices of the region not yet read; shangBCount: own reports with a step not yet seen; daibCount: 待办. */
    private Object news(StubServer.Req req) {
        String id = req.p("clientStaffId");
        int tzgg = 0, shangB = 0, daib = 0;
        synchronized (store) {
            for (JsonObject notice : NoticeApi.of(store, store.find("staff", "id", id))) {
                boolean read = notice.has("readBy") && notice.getAsJsonArray("readBy").contains(new JsonPrimitive(id));
                tzgg += read ? 0 : 1;
            }
            for (JsonObject c : store.table("cases")) {
                shangB += CaseApi.s(c, "reporterId").equals(id) && CaseApi.s(c, "isNew").equals("1") ? 1 : 0;
                daib += CaseApi.in(c, "todoStaffIds", id) ? 1 : 0;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("tzggCount", tzgg);
        reply.put("shangBCount", shangB);
        reply.put("daibCount", daib);
        return reply;
    }

    /** The cases reported in the region (climecode) on each of the last seven days, today last. */
    private Object trend(StubServer.Req req) {
        String climecode = req.p("climecode");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -6);
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat label = new SimpleDateFormat("MM-dd", Locale.CHINA);
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (int i = 0; i < 7; i++) {
                String date = key.format(day.getTime());
                int num = 0;
                for (JsonObject c : store.table("cases")) {
                    num += CaseApi.s(c, "climecode").startsWith(climecode) && CaseApi.s(c, "chuangJShJ").startsWith(date) ? 1 : 0;
                }
                JsonObject point = new JsonObject();
                point.addProperty("day", label.format(day.getTime()));
                point.addProperty("num", num);
                data.add(point);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return reply;
    }
}
