package com.galvirix.imageloader;

import android.content.Context;

import java.io.File;

/**
 * Cache folders: under the external cache dir when there is one, else the internal one.
 */
public class CacheDirUtils {

    public static File getCacheDir(Context context, String dirName) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
