/*
 * Calls a platform that issues its own token. The first request POSTs the logged-in user's login
 * name to the token path (Urls.mGetTokenSP) on the same host. It caches the returned access_token
 * in this instance, and later requests reuse it. Each request is then rebuilt with the token in
 * its parameters and sent through FinalOkGo.requestNotToken, so the app's own stored token is
 * never added.
 */
package com.drasavex.zongzhi.common.commonModule.httpModule.request;

import android.content.Context;

import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.NoTokenDomain;
import com.drasavex.zongzhi.packageModule.url.Urls;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频融合平台的网络请求：先按登录用户从请求地址所在的平台取 token（Urls.mGetTokenSP），
 * 再带上 access_token 发出请求；返回内容按回调的类型解析，回调都在主线程
 */
public class FinalOkGoSP {
    private FinalOkGo finalOkGo;
    /**
     * Kept per instance and never cleared. Requests started before the first token arrives each
     * fetch a token of their own.
     */
    private String token;

    public FinalOkGoSP(Context context) {
        finalOkGo = new FinalOkGo(context);
    }

    public static void setCacheMode(CacheMode cacheMode) {
        FinalOkGo.setCacheMode(cacheMode);
    }

    public <T> void request(final OkBase okBase, final Callback<T> callback) {
        if (token != null) {
            send(okBase, callback);
            return;
        }
        String url = okBase.getRequestUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("username", ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getLoginName());
        OkBase tokenBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(url.substring(0, url.indexOf("rest/")) + Urls.mGetTokenSP)
                .setParams(params)
                .build();
        finalOkGo.requestNotToken(tokenBase, new Callback<NoTokenDomain>() {
            @Override
            public void onSuccess(NoTokenDomain noTokenDomain) {
                // If the response has no access_token, token stays null and the next request
                // fetches again.
                token = noTokenDomain.getAccess_token();
                send(okBase, callback);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }
        });
    }

    private <T> void send(OkBase okBase, Callback<T> callback) {
        Map<String, Object> params = new HashMap<>(okBase.getParams());
        params.put("access_token", token);
        // Only the type, URL and params are carried over. The original button and LoadService are
        // not passed on, so FinalOkGo does not disable or update them.
        finalOkGo.requestNotToken(new OkBase.Builder()
                .setRequestType(okBase.getRequestType())
                .setRequestUrl(okBase.getRequestUrl())
                .setParams(params)
                .build(), callback);
    }
}
