package com.galvirix.common.cache;

import android.content.Context;

import com.galvirix.imageloader.CacheDirUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * A small file cache: each key is one file in the cache folder, holding the value as JSON text.
 */
public class DiskCache {

    private final File cacheDir;

    public DiskCache(Context context, File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** A folder of the given name in the app's cache dir (external when there is one). */
    public static File getCacheDir(Context context, String name) {
        return CacheDirUtils.getCacheDir(context, name);
    }

    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /** Saves value (as JSON) under key, replacing what was there. */
    public void put(String key, Object value) {
        try (BufferedSink sink = Okio.buffer(Okio.sink(file(key)))) {
            sink.writeUtf8(new Gson().toJson(value));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The text saved under key, or null when there is none. */
    public String getString(String key) {
        try (BufferedSource source = Okio.buffer(Okio.source(file(key)))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }
}
