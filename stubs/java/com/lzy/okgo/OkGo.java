/*
 * Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: the calls this app makes,
 * carried out on OkHttp 3, with every callback delivered on the main thread.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkGo addInterceptor(Interceptor interceptor) {
        okHttpClient = okHttpClient.newBuilder().addInterceptor(interceptor).build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }
}
