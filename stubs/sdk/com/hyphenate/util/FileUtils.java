// Stand-in for Hyphenate's FileUtils: opens a local file with whatever app views its type, or says none can.
package com.hyphenate.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

public class FileUtils {
    public static void openFile(File file, Activity activity) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
