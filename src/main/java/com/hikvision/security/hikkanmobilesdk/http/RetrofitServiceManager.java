/*
 * Builds one shared OkHttp client and hands out Retrofit service proxies bound to the base URL
 * held in Hikkan_HttpCache. The client is made once, when the lazily loaded singleton is first
 * used, with 30-second timeouts, the socket factory and hostname verifier from SSLSocketClient, a
 * ServerInterceptor and, if logging is on, a body logger. create() reuses one Retrofit instance
 * until the cached URL changes, then rebuilds it around the same client, so every base URL shares
 * the same client settings.
 */
package com.hikvision.security.hikkanmobilesdk.http;

import android.util.Log;

import com.drasavex.zongzhi.common.commonModule.httpModule.request.ServerInterceptor;
import com.hikvision.security.hikkanmobilesdk.constant.Hikkan_Config;
import com.hikvision.security.hikkanmobilesdk.model.Hikkan_HttpCache;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceManager {

    private static final String TAG = "RetrofitServiceManager";
    private static final int DEFAULT_TIME_OUT = 30;
    private static final int DEFAULT_READ_TIME_OUT = 30;

    private Retrofit mRetrofit;
    private OkHttpClient mClient;
    private String mBaseUrl;

    private RetrofitServiceManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        // 配置https环境
        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        // Interceptors run in the order they are added, so the logger below sees each request
        // after ServerInterceptor has passed it on.
        builder.addInterceptor(new ServerInterceptor());
        // 显示日志
        if (Hikkan_Config.showLog) {
            // showLog is read only here, so switching it after the singleton exists has no effect.
            builder.addInterceptor(createHttpLoggingInterceptor());
        }

        mClient = builder.build();
    }

    /**
     * Holder idiom: the JVM runs this class's initialisation once, on the first getInstance call,
     * so concurrent first calls still get one instance.
     */
    private static class SingletonHolder {
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * create依据接口生产对应的方法实例
     */
    public synchronized <T> T create(Class<T> clz) {
        // httpUrl must be set first: when no Retrofit exists yet, a null URL reaches baseUrl,
        // which throws; later, url.equals would throw on null.
        String url = Hikkan_HttpCache.getInstance().httpUrl;
        // create is synchronized, so checking and replacing mRetrofit and mBaseUrl happen as one
        // step. A rebuild happens only when the URL differs: switching from server A to server B
        // makes a new Retrofit, while proxies created earlier keep calling A.
        if (mRetrofit == null || !url.equals(mBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .client(mClient)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(url)
                    .build();
            mBaseUrl = url;
        }
        return mRetrofit.create(clz);
    }

    public static Interceptor createHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e(TAG, "Retrofit:" + message);
            }
        });
        // BODY level logs the headers and full bodies of requests and responses, written through
        // Log.e with a Retrofit prefix.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

}
