/*
 * Process-wide holder for the server base URL and session token; RetrofitServiceManager.create
 * reads httpUrl from it each time it is called.
 */
package com.hikvision.security.hikkanmobilesdk.model;

import android.text.TextUtils;

/**
 * Hikkan缓存
 */

public class Hikkan_HttpCache {

    private static Hikkan_HttpCache instance;

    private Hikkan_HttpCache() {
    }

    public static Hikkan_HttpCache getInstance() {
        if (instance == null) {
            instance = new Hikkan_HttpCache();
        }
        return instance;
    }

    public String httpUrl;
    public String token;

    public void clearHttpCache() {
        // Empty strings are left as they are; only non-empty values are reset to null.
        if (!TextUtils.isEmpty(httpUrl)) {
            httpUrl = null;
        }

        if (!TextUtils.isEmpty(token)) {
            token = null;
        }
    }

}
