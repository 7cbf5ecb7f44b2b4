/*
 * Shares one Gson instance for turning JSON text into objects, either one object of a given class
 * or a list whose elements are each converted to that class.
 */
package com.drasavex.zongzhi.common.commonModule.httpModule.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    /**
     * Gson instances can be shared across threads, so FinalOkGo's background parsing and other
     * callers use this single one.
     */
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }

    public static <T> T stringToObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> stringToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // The JSON must be an array, or getAsJsonArray throws. Each element is converted
        // separately, so one bad element fails the whole list.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
