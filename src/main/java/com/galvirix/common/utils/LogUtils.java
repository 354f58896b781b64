/*
 * Forwards a tag and a message to android.util.Log at debug, info, warning or error level.
 */
package com.galvirix.common.utils;

import android.util.Log;

/**
 * Log wrapper: tag and message, one method per level.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so null is never passed to
        // Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
