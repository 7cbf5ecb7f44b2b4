/*
 * Describes one request for FinalOkGo: its type, URL, parameters, and an optional button and
 * LoadService that FinalOkGo updates around the call. Values are set only through Builder, and the
 * getters are read when the request is sent.
 */
package com.drasavex.zongzhi.common.commonModule.httpModule.domain;

import android.widget.Button;

import com.kingja.loadsir.core.LoadService;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次请求的描述：请求方式（get、post、getForString、postForString、downloadFile）、地址和参数
 */
public class OkBase {
    /**
     * FinalOkGo posts any type that starts with "post"; any other type is sent as a GET with the
     * parameters in the query string.
     */
    private String requestType = "get";
    private String requestUrl;
    /**
     * Held by reference, not copied. FinalOkGo copies it before adding access_token, so the
     * caller's map is left unchanged.
     */
    private Map<String, ?> params = new HashMap<>();
    /**
     * Disabled while the request is running and enabled again once it ends.
     */
    private Button button;
    private LoadService loadService;

    public String getRequestType() {
        return requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public Map<String, ?> getParams() {
        return params;
    }

    public Button getButton() {
        return button;
    }

    public LoadService getLoadService() {
        return loadService;
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance, so build returns the same object each time.
         * Setter calls made after build still change it.
         */
        private final OkBase okBase = new OkBase();

        public Builder setRequestType(String requestType) {
            okBase.requestType = requestType;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            okBase.requestUrl = requestUrl;
            return this;
        }

        public Builder setParams(Map<String, ?> params) {
            // Passing null keeps the empty default map, so getParams never returns null through
            // the builder.
            if (params != null) {
                okBase.params = params;
            }
            return this;
        }

        public Builder setButton(Button button) {
            okBase.button = button;
            return this;
        }

        public Builder setIsLoading(boolean isLoading) {
            return this;
        }

        public Builder setLoadSir(LoadService loadService) {
            okBase.loadService = loadService;
            return this;
        }

        public OkBase build() {
            return okBase;
        }
    }
}
