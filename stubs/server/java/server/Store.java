/* Data of the back-end stand-in (see StubServer): the seed file's tables in memory, tokens and files. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    public static class Token {
        public String value;
        public String refresh;
        public String staffId;
    }

    public static class StoredFile {
        public String id;
        public String fileName;
        public String attachName;
        public byte[] bytes;
    }

    public final JsonObject config;
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public Store(JsonObject seed) {
        config = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
    }

    /** Reads the seed file: the system property zongzhi.seed, else stubs/server/seed.json. */
    public static Store load() throws IOException {
        Path path = Paths.get(System.getProperty("zongzhi.seed", "stubs/server/seed.json"));
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row, giving it a new "id" when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, String id) {
        return table(table).remove(find(table, "id", id));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public synchronized Token issue(String staffId) {
        Token token = new Token();
        token.value = UUID.randomUUID().toString();
        token.refresh = UUID.randomUUID().toString();
        token.staffId = staffId;
        tokens.put(token.value, token);
        return token;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
