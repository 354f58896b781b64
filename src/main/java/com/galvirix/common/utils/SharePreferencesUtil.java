/*
 * Reads and writes the search-tag list as one JSON string under a single key in a private
 * preferences file. Callers load the whole list, change it and save it back whole.
 */
package com.galvirix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvirix.common.bean.SearchTagBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept as JSON in shared preferences.
 */
public class SharePreferencesUtil {

    private static final String PREFS_NAME = "common_prefs";
    private static final String KEY_SEARCH_TAGS = "search_tag_list";

    /** The saved history, newest first; an empty list when there is none. */
    public static List<SearchTagBean> getSearchTagList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_SEARCH_TAGS, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the List<SearchTagBean> type at runtime, so Gson
        // builds SearchTagBean items rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<SearchTagBean>>() {
        }.getType());
    }

    public static void saveSearchTagList(Context context, List<SearchTagBean> list) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this call sees the new list.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_SEARCH_TAGS, new Gson().toJson(list))
                .apply();
    }
}
