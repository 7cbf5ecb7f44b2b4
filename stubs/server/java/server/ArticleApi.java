/* Article paths of the back-end stand-in (see StubServer): one article of the "articles" table by its id. */
package server;

import com.google.gson.JsonObject;

public class ArticleApi {
    private final Store store;

    ArticleApi(StubServer server) {
        store = server.store;
        // Register after any rest/cms/append/article/NAME route: routes match in order.
        server.route("rest/cms/append/article/*", this::detail);
    }

    private Object detail(StubServer.Req req) {
        JsonObject article = store.find("articles", "id", req.wild.get(0));
        if (article == null) {
            return StubServer.Reply.error(404, "404", "文章不存在");
        }
        return article;
    }
}
