package com.galvirix.common.utils;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Tells the Xiaomi (MIUI) and Meizu (Flyme) systems apart, whose status bars take dark text in their
 * own way.
 */
public class OSHelper {

    public static boolean isMIUI() {
        return getSystemProperty("ro.miui.ui.version.name") != null;
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
