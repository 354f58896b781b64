/*
 * Converts between objects and JSON through one shared Gson instance. Lists are built element by
 * element, so each item gets the given class despite generic erasure.
 */
package com.galvirix.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * Gson conversions.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String mapToJson(Map<String, Object> map) {
        return gson.toJson(map);
    }

    /** Parses a JSON array into a list of clazz items. */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        // getAsJsonArray throws when the top-level JSON is not an array, so a single object here
        // fails instead of giving a one-item list.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
