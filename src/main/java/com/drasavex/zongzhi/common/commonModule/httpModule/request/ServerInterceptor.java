/*
 * Rewrites each outgoing request to the server named in the zongzhi.server system property. It
 * keeps the request's path, appended under the server's own path, and its query. The property is
 * read on every request, so a change takes effect on the next call. An empty or unparseable value
 * leaves requests unchanged.
 */
package com.drasavex.zongzhi.common.commonModule.httpModule.request;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器地址设置：系统属性 zongzhi.server（如 http://127.0.0.1:8765/）有值时，
 * 每个请求都发往该地址，路径和参数不变；没有值时使用代码中的地址
 */
public class ServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("zongzhi.server");
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (base == null) {
            return chain.proceed(request);
        }
        // The trailing slash is dropped so that joining to the request path, which starts with
        // "/", does not give "//". A server path of /api/ with request path /rest/list gives
        // /api/rest/list, and a server path of / gives the request path unchanged.
        String prefix = base.encodedPath().endsWith("/")
                ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(prefix + request.url().encodedPath())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
