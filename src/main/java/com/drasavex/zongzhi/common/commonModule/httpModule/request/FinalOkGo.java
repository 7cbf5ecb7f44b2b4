/*
 * Sends HTTP calls on OkGo's shared OkHttp client and posts every result to OkGo's delivery
 * handler. Each entry point builds a parameter map and passes it to send. request adds the stored
 * access_token, requestNotToken adds nothing, and request2 posts a JSON body. send disables the
 * OkBase button until the call ends. On success it calls LoadService.showSuccess, then the one
 * registered MessageResponse listener, then the callback with the body parsed to the callback's
 * type. Failures reach onFailed with code "-1" for I/O errors, "-2" for parse errors, or the
 * server's own ErrorInfo or HTTP status.
 */
package com.drasavex.zongzhi.common.commonModule.httpModule.request;

import android.content.Context;

import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.MessageResponse;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.main.domain.Staff;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：request 带上保存的 access_token，requestNotToken 不带；返回内容按回调的类型解析，
 * 回调都在主线程
 */
public class FinalOkGo {
    /**
     * Only one listener is kept. A later addResponseListener call replaces it. It is told about
     * successful responses only.
     */
    private MessageResponse messageResponse;

    public FinalOkGo(Context context) {
    }

    public static void setCacheMode(CacheMode cacheMode) {
    }

    public static void setCache(boolean cache) {
    }

    public void addResponseListener(MessageResponse messageResponse) {
        this.messageResponse = messageResponse;
    }

    public <T> void request(OkBase okBase, Callback<T> callback) {
        // The copy means the caller's OkBase map never gets the token. Putting access_token last
        // overrides any access_token the caller passed.
        Map<String, Object> params = new HashMap<>(okBase.getParams());
        params.put("access_token", ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getAccess_token());
        send(okBase, params, null, callback);
    }

    public <T> void requestNotToken(OkBase okBase, Callback<T> callback) {
        send(okBase, new HashMap<String, Object>(okBase.getParams()), null, callback);
    }

    /**
     * The JSON is always posted and the params go into the query string, whatever the request
     * type. No token is added here.
     */
    public <T> void request2(String json, OkBase okBase, Callback<T> callback) {
        send(okBase, new HashMap<String, Object>(okBase.getParams()), json, callback);
    }

    /**
     * Always a GET with the params in the query string. Unlike send, it ignores the button and the
     * LoadService.
     */
    public void download(OkBase okBase, final String dir, final String fileName, final Callback callback) {
        Request request = new Request.Builder().url(url(okBase.getRequestUrl(), okBase.getParams())).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callback, new ErrorInfo("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The error body is read in full so errorInfo can try to parse a server message
                // from it.
                if (!response.isSuccessful()) {
                    failed(callback, errorInfo(response.code(), response.body().string()));
                    return;
                }
                final File file = new File(dir, fileName);
                file.getParentFile().mkdirs();
                // This is -1 when the server sends no length. In that case progress reports a
                // fraction of 0.
                final long total = response.body().contentLength();
                long current = 0;
                long start = System.currentTimeMillis();
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        final long size = current;
                        // Speed is in bytes per second, and max(1, …) avoids dividing by zero
                        // within the first millisecond. For example, 16384 bytes after 500 ms
                        // gives 32768.
                        final long speed = size * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        // One post is made per buffer read, so the UI receives about one progress
                        // call for each 8192 bytes.
                        OkGo.getInstance().getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadProgress(size, total, total > 0 ? size * 1f / total : 0, speed);
                            }
                        });
                    }
                } catch (IOException e) {
                    // A partial file is removed, so a failed download leaves no file at the target
                    // path.
                    file.delete();
                    failed(callback, new ErrorInfo("-1", e.getMessage()));
                    return;
                }
                // This is posted after every progress post on the same handler, so onSuccess runs
                // after the last progress update.
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(file);
                    }
                });
            }
        });
    }

    /**
     * A JSON body takes precedence over the type. Otherwise "post" and "postForString" send the
     * params as a form body on the bare URL, and every other type puts them in the query string.
     * Null values become empty strings in both cases.
     */
    private <T> void send(final OkBase okBase, Map<String, Object> params, String json, final Callback<T> callback) {
        String type = okBase.getRequestType();
        Request.Builder builder = new Request.Builder();
        if (json != null) {
            builder.url(url(okBase.getRequestUrl(), params))
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        } else if (type.startsWith("post")) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            builder.url(okBase.getRequestUrl()).post(form.build());
        } else {
            builder.url(url(okBase.getRequestUrl(), params));
        }
        if (okBase.getButton() != null) {
            // This runs on the caller's thread before enqueueing. Because it touches a view,
            // callers that pass a button must be on the main thread.
            okBase.getButton().setEnabled(false);
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(okBase);
                failed(callback, new ErrorInfo("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read on OkHttp's callback thread, and it can be read only once.
                    // It is read before done so the button stays disabled until the data has
                    // arrived.
                    body = response.body().string();
                } catch (IOException e) {
                    done(okBase);
                    failed(callback, new ErrorInfo("-1", e.getMessage()));
                    return;
                }
                // done runs before the status check, so the button is re-enabled on every outcome.
                done(okBase);
                if (!response.isSuccessful()) {
                    failed(callback, errorInfo(response.code(), body));
                    return;
                }
                final T result;
                try {
                    // Gson parse errors are runtime exceptions. Catching them here turns bad JSON
                    // on a 2xx response into code "-2" instead of a crash.
                    result = parse(body, callback);
                } catch (RuntimeException e) {
                    failed(callback, new ErrorInfo("-2", "数据解析失败"));
                    return;
                }
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        // The LoadService and the listener are touched only on success. On failure
                        // the caller's onFailed must handle the LoadService.
                        if (okBase.getLoadService() != null) {
                            okBase.getLoadService().showSuccess();
                        }
                        if (messageResponse != null) {
                            messageResponse.OnMessageResponse(okBase.getRequestUrl(), body);
                        }
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Callback<T> callback) {
        Type type = Object.class;
        Type superclass = callback.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        if (type == String.class || type == Object.class) {
            return (T) body;
        }
        return GsonUtil.getInstance().fromJson(body, type);
    }

    /**
     * Uses the body as the error only when it parses as JSON with a non-null msg. Otherwise, for
     * example with an HTML page on status 500, it returns code "500" and a generic message.
     */
    private static ErrorInfo errorInfo(int httpCode, String body) {
        try {
            ErrorInfo info = GsonUtil.stringToObject(body, ErrorInfo.class);
            if (info != null && info.getMsg() != null) {
                return info;
            }
        } catch (RuntimeException ignored) {
        }
        return new ErrorInfo(String.valueOf(httpCode), "服务器异常");
    }

    private static String url(String url, Map<String, ?> params) {
        // HttpUrl.parse returns null for a URL it cannot read, so the request URL must be an
        // absolute http or https address. Parameters are encoded and appended after any query the
        // URL already has.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        return builder.build().toString();
    }

    /**
     * The enable call is posted because done runs on OkHttp's background thread.
     */
    private static void done(final OkBase okBase) {
        if (okBase.getButton() != null) {
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    okBase.getButton().setEnabled(true);
                }
            });
        }
    }

    /**
     * Every failure is posted, so onFailed always runs on the delivery handler's thread, never on
     * OkHttp's thread.
     */
    private static void failed(final Callback callback, final ErrorInfo errorInfo) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(errorInfo);
            }
        });
    }
}
