/* Sign-in paths of the back-end stand-in (see StubServer): OAuth tokens and the app login. */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountApi {
    private final Store store;

    AccountApi(StubServer server) {
        store = server.store;
        server.open("oauth/token", this::token);
        server.route("rest/system/app/clientLoginnew", this::clientLogin);
    }

    private Object token(StubServer.Req req) {
        String auth = req.headers.containsKey("Authorization") ? req.headers.get("Authorization").get(0) : "";
        String pair = auth.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8) : "";
        JsonObject client = store.config.getAsJsonObject("client");
        if (!pair.equals(client.get("id").getAsString() + ":" + client.get("secret").getAsString())) {
            return StubServer.Reply.error(401, "401", "unauthorized client");
        }
        Store.Token token;
        if (req.p("grant_type").equals("client_credentials")) {
            token = store.issue(null);
        } else if (req.p("grant_type").equals("password")) {
            JsonObject staff = store.find("staff", "loginName", req.p("username"));
            if (staff == null || !staff.get("password").getAsString().equals(req.p("password"))) {
                return StubServer.Reply.error(400, "invalid_grant", "Bad credentials");
            }
            token = store.issue(staff.get("id").getAsString());
        } else {
            return StubServer.Reply.error(400, "unsupported_grant_type", req.p("grant_type"));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", token.value);
        reply.put("token_type", "bearer");
        if (token.staffId != null) {
            reply.put("refresh_token", token.refresh);
        }
        reply.put("expires_in", 43199);
        reply.put("scope", "view");
        return reply;
    }

    private Object clientLogin(StubServer.Req req) throws Exception {
        JsonObject staff = store.find("staff", "loginName", req.p("loginName"));
        if (staff == null || !staff.get("password").getAsString().equals(decrypt(req.p("password")))) {
            Map<String, String> reply = new LinkedHashMap<>();
            reply.put("statusCode", "1001");
            reply.put("errorMessage", "用户名或密码错误");
            return reply;
        }
        return publicStaff(staff);
    }

    /** The staff row as the app reads it: everything but the password. */
    static JsonObject publicStaff(JsonObject staff) {
        JsonObject copy = staff.deepCopy();
        copy.remove("password");
        return copy;
    }

    private String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = store.config.get("aesKey").getAsString().getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
