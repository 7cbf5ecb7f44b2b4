/* Account paths of the back-end stand-in (see StubServer): the staff's profile and mobile, SMS codes
 * (kept in the "yanzhm" table in place of a text message), the picture captcha and the password reset. */
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class StaffApi {
    private static final long CODE_LIFE = 5 * 60 * 1000;
    /** The lit segments (a..g) of each digit on a seven-segment display. */
    private static final String[] DIGITS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
    private final Store store;
    private final Random random = new Random();

    StaffApi(StubServer server) {
        store = server.store;
        server.route("rest/xtgl/yhgl/zzyh/check_shoujh_only", this::mobileCount);
        server.route("rest/system/app/yanzhm", this::sendToMobile);
        server.route("rest/system/app/updateMobile", this::updateMobile);
        server.route("rest/system/app/updateStaffInfo/*", this::updateInfo);
        server.route("rest/system/app/createCode", this::captcha);
        server.route("rest/system/app/getMobile", this::mobileOf);
        server.route("rest/system/app/yanzhmByLN", this::sendToStaff);
        server.route("rest/system/app/validYZhMByLN", this::checkCode);
        server.route("rest/system/app/resetpwd", this::resetPassword);
    }

    private static Map<String, Object> code(String code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        if (msg != null) {
            reply.put("msg", msg);
        }
        return reply;
    }

    private static String s(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** How many other staff have this mobile. */
    private Object mobileCount(StubServer.Req req) {
        int count = 0;
        for (JsonObject staff : store.table("staff")) {
            if (s(staff, "mobile").equals(req.p("shoujh")) && !s(staff, "id").equals(req.p("staffid"))) {
                count++;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("count", count);
        return reply;
    }

    /** Makes a 6-digit code for a mobile (and login name) and keeps it as the text message sent. */
    private Object send(String mobile, String loginName, String type) {
        store.table("yanzhm").removeIf(row -> s(row, "mobile").equals(mobile) && s(row, "type").equals(type));
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("loginName", loginName);
        row.addProperty("type", type);
        row.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        row.addProperty("time", System.currentTimeMillis());
        store.insert("yanzhm", row);
        Map<String, Object> reply = code("1000", null);
        reply.put("yanzhid", s(row, "id"));
        return reply;
    }

    private Object sendToMobile(StubServer.Req req) {
        String mobile = req.p("shoujh");
        if (!mobile.matches("1\\d{10}")) {
            return code("1003", "手机号格式不正确");
        }
        JsonObject owner = store.find("staff", "mobile", mobile);
        if (owner != null && !s(owner, "id").equals(req.token.staffId)) {
            return code("1004", "手机号重复");
        }
        return send(mobile, "", req.p("type"));
    }

    /** 1000 with the code's row when the code matches and is fresh, else 1001 (wrong) or 1002 (expired). */
    private Object check(String field, String value, String type, String code) {
        JsonObject row = null;
        for (JsonObject r : store.table("yanzhm")) {
            if (s(r, field).equals(value) && s(r, "type").equals(type)) {
                row = r;
            }
        }
        if (row == null || !s(row, "code").equals(code)) {
            return code("1001", "验证码不正确");
        }
        if (System.currentTimeMillis() - row.get("time").getAsLong() > CODE_LIFE) {
            return code("1002", "验证码过期");
        }
        return row;
    }

    private Object updateMobile(StubServer.Req req) {
        JsonObject staff = store.find("staff", "id", req.p("staffid"));
        if (staff == null || !s(staff, "id").equals(req.token.staffId)) {
            return StubServer.Reply.error(403, "403", "无权修改");
        }
        Object checked = check("mobile", req.p("shoujh"), "3", req.p("yanzhm"));
        if (!(checked instanceof JsonObject)) {
            return checked;
        }
        store.remove("yanzhm", s((JsonObject) checked, "id"));
        staff.addProperty("mobile", req.p("shoujh"));
        return code("1000", "修改成功");
    }

    /** Sex (sexCode 1/2) and head picture (attchId of an uploaded file) of the staff in the path. */
    private Object updateInfo(StubServer.Req req) {
        JsonObject staff = store.find("staff", "id", req.wild.get(0));
        if (staff == null || !s(staff, "id").equals(req.token.staffId)) {
            return StubServer.Reply.error(403, "403", "无权修改");
        }
        if (!req.p("attchId").isEmpty()) {
            Store.StoredFile file = store.files.get(req.p("attchId"));
            if (file == null) {
                return code("1001", "图片不存在");
            }
            staff.addProperty("head", file.fileName);
        }
        if (req.p("sexCode").equals("1") || req.p("sexCode").equals("2")) {
            staff.addProperty("sex", req.p("sexCode"));
        }
        return code("1000", "修改成功");
    }

    /** A PNG of four digits for the uuid, drawn as seven-segment figures. */
    private Object captcha(StubServer.Req req) throws IOException {
        if (req.p("uuid").isEmpty()) {
            return StubServer.Reply.error(400, "400", "uuid 为空");
        }
        String code = String.format("%04d", random.nextInt(10000));
        store.table("captchas").removeIf(row -> s(row, "uuid").equals(req.p("uuid")));
        JsonObject row = new JsonObject();
        row.addProperty("uuid", req.p("uuid"));
        row.addProperty("code", code);
        store.insert("captchas", row);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1E5AA8));
        for (int i = 0; i < 4; i++) {
            int x = 8 + i * 23, w = 14, h = 14;
            for (char seg : DIGITS[code.charAt(i) - '0'].toCharArray()) {
                switch (seg) {
                    case 'a': g.fillRect(x, 5, w, 3); break;
                    case 'b': g.fillRect(x + w - 3, 5, 3, h); break;
                    case 'c': g.fillRect(x + w - 3, 5 + h, 3, h); break;
                    case 'd': g.fillRect(x, 3 + 2 * h, w, 3); break;
                    case 'e': g.fillRect(x, 5 + h, 3, h); break;
                    case 'f': g.fillRect(x, 5, 3, h); break;
                    default: g.fillRect(x, 4 + h, w, 3); break;
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return StubServer.Reply.bytes(out.toByteArray(), "image/png");
    }

    /** The mobile of a login name, once the captcha of the uuid is read right (each captcha serves once). */
    private Object mobileOf(StubServer.Req req) {
        JsonObject captcha = store.find("captchas", "uuid", req.p("uuid"));
        store.table("captchas").remove(captcha);
        if (captcha == null || !s(captcha, "code").equals(req.p("code"))) {
            return code("1001", "图片验证码错误");
        }
        JsonObject staff = store.find("staff", "loginName", req.p("loginName"));
        if (staff == null) {
            return code("1002", "用户不存在");
        }
        if (s(staff, "mobile").isEmpty()) {
            return code("1003", "该用户未绑定手机号");
        }
        Map<String, Object> reply = code("1000", null);
        reply.put("mobile", s(staff, "mobile"));
        return reply;
    }

    private Object sendToStaff(StubServer.Req req) {
        JsonObject staff = store.find("staff", "loginName", req.p("loginName"));
        if (staff == null || s(staff, "mobile").isEmpty()) {
            return code("1002", "用户不存在或未绑定手机号");
        }
        return send(s(staff, "mobile"), req.p("loginName"), req.p("type"));
    }

    private Object checkCode(StubServer.Req req) {
        Object checked = check("loginName", req.p("loginName"), req.p("type"), req.p("yanzhm"));
        if (checked instanceof JsonObject) {
            ((JsonObject) checked).addProperty("valid", true);
            return code("1000", null);
        }
        return checked;
    }

    /** A new password for a login name whose code was checked (type 4) shortly before. */
    private Object resetPassword(StubServer.Req req) {
        JsonObject checked = null;
        for (JsonObject r : store.table("yanzhm")) {
            if (s(r, "loginName").equals(req.p("loginName")) && s(r, "type").equals("4") && r.has("valid")) {
                checked = r;
            }
        }
        if (checked == null) {
            return code("1001", "验证码不正确");
        }
        if (System.currentTimeMillis() - checked.get("time").getAsLong() > 2 * CODE_LIFE) {
            return code("1002", "验证码过期");
        }
        if (req.p("password").isEmpty()) {
            return code("1003", "密码为空");
        }
        store.remove("yanzhm", s(checked, "id"));
        store.find("staff", "loginName", req.p("loginName")).addProperty("password", req.p("password"));
        return code("1000", null);
    }
}
