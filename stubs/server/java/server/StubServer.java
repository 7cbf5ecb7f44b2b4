/*
 * Back-end stand-in: a small HTTP server (the JDK's com.sun.net.httpserver and Gson) that answers the
 * paths the app calls, with its data in memory, seeded from stubs/server/seed.json. It checks the
 * OAuth client and the tokens it issued, stores what is posted, and lists, updates and deletes it.
 * Each *Api class of this package registers the paths of one part of the app.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: path segments, query, form and multipart fields, uploaded files. */
    public static class Req {
        public String method;
        public String path;
        public List<String> wild = new ArrayList<>();
        public Map<String, List<String>> params = new LinkedHashMap<>();
        public Map<String, List<Upload>> files = new LinkedHashMap<>();
        public Map<String, List<String>> headers;
        public String body = "";
        public Store.Token token;

        public String p(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0);
        }

        public List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<String>() : values;
        }

        public int i(String name, int defValue) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    public static class Upload {
        public String fileName;
        public byte[] bytes;
    }

    /** A reply with another status than 200, or raw bytes. */
    public static class Reply {
        final int status;
        final Object body;
        final String type;

        public Reply(int status, Object body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        public static Reply error(int status, String code, String msg) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("msg", msg);
            return new Reply(status, m, null);
        }

        public static Reply bytes(byte[] bytes, String type) {
            return new Reply(200, bytes, type);
        }
    }

    private static class Route {
        String[] pattern;
        boolean open;
        Handler handler;
    }

    public final Store store;
    public final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final FileApi fileApi;
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        new AccountApi(this);
        fileApi = new FileApi(this);
        new RegionApi(this);
        new OfficeApi(this);
        new ArticleApi(this);
        new ReportApi(this, new CaseApi(this));
        new DictApi(this);
        new RentApi(this);
        new StaffApi(this);
        new FavouriteApi(this);
        new NoticeApi(this);
        new CountApi(this);
        new RenFangApi(this);
        new TsrqApi(this);
        new VideoApi(this);
        new LeaderApi(this);
    }

    /** A path that needs a token issued here (access_token parameter). '*' matches one segment. */
    public void route(String pattern, Handler handler) {
        add(pattern, false, handler);
    }

    /** A path that needs no token. */
    public void open(String pattern, Handler handler) {
        add(pattern, true, handler);
    }

    private void add(String pattern, boolean open, Handler handler) {
        Route r = new Route();
        r.pattern = pattern.split("/");
        r.open = open;
        r.handler = handler;
        routes.add(r);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Store.load());
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + server.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object result;
        try {
            Req req = read(exchange);
            result = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            result = Reply.error(500, "500", String.valueOf(e));
        }
        int status = 200;
        String type = "application/json;charset=UTF-8";
        Object body = result;
        if (result instanceof Reply) {
            status = ((Reply) result).status;
            body = ((Reply) result).body;
            if (((Reply) result).type != null) {
                type = ((Reply) result).type;
            }
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Req req) throws Exception {
        String[] parts = req.path.split("/");
        for (Route r : routes) {
            if (!matches(r.pattern, parts, req)) {
                continue;
            }
            if (!r.open) {
                req.token = store.tokens.get(req.p("access_token"));
                if (req.token == null) {
                    return Reply.error(401, "401", "invalid_token");
                }
            }
            Object result = r.handler.handle(req);
            return result == null ? new LinkedHashMap<>() : result;
        }
        Store.StoredFile file = fileApi.byName(req.path);
        return file != null ? FileApi.send(file) : Reply.error(404, "404", "no such path: " + req.path);
    }

    private static boolean matches(String[] pattern, String[] parts, Req req) {
        if (pattern.length != parts.length) {
            return false;
        }
        List<String> wild = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("*")) {
                wild.add(parts[i]);
            } else if (!pattern[i].equals(parts[i])) {
                return false;
            }
        }
        req.wild = wild;
        return true;
    }

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.headers = exchange.getRequestHeaders();
        String path = exchange.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        req.path = URLDecoder.decode(path.replaceAll("/+", "/"), "UTF-8");
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, List<String>> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                Upload upload = new Upload();
                upload.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                upload.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(upload);
            } else if (name != null) {
                req.params.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
