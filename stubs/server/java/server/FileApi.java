/* File paths of the back-end stand-in (see StubServer): upload, download and preview. */
package server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileApi {
    private final Store store;

    FileApi(StubServer server) {
        store = server.store;
        server.open("rest/upload", this::upload);
        server.open("rest/upload/download/*", req -> send(byId(req.wild.get(0))));
        server.open("rest/upload/previewImg/*", req -> send(byId(req.wild.get(0)) != null ? byId(req.wild.get(0)) : byName(req.wild.get(0))));
    }

    /** Stores each file_data part under folder and answers the last one's id and fileName. */
    private Object upload(StubServer.Req req) {
        if (store.tokens.get(req.p("access_token")) == null) {
            return StubServer.Reply.error(401, "401", "invalid_token");
        }
        List<StubServer.Upload> uploads = req.files.get("file_data");
        if (uploads == null || uploads.isEmpty()) {
            return StubServer.Reply.error(400, "400", "no file_data");
        }
        List<String> allowed = Arrays.asList(req.p("fileExt").toLowerCase().split(";"));
        Map<String, String> reply = new LinkedHashMap<>();
        for (StubServer.Upload upload : uploads) {
            String name = upload.fileName;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            if (!req.p("fileExt").isEmpty() && !allowed.contains(ext)) {
                return StubServer.Reply.error(400, "400", "不允许的文件类型: " + ext);
            }
            Store.StoredFile file = new Store.StoredFile();
            file.id = store.newId();
            String folder = req.p("folder").replaceAll("^/+|/+$", "");
            file.fileName = (folder.isEmpty() ? "" : folder + "/") + file.id + (ext.isEmpty() ? "" : "." + ext);
            file.attachName = name;
            file.bytes = upload.bytes;
            synchronized (store) {
                store.files.put(file.id, file);
            }
            reply.put("id", file.id);
            reply.put("fileName", file.fileName);
        }
        return reply;
    }

    private Store.StoredFile byId(String id) {
        synchronized (store) {
            return store.files.get(id);
        }
    }

    /** A file by its stored path, by the last part of it, or by a path that ends in it (previewImg/{path}). */
    Store.StoredFile byName(String name) {
        synchronized (store) {
            for (Store.StoredFile file : store.files.values()) {
                if (file.fileName.equals(name) || file.fileName.endsWith("/" + name) || name.endsWith("/" + file.fileName)) {
                    return file;
                }
            }
        }
        return null;
    }

    static Object send(Store.StoredFile file) {
        if (file == null) {
            return StubServer.Reply.error(404, "404", "no such file");
        }
        return StubServer.Reply.bytes(file.bytes, "application/octet-stream");
    }
}
