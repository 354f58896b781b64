// Stand-in for Umeng analytics (MobclickAgent): no analytics service; every call is accepted and does nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    /**
     * Umeng saves pending session data here before the process exits; this stub saves nothing.
     */
    public static void onKillProcess(Context context) {
    }

    public static void flush(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
