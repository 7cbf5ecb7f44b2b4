/*
 * Stores settings in the private "app_config" preferences file: plain strings under caller keys,
 * and whole objects as Gson JSON keyed by their class's full name, so each class holds one saved
 * object.
 */
package com.drasavex.zongzhi.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 应用配置：字符串和对象（以 JSON 形式）保存在 SharedPreferences 中
 */
public class AppConfig {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppConfig(Context context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 读取保存的对象，没有时返回一个新的空对象
     */
    public <T> T getConfig(Class<T> clazz) {
        String json = preferences.getString(clazz.getName(), null);
        try {
            // When nothing is saved, the class needs an accessible no-argument constructor;
            // reflection or JSON errors come back wrapped in IllegalStateException.
            return json == null ? clazz.newInstance() : gson.fromJson(json, clazz);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setConfig(Object object) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getConfig already sees the new value.
        preferences.edit().putString(object.getClass().getName(), gson.toJson(object)).apply();
    }
}
