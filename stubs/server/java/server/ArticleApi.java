/* Article paths of the back-end stand-in (see StubServer): the news columns ("articleClasses"), the
 * newest articles of each column, the banner, a page of a column and one article of the "articles" table. */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArticleApi {
    private final Store store;

    ArticleApi(StubServer server) {
        store = server.store;
        server.route("rest/cms/append/getArticleClass", this::classes);
        server.route("rest/cms/append/getArticle", this::page);
        server.route("rest/cms/append/article/newarticlelist", this::newest);
        server.route("rest/cms/append/article/banner", this::banner);
        // Register after any rest/cms/append/article/NAME route: routes match in order.
        server.route("rest/cms/append/article/*", this::detail);
    }

    /** The columns of a site (and of a type, when one is asked), in table order. */
    private Object classes(StubServer.Req req) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject row : store.table("articleClasses")) {
            if (row.get("siteId").getAsString().equals(req.p("siteId"))
                    && (req.p("type").isEmpty() || row.get("type").getAsString().equals(req.p("type")))) {
                data.add(row);
            }
        }
        return data(data);
    }

    /** The articles of a column (articleClassId) or of the columns under a parent (parentArticleClassId), newest first. */
    private List<JsonObject> articles(String classId, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.table("articles")) {
            JsonObject cls = store.find("articleClasses", "id", row.get("classId").getAsString());
            if (row.get("classId").getAsString().equals(classId)
                    || (cls != null && cls.has("parentId") && cls.get("parentId").getAsString().equals(parentId))) {
                list.add(row);
            }
        }
        list.sort((a, b) -> b.get("issueTime").getAsString().compareTo(a.get("issueTime").getAsString()));
        return list;
    }

    private Object page(StubServer.Req req) {
        List<JsonObject> all = articles(req.p("articleClassId"), req.p("parentArticleClassId"));
        int size = req.i("pageSize", 10);
        int from = Math.min((req.i("page", 1) - 1) * size, all.size());
        Map<String, Object> reply = data(all.subList(from, Math.min(from + size, all.size())));
        reply.put("total", all.size());
        return reply;
    }

    /** One row per classIdArr, in the order asked: the column's newest three articles. */
    private Object newest(StubServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (String classId : req.all("classIdArr")) {
            List<JsonObject> list = articles(classId, null);
            rows.add(data(list.subList(0, Math.min(3, list.size()))));
        }
        return rows;
    }

    /** The articles marked for the banner of the given type: id, thumbnail and whether a tap opens them. */
    private Object banner(StubServer.Req req) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject row : store.table("articles")) {
            if (row.has("banner") && row.get("banner").getAsString().equals(req.p("type"))) {
                JsonObject item = new JsonObject();
                item.add("id", row.get("id"));
                item.add("thumbnail", row.get("thumbnail"));
                item.add("isclick", row.get("isclick"));
                data.add(item);
            }
        }
        return data(data);
    }

    private static Map<String, Object> data(List<JsonObject> rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", rows);
        return reply;
    }

    private Object detail(StubServer.Req req) {
        JsonObject article = store.find("articles", "id", req.wild.get(0));
        if (article == null) {
            return StubServer.Reply.error(404, "404", "文章不存在");
        }
        return article;
    }
}
